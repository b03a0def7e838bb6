/*
 * Adapts the Kuaishou reward-video listener to the RewardAdHolder it was built with. Each SDK
 * callback logs a line tagged with the holder's placement, then calls the matching holder method.
 */
package ad.bridge;

import com.kwad.sdk.api.KsRewardVideoAd;

import ad.base.AdLifecycleTracker;
import ad.core.AdSdkManager;
import common.log.AdLogger;

/**
 * Forwards Kuaishou reward-video events to the holder, as RewardAdListenerImpl does for Klevin.
 * As in KsFullScreenListener, a show is counted when video playback starts.
 */
public class KsRewardListener implements KsRewardVideoAd.RewardAdInteractionListener {
    public final RewardAdHolder ad;

    public KsRewardListener(RewardAdHolder ad) {
        this.ad = ad;
    }

    @Override
    public void onAdClicked() {
        AdLogger.d("ad_log", "ks " + ad.placement + " clicked");
        // Every KS click passes true, whatever the ad type.
        AdSdkManager.Holder.INSTANCE.adService.setDebug(true);
        ad.onClicked();
    }

    @Override
    public void onPageDismiss() {
        AdLogger.d("ad_log", "ks " + ad.placement + " close");
        ad.onClosed();
    }

    @Override
    public void onVideoPlayError(int code, int extra) {
        AdLogger.d("ad_log", "ks " + ad.placement + " video error");
        // Every play error goes to onFailed; the code and extra values are dropped.
        ad.onFailed();
    }

    @Override
    public void onVideoPlayEnd() {
        AdLogger.d("ad_log", "ks " + ad.placement + " complete");
        ad.onComplete();
    }

    @Override
    public void onVideoPlayStart() {
        AdLogger.d("ad_log", "ks " + ad.placement + " show");
        ad.onShown();
    }

    @Override
    public void onRewardVerify() {
        AdLogger.d("ad_log", "ks " + ad.placement + " reward");
        // This callback carries no verify flag, so every call grants the reward, unlike the Pangle
        // listener, which checks it.
        ad.onReward();
    }

    /**
     * As in RewardAdListenerImpl, a skip reaches only the callback and the tracker.
     */
    @Override
    public void onVideoSkipToEnd(long playDuration) {
        AdLogger.d("ad_log", "ks " + ad.placement + " skip");
        // The holder's callback may be null, so it is checked before forwarding; playDuration is
        // not passed on.
        if (ad.callback != null) {
            ad.callback.onSkipped(ad);
        }
        AdLifecycleTracker.trackSkip(ad);
    }
}
