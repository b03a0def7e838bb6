/*
 * Keeps the current splash ad and its view in a shared AdHolder so a zoom-out image can be
 * produced after the splash. bindSplashAd must run first: it fills the holder that showZoomOut
 * reads and pushes view geometry into the per-SDK singletons. showZoomOut then branches on adType,
 * drawing the stored view for type 1 and taking the SDK's bitmap for type 2.
 */
package ad.core;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.qq.e.ads.splash.SplashAD;

import ad.bridge.AdHolder;
import ad.bridge.AdSlot2;
import ad.bridge.DrawingCacheTask;
import ad.base.AdData;
import ad.base.AdLifecycleTracker;
import ad.splash.KsSplashHolder;
import ad.splash.SplashLoader;
import ad.splash.TtSplashZoomOut;
import common.app.AppGlobals;

public class SplashAdHelper {
    /**
     * Typed AdSlot2, but both methods cast it to AdHolder, so it must stay an AdHolder.
     */
    public AdSlot2 state = new AdHolder();

    public void showZoomOut(ImageView imageView) {
        AdHolder state = (AdHolder) this.state;
        AdLifecycleTracker ad = state.adData;
        // Nothing to show until bindSplashAd has stored an ad; types other than 1 and 2 also do
        // nothing.
        if (ad == null) {
            return;
        }
        if (ad.adType == 1) {
            if (state.adView != null) {
                // Posting through the view runs the capture on the UI thread via the view's
                // message queue.
                state.adView.post(new DrawingCacheTask(state, imageView));
            }
        } else if (ad.adType == 2) {
            Bitmap bitmap = ((SplashAD) ad.sdkAd).getZoomOutBitmap();
            // A null bitmap leaves the ImageView unchanged.
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Stores the ad and view for showZoomOut and copies position and sizes into per-SDK
     * singletons. Sizes are read now, so views not yet laid out give 0. sdkAd must match
     * adType: 1 TTSplashAd, 2 SplashAD, 4 KsSplashScreenAd.
     */
    public void bindSplashAd(AdData adData, View view, View containerView) {
        AdHolder state = (AdHolder) this.state;
        state.adData = adData;
        state.adView = view;
        if (adData.adType == 1) {
            TtSplashZoomOut zoomOut = TtSplashZoomOut.getInstance();
            zoomOut.splashAd = (TTSplashAd) adData.sdkAd;
            zoomOut.splashView = view;
            // getLocationOnScreen writes x then y into the given array in place.
            view.getLocationOnScreen(zoomOut.splashLocation);
            zoomOut.containerWidth = containerView.getWidth();
            zoomOut.containerHeight = containerView.getHeight();
            zoomOut.prepare(AppGlobals.context);
        } else if (adData.adType == 2) {
            SplashLoader loader = SplashLoader.Holder.INSTANCE;
            loader.splashAd = (SplashAD) adData.sdkAd;
            loader.splashView = view;
            view.getLocationOnScreen(loader.splashLocation);
            loader.splashWidth = view.getWidth();
            loader.splashHeight = view.getHeight();
            loader.containerWidth = containerView.getWidth();
            loader.containerHeight = containerView.getHeight();
        } else if (adData.adType == 4) {
            KsSplashHolder.splashAd = (KsSplashScreenAd) adData.sdkAd;
        }
    }

    public static final class Holder {
        public static final SplashAdHelper INSTANCE = new SplashAdHelper();
    }
}
