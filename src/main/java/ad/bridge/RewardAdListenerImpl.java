package ad.bridge;

import com.tencent.klevin.ads.ad.RewardAd;

import app.common.text.outline.StringOutline;
import ad.core.AdSdkManager;
import ad.base.AdLifecycleTracker;

/**
 * Forwards Klevin reward-ad events to the holder. Every callback logs under the "ad_log" tag
 * before forwarding.
 */
public class RewardAdListenerImpl implements RewardAd.RewardAdListener {
    public final RewardAdHolder ad;

    public RewardAdListenerImpl(RewardAdHolder ad) {
        this.ad = ad;
    }

    @Override
    public void onAdClick() {
        StringOutline.appendAndLog(StringOutline.newBuilder("yky "), ad.placement, " clicked", "ad_log");
        // The debug flag is turned on for every click here. The Pangle splash listener sets it
        // only when the interaction type is 4.
        AdSdkManager.Holder.INSTANCE.adService.setDebug(true);
        ad.onClicked();
    }

    @Override
    public void onAdShow() {
        StringOutline.appendAndLog(StringOutline.newBuilder("yky "), ad.placement, " show", "ad_log");
        ad.onShown();
    }

    @Override
    public void onAdClosed() {
        StringOutline.appendAndLog(StringOutline.newBuilder("yky "), ad.placement, " close", "ad_log");
        ad.onClosed();
    }

    @Override
    public void onVideoComplete() {
        StringOutline.appendAndLog(StringOutline.newBuilder("yky "), ad.placement, " complete", "ad_log");
        ad.onComplete();
    }

    @Override
    public void onReward() {
        StringOutline.appendAndLog(StringOutline.newBuilder("yky "), ad.placement, " reward", "ad_log");
        ad.onReward();
    }

    @Override
    public void onAdSkip() {
        StringOutline.appendAndLog(StringOutline.newBuilder("yky "), ad.placement, " skip", "ad_log");
        // A skip bypasses the holder's methods. The closed flag and the AdService close report are
        // untouched; only the callback and the tracker see it.
        RewardAdHolder ad = this.ad;
        if (ad.callback != null) {
            ad.callback.onSkipped(ad);
        }
        AdLifecycleTracker.trackSkip(ad);
    }

    @Override
    public void onAdError(int i, String s) {
        StringOutline.appendAndLog(StringOutline.newBuilder("yky "), ad.placement, " video error", "ad_log");
        // The error code and message are dropped, so only the failure callback learns of the
        // error.
        ad.onFailed();
    }
}
