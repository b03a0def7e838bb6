/*
 * Reward video events, each given the ad that fired them; AdBridgeLoader implements this
 * interface.
 */
package app.sdk.ad.callback;

import ad.base.BaseRewardAd;

/**
 * Events of a reward video ad (RewardAdHolder).
 */
public interface RewardAdCallback {
    void onShown(BaseRewardAd ad);

    void onClicked(BaseRewardAd ad);

    void onClosed(BaseRewardAd ad);

    void onFailed(BaseRewardAd ad);

    void onReward(BaseRewardAd ad);

    void onComplete(BaseRewardAd ad);

    void onSkipped(BaseRewardAd ad);
}
