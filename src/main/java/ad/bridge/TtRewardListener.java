/*
 * Adapts the Pangle reward-video listener to a RewardAdHolder. Each callback logs a line tagged
 * with the holder's placement, then calls the matching holder method; clicks, rewards and skips
 * get extra handling.
 */
package ad.bridge;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import ad.base.AdLifecycleTracker;
import ad.core.AdSdkManager;
import common.log.AdLogger;

/**
 * Forwards Pangle reward-video events to the holder, as RewardAdListenerImpl does for Klevin. The
 * SDK ad is kept so a click can read its interaction type.
 */
public class TtRewardListener implements TTRewardVideoAd.RewardAdInteractionListener {
    public final RewardAdHolder ad;
    /**
     * Read only by onAdVideoBarClick, to get the interaction type at click time.
     */
    public final TTRewardVideoAd ttAd;

    public TtRewardListener(RewardAdHolder ad, TTRewardVideoAd ttAd) {
        this.ad = ad;
        this.ttAd = ttAd;
    }

    @Override
    public void onAdShow() {
        AdLogger.d("ad_log", "tt " + ad.placement + " show");
        ad.onShown();
    }

    @Override
    public void onAdVideoBarClick() {
        AdLogger.d("ad_log", "tt " + ad.placement + " clicked");
        // As on the Pangle splash: each click sets the debug flag to whether it is a download ad.
        AdSdkManager.Holder.INSTANCE.adService.setDebug(ttAd.getInteractionType() == 4);
        ad.onClicked();
    }

    @Override
    public void onAdClose() {
        AdLogger.d("ad_log", "tt " + ad.placement + " close");
        ad.onClosed();
    }

    @Override
    public void onVideoComplete() {
        AdLogger.d("ad_log", "tt " + ad.placement + " complete");
        ad.onComplete();
    }

    @Override
    public void onVideoError() {
        AdLogger.d("ad_log", "tt " + ad.placement + " video error");
        // A video error goes to onFailed with no details attached.
        ad.onFailed();
    }

    /**
     * Only a verified reward reaches the holder.
     */
    @Override
    public void onRewardVerify(boolean verify, int amount, String name, int code, String message) {
        // amount, name, code and message are dropped; only verify is logged.
        AdLogger.d("ad_log", "tt " + ad.placement + " reward " + verify);
        if (verify) {
            ad.onReward();
        }
    }

    /**
     * As in RewardAdListenerImpl, a skip reaches only the callback and the tracker.
     */
    @Override
    public void onSkippedVideo() {
        AdLogger.d("ad_log", "tt " + ad.placement + " skip");
        if (ad.callback != null) {
            ad.callback.onSkipped(ad);
        }
        // The skip is tracked, but the holder's onClosed is not called here.
        AdLifecycleTracker.trackSkip(ad);
    }
}
