/*
 * Player-screen callback contract, separate from the app.sdk.ad.callback RewardAdCallback that
 * BaseRewardAd.setCallback takes; every method gets the BaseRewardAd concerned.
 */
package ad.listener;

import ad.base.BaseRewardAd;

/**
 * Events of the reward video player screen.
 */
public interface RewardAdCallback {
    void onAdShow(BaseRewardAd ad);

    void onVideoReady(BaseRewardAd ad);

    void onAdComplete(BaseRewardAd ad);

    void onAdSkip(BaseRewardAd ad);

    void onVideoError(BaseRewardAd ad);

    void onVideoPlay(BaseRewardAd ad);

    void onVideoPause(BaseRewardAd ad);
}
