package com.ludashi.ad.cache;

import ad.base.BaseRewardAd;
import app.sdk.ad.callback.RewardAdCallback;

/**
 * Stands as a reward ad's callback while the reward video screen shows it: show, complete and
 * failure go to the screen's listener, which hands show and complete back through notifyAdShow /
 * notifyAdComplete to the ad's own callback; the other events go to that callback directly.
 */
public class AdBridgeLoader implements RewardAdCallback {
    public final ad.listener.RewardAdCallback listener;
    /**
     * The ad's own callback, set by whoever hands the ad to the screen.
     */
    public RewardAdCallback callback;

    public AdBridgeLoader(ad.listener.RewardAdCallback listener) {
        this.listener = listener;
    }

    public void notifyAdShow(BaseRewardAd ad) {
        if (callback != null) {
            callback.onShown(ad);
        }
    }

    public void notifyAdComplete(BaseRewardAd ad) {
        if (callback != null) {
            callback.onComplete(ad);
        }
    }

    @Override
    public void onShown(BaseRewardAd ad) {
        listener.onAdShow(ad);
    }

    @Override
    public void onComplete(BaseRewardAd ad) {
        listener.onAdComplete(ad);
    }

    @Override
    public void onFailed(BaseRewardAd ad) {
        listener.onVideoError(ad);
    }

    @Override
    public void onClicked(BaseRewardAd ad) {
        if (callback != null) {
            callback.onClicked(ad);
        }
    }

    @Override
    public void onClosed(BaseRewardAd ad) {
        if (callback != null) {
            callback.onClosed(ad);
        }
    }

    @Override
    public void onReward(BaseRewardAd ad) {
        if (callback != null) {
            callback.onReward(ad);
        }
    }

    @Override
    public void onSkipped(BaseRewardAd ad) {
        if (callback != null) {
            callback.onSkipped(ad);
        }
    }
}
