package com.fun.xm.ad.fsadview;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the Fun ad SDK's FSSplashAD: the splash view itself.
 */
public class FSSplashAD extends FrameLayout {
    public boolean destroyed;

    public FSSplashAD(Context context) {
        super(context);
    }

    public void destroy() {
        destroyed = true;
    }
}
