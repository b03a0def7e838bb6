package com.qq.e.ads.splash;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the GDT ad SDK's SplashAD: showAd puts a plain View into the container;
 * zoomOutBitmap is what getZoomOutBitmap reports.
 */
public class SplashAD {
    public Bitmap zoomOutBitmap;

    /**
     * Adds an empty View, unlike GDT's fetched splash.
     */
    public void showAd(ViewGroup container) {
        container.addView(new View(container.getContext()));
    }

    public Bitmap getZoomOutBitmap() {
        return zoomOutBitmap;
    }
}
