/*
 * Sits between a loaded reward ad and its listeners. load sets this object as the ad's callback
 * and then shows the ad. Afterwards show, complete and failure go to listener, and clicks, closes,
 * rewards and skips go to callback when it is set. If callback is null, every event meant for it
 * is dropped.
 */
package com.ludashi.ad.cache;

import com.ludashi.ad.R;
import com.ludashi.ad.activity.AbsRewardVideoActivityNew;

import ad.base.BaseRewardAd;
import app.ad.loader.KlevinAdLoader;
import app.core.ad.callback.AdCallback;
import app.core.ad.request.AdRequest;
import app.sdk.ad.callback.RewardAdCallback;

/**
 * Stands as a reward ad's callback while the reward video screen shows it: show, complete and
 * failure go to the screen's listener, which hands show and complete back through notifyAdShow /
 * notifyAdComplete to the ad's own callback; the other events go to that callback directly.
 */
public class AdBridgeLoader implements RewardAdCallback {
    /**
     * Fully qualified, because its simple name matches the interface this class implements.
     */
    public final ad.listener.RewardAdCallback listener;
    /**
     * The callback of whoever wants the ad's events past the screen (the reward among them).
     */
    public RewardAdCallback callback;

    public AdBridgeLoader(ad.listener.RewardAdCallback listener) {
        this.listener = listener;
    }

    /**
     * Loads one Klevin reward video for the screen; the loaded ad takes this loader as its callback
     * and is shown, and a failed load shows its message on the screen.
     */
    public void load(AbsRewardVideoActivityNew activity) {
        // The code id comes from a string resource; width 0 is passed for the reward request.
        String id = activity.getString(R.string.ad_test_klevin_reward_id);
        new KlevinAdLoader().loadRewardVideo(new AdRequest(activity, "reward_video", id, 0),
                new AdCallback<BaseRewardAd>() {
                    @Override
                    public void onSuccess(BaseRewardAd ad) {
                        // The callback is set before showAd, so the ad's first events already
                        // reach this loader.
                        ad.setCallback(AdBridgeLoader.this);
                        ad.showAd(activity);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        // A failed load only updates the status text; neither listener nor
                        // callback hears of it.
                        activity.handleVideoError(8, message);
                    }
                });
    }

    public void notifyAdShow(BaseRewardAd ad) {
        // The null check matters because callback is public and may never be assigned.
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
        // Show reaches callback only if listener calls notifyAdShow in turn.
        listener.onAdShow(ad);
    }

    @Override
    public void onComplete(BaseRewardAd ad) {
        listener.onAdComplete(ad);
    }

    @Override
    public void onFailed(BaseRewardAd ad) {
        // Failure goes only to listener, and no notify method forwards it, so callback never gets
        // onFailed from here.
        listener.onVideoError(ad);
    }

    @Override
    public void onClicked(BaseRewardAd ad) {
        // Clicks, closes, rewards and skips bypass listener and go straight to callback.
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
