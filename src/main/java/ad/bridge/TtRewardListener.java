package ad.bridge;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import ad.base.AdLifecycleTracker;
import ad.core.AdSdkManager;
import app.common.text.outline.StringOutline;

/**
 * Forwards Pangle reward-video events to the holder, as RewardAdListenerImpl does for Klevin. The
 * SDK ad is kept so a click can read its interaction type.
 */
public class TtRewardListener implements TTRewardVideoAd.RewardAdInteractionListener {
    public final RewardAdHolder ad;
    public final TTRewardVideoAd ttAd;

    public TtRewardListener(RewardAdHolder ad, TTRewardVideoAd ttAd) {
        this.ad = ad;
        this.ttAd = ttAd;
    }

    @Override
    public void onAdShow() {
        StringOutline.appendAndLog(StringOutline.newBuilder("tt "), ad.placement, " show", "ad_log");
        ad.onShown();
    }

    @Override
    public void onAdVideoBarClick() {
        StringOutline.appendAndLog(StringOutline.newBuilder("tt "), ad.placement, " clicked", "ad_log");
        // As on the Pangle splash: each click sets the debug flag to whether it is a download ad.
        AdSdkManager.Holder.INSTANCE.adService.setDebug(ttAd.getInteractionType() == 4);
        ad.onClicked();
    }

    @Override
    public void onAdClose() {
        StringOutline.appendAndLog(StringOutline.newBuilder("tt "), ad.placement, " close", "ad_log");
        ad.onClosed();
    }

    @Override
    public void onVideoComplete() {
        StringOutline.appendAndLog(StringOutline.newBuilder("tt "), ad.placement, " complete", "ad_log");
        ad.onComplete();
    }

    @Override
    public void onVideoError() {
        StringOutline.appendAndLog(StringOutline.newBuilder("tt "), ad.placement, " video error", "ad_log");
        ad.onFailed();
    }

    /**
     * Only a verified reward reaches the holder.
     */
    @Override
    public void onRewardVerify(boolean verify, int amount, String name, int code, String message) {
        StringOutline.appendAndLog(StringOutline.newBuilder("tt "), ad.placement, " reward " + verify, "ad_log");
        if (verify) {
            ad.onReward();
        }
    }

    /**
     * As in RewardAdListenerImpl, a skip reaches only the callback and the tracker.
     */
    @Override
    public void onSkippedVideo() {
        StringOutline.appendAndLog(StringOutline.newBuilder("tt "), ad.placement, " skip", "ad_log");
        if (ad.callback != null) {
            ad.callback.onSkipped(ad);
        }
        AdLifecycleTracker.trackSkip(ad);
    }
}
