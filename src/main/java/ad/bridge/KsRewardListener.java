package ad.bridge;

import com.kwad.sdk.api.KsRewardVideoAd;

import ad.base.AdLifecycleTracker;
import ad.core.AdSdkManager;
import app.common.text.outline.StringOutline;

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
        StringOutline.appendAndLog(StringOutline.newBuilder("ks "), ad.placement, " clicked", "ad_log");
        // Every KS click passes true, whatever the ad type.
        AdSdkManager.Holder.INSTANCE.adService.setDebug(true);
        ad.onClicked();
    }

    @Override
    public void onPageDismiss() {
        StringOutline.appendAndLog(StringOutline.newBuilder("ks "), ad.placement, " close", "ad_log");
        ad.onClosed();
    }

    @Override
    public void onVideoPlayError(int code, int extra) {
        StringOutline.appendAndLog(StringOutline.newBuilder("ks "), ad.placement, " video error", "ad_log");
        ad.onFailed();
    }

    @Override
    public void onVideoPlayEnd() {
        StringOutline.appendAndLog(StringOutline.newBuilder("ks "), ad.placement, " complete", "ad_log");
        ad.onComplete();
    }

    @Override
    public void onVideoPlayStart() {
        StringOutline.appendAndLog(StringOutline.newBuilder("ks "), ad.placement, " show", "ad_log");
        ad.onShown();
    }

    @Override
    public void onRewardVerify() {
        StringOutline.appendAndLog(StringOutline.newBuilder("ks "), ad.placement, " reward", "ad_log");
        ad.onReward();
    }

    /**
     * As in RewardAdListenerImpl, a skip reaches only the callback and the tracker.
     */
    @Override
    public void onVideoSkipToEnd(long playDuration) {
        StringOutline.appendAndLog(StringOutline.newBuilder("ks "), ad.placement, " skip", "ad_log");
        if (ad.callback != null) {
            ad.callback.onSkipped(ad);
        }
        AdLifecycleTracker.trackSkip(ad);
    }
}
