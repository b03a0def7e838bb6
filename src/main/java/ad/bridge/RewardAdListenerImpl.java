/*
 * Routes RewardAd listener events to the owning RewardAdHolder. Show, click, close, video
 * complete, reward and error map to the holder's matching methods, and each is logged with the
 * placement. The holder has no skip handler, so skip is handled here: it informs the callback and
 * the tracker without closing the ad.
 */
package ad.bridge;

import com.tencent.klevin.ads.ad.RewardAd;

import ad.core.AdSdkManager;
import ad.base.AdLifecycleTracker;
import common.log.AdLogger;

public class RewardAdListenerImpl implements RewardAd.RewardAdListener {
    public final RewardAdHolder ad;

    public RewardAdListenerImpl(RewardAdHolder ad) {
        this.ad = ad;
    }

    @Override
    public void onAdClick() {
        AdLogger.d("ad_log", "yky " + ad.placement + " clicked");
        AdSdkManager.Holder.INSTANCE.adService.setDebug(true);
        ad.onClicked();
    }

    @Override
    public void onAdShow() {
        AdLogger.d("ad_log", "yky " + ad.placement + " show");
        ad.onShown();
    }

    @Override
    public void onAdClosed() {
        AdLogger.d("ad_log", "yky " + ad.placement + " close");
        ad.onClosed();
    }

    @Override
    public void onVideoComplete() {
        AdLogger.d("ad_log", "yky " + ad.placement + " complete");
        ad.onComplete();
    }

    @Override
    public void onReward() {
        AdLogger.d("ad_log", "yky " + ad.placement + " reward");
        ad.onReward();
    }

    @Override
    public void onAdSkip() {
        AdLogger.d("ad_log", "yky " + ad.placement + " skip");
        if (ad.callback != null) {
            ad.callback.onSkipped(ad);
        }
        AdLifecycleTracker.trackSkip(ad);
    }

    @Override
    public void onAdError(int code, String message) {
        AdLogger.d("ad_log", "yky " + ad.placement + " video error");
        // An error reaches only the holder's onFailed, so closed stays unchanged and AdService
        // hears no close.
        ad.onFailed();
    }
}
