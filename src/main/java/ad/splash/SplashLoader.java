/*
 * One shared instance, reached through Holder.INSTANCE, stores the GDT splash state between
 * binding and zoom-out. The fields are public and callers write them directly.
 */
package ad.splash;

import android.view.View;

import com.qq.e.ads.splash.SplashAD;

/**
 * Keeps the GDT splash ad that SplashAdHelper bound, with its view's place and sizes and the
 * container's sizes, for its zoom-out.
 */
public class SplashLoader {
    public SplashAD splashAd;
    public View splashView;
    /**
     * Two entries, x then y, allocated once and overwritten in place.
     */
    public int[] splashLocation = new int[2];
    public int splashWidth;
    public int splashHeight;
    public int containerWidth;
    public int containerHeight;

    /**
     * Listener of a GDT splash kept for the zoom-out.
     */
    public interface SplashCallback {
    }

    /**
     * Creates the single instance when Holder is first touched.
     */
    public static final class Holder {
        public static final SplashLoader INSTANCE = new SplashLoader();
    }
}
