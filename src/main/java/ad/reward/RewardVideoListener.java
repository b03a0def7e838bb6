/*
 * Forwards reward-video events to the reward activity. Show, complete, video error, play and pause
 * each call a matching handler with the ad's type. Show and complete are also passed to the
 * activity's bridge loader when one is set, while video-ready and skip are ignored.
 */
package ad.reward;

import com.ludashi.ad.activity.AbsRewardVideoActivityNew;
import com.ludashi.ad.cache.AdBridgeLoader;

import ad.core.AdSdkManager;
import ad.core.AdService;
import ad.listener.RewardAdCallback;
import ad.base.BaseRewardAd;
import common.log.AdLogger;

/**
 * 激励视频
 * */
public class RewardVideoListener implements RewardAdCallback {
    public final AbsRewardVideoActivityNew rewardActivity;

    public RewardVideoListener(AbsRewardVideoActivityNew rewardActivity) {
        this.rewardActivity = rewardActivity;
    }

    @Override
    public void onAdShow(BaseRewardAd ad) {
        // The assignment inside the log call stores the ad's cpm on the activity as a side effect;
        // removing the log line would drop it.
        AdLogger.debug("ad_log", "adShow cpm", rewardActivity.cpm = ad.cpm);
        AdBridgeLoader loader = rewardActivity.bridgeLoader;
        if (loader != null) {
            loader.notifyAdShow(ad);
        }

        rewardActivity.handleAdShow(ad.adType);
    }

    @Override
    public void onVideoReady(BaseRewardAd ad) {

    }

    @Override
    public void onAdComplete(BaseRewardAd ad) {
        AdBridgeLoader loader = rewardActivity.bridgeLoader;
        if (loader != null) {
            loader.notifyAdComplete(ad);
        }

        AdService adService = AdSdkManager.Holder.INSTANCE.adService;
        // adService starts as EMPTY, whose setDebug does nothing; the null check covers the field
        // being cleared.
        if (adService != null) {
            adService.setDebug(true);
        }
        rewardActivity.handleAdComplete(ad.adType);
    }

    @Override
    public void onAdSkip(BaseRewardAd ad) {
    }

    @Override
    public void onVideoError(BaseRewardAd ad) {
        rewardActivity.handleVideoError(ad.adType, "viewo play error");

    }

    @Override
    public void onVideoPlay(BaseRewardAd ad) {
        rewardActivity.handleVideoPlay(ad.adType);
    }

    @Override
    public void onVideoPause(BaseRewardAd ad) {
        rewardActivity.handleVideoPause(ad.adType);
    }
}
