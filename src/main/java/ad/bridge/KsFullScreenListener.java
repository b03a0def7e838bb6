/*
 * Turns the full-screen video SDK's callbacks for a type-4 FullScreenAd into that ad's reporting.
 * Video start counts as shown and page dismiss as closed, while play end and skip go to the app
 * listener. Click, close and skip are also sent to the lifecycle tracker.
 */
package ad.bridge;

import android.util.Log;

import com.kwad.sdk.api.KsFullScreenVideoAd;

import ad.core.AdService;
import ad.base.AdLifecycleTracker;
import ad.core.AdSdkManager;

public class KsFullScreenListener implements KsFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public final FullScreenAd fullScreenAd;

    public KsFullScreenListener(FullScreenAd ad) {
        fullScreenAd = ad;
    }

    @Override
    public void onAdClicked() {
        Log.d("ad_log", "ks " + " " + fullScreenAd.placement + " clicked");
        // Binding and the listener's onClick happen only on the first click; setting debug and
        // tracking happen on every click.
        if (!fullScreenAd.clicked) {
            AdService adService = AdSdkManager.Holder.INSTANCE.adService;
            if (adService != null) {
                adService.bindAd(fullScreenAd);
            }
            if (fullScreenAd.listener != null) {
                fullScreenAd.listener.onClick(fullScreenAd);
            }
        }
        fullScreenAd.clicked = true;
        AdService adService = AdSdkManager.Holder.INSTANCE.adService;
        if (adService != null) {
            adService.setDebug(true);
        }

        AdLifecycleTracker.trackClick(fullScreenAd);
    }

    @Override
    public void onPageDismiss() {
        Log.d("ad_log", "ks " + fullScreenAd.placement + " close");
        // The ad is marked closed before anyone is notified, so the listener and service already
        // see it as closed.
        fullScreenAd.closed = true;
        if (fullScreenAd.listener != null) {
            fullScreenAd.listener.onClose(fullScreenAd);
        }

        AdService adService = AdSdkManager.Holder.INSTANCE.adService;
        if (adService != null) {
            adService.onAdClose(fullScreenAd);
        }

        AdLifecycleTracker.trackClose(fullScreenAd);
    }

    @Override
    public void onVideoPlayError(int code, int extra) {
        // Play errors are only logged; no listener, service or tracker hears of them.
        Log.d("ad_log", "ks " + fullScreenAd.placement + " play error");
    }

    @Override
    public void onVideoPlayEnd() {
        Log.d("ad_log", "ks " + fullScreenAd.placement + " complete");
        if (fullScreenAd.listener != null) {
            fullScreenAd.listener.onComplete(fullScreenAd);
        }
    }

    @Override
    public void onVideoPlayStart() {
        Log.d("ad_log", "ks " + fullScreenAd.placement + " show");
        // The show event is tied to the start of video playback.
        fullScreenAd.onShown();
    }

    @Override
    public void onSkippedVideo() {
        Log.d("ad_log", "ks " + fullScreenAd.placement + " skip");
        if (fullScreenAd.listener != null) {
            fullScreenAd.listener.onSkip(fullScreenAd);
        }

        AdLifecycleTracker.trackSkip(fullScreenAd);
    }
}
