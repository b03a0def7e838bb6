/*
 * A single shared instance stores the bound Pangle splash and its geometry. Callers set splashView
 * and the container sizes, then call prepare() to derive the size and position of the half-size
 * copy.
 */
package ad.splash;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;

import app.ad.common.util.ActivityHolder;

/**
 * Keeps the Pangle splash ad that SplashAdHelper bound, with its view's place and the container's
 * sizes, and works out where its zoomed-out copy goes.
 */
public class TtSplashZoomOut {
    public static final TtSplashZoomOut INSTANCE = new TtSplashZoomOut();

    public TTSplashAd splashAd;
    public View splashView;
    public int[] splashLocation = new int[2];
    public int containerWidth;
    public int containerHeight;
    public int zoomOutWidth;
    public int zoomOutHeight;
    public int zoomOutX;
    public int zoomOutY;

    public static TtSplashZoomOut getInstance() {
        return INSTANCE;
    }

    /**
     * The copy is half the splash view, as DrawingCacheTask scales it, and sits in the container's
     * bottom right corner, 16 dp in from both edges.
     */
    public void prepare(Context context) {
        // splashView must be set before prepare(). Integer division rounds down, so a 1080x1920
        // view gives a 540x960 copy and a 1081-wide view gives 540.
        zoomOutWidth = splashView.getWidth() / 2;
        zoomOutHeight = splashView.getHeight() / 2;
        int margin = ActivityHolder.dpToPx(context, 16);
        // Example: a 1080x1920 container, a 540x960 copy and a 48 px margin (16 dp at density 3)
        // give x = 492 and y = 912.
        zoomOutX = containerWidth - zoomOutWidth - margin;
        zoomOutY = containerHeight - zoomOutHeight - margin;
    }
}
