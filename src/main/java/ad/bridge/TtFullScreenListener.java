/*
 * Maps a type-1 full-screen video ad's callbacks onto its FullScreenAd. Show, first-click binding,
 * close, completion and skip each reach the ad service, the app's listener or the lifecycle
 * tracker.
 */
package ad.bridge;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import ad.core.AdService;
import ad.base.AdLifecycleTracker;
import ad.core.AdSdkManager;

public class TtFullScreenListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public final FullScreenAd fullScreenAd;
    public final TTFullScreenVideoAd ttVideoAd;

    public TtFullScreenListener(FullScreenAd ad, TTFullScreenVideoAd interactionAd) {
        fullScreenAd = ad;
        ttVideoAd = interactionAd;
    }

    @Override
    public void onAdShow() {
        Log.d("ad_log", "tt " + fullScreenAd.placement + " show");
        fullScreenAd.onShown();
    }

    @Override
    public void onAdVideoBarClick() {
        Log.d("ad_log", "tt " + fullScreenAd.placement + " click");
        // The first click binds the ad and notifies the listener; later clicks only set clicked
        // again and are tracked.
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
        // Only download ads (interaction type 4) set the service's debug flag; other clicks leave
        // it unchanged.
        if (ttVideoAd.getInteractionType() == 4) {
            AdService adService = AdSdkManager.Holder.INSTANCE.adService;
            if (adService != null) {
                adService.setDebug(true);
            }
        }

        AdLifecycleTracker.trackClick(fullScreenAd);
    }

    @Override
    public void onAdClose() {
        // Unlike the type-4 listener, this one tells the service about the close before closed is
        // set and before the app listener hears of it.
        AdService adService = AdSdkManager.Holder.INSTANCE.adService;
        if (adService != null) {
            adService.onAdClose(fullScreenAd);
        }
        Log.d("ad_log", "tt " + fullScreenAd.placement + " close");
        fullScreenAd.closed = true;
        if (fullScreenAd.listener != null) {
            fullScreenAd.listener.onClose(fullScreenAd);
        }

        AdLifecycleTracker.trackClose(fullScreenAd);
    }

    /**
     * Completion reaches only the app listener, not the service or the lifecycle tracker.
     */
    @Override
    public void onVideoComplete() {
        Log.d("ad_log", "tt " + fullScreenAd.placement + " complete");
        if (fullScreenAd.listener != null) {
            fullScreenAd.listener.onComplete(fullScreenAd);
        }
    }

    @Override
    public void onSkippedVideo() {
        Log.d("ad_log", "tt " + fullScreenAd.placement + " skip");
        if (fullScreenAd.listener != null) {
            fullScreenAd.listener.onSkip(fullScreenAd);
        }

        AdLifecycleTracker.trackSkip(fullScreenAd);
    }
}
