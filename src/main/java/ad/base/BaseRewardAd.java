/*
 * Abstract reward-video contract: subclasses take a RewardAdCallback and show over an activity.
 * onReward and onComplete are the entry points the SDK listeners call.
 */
package ad.base;

import android.app.Activity;

import app.sdk.ad.callback.RewardAdCallback;

/**
 * Reward video ad: shown over an activity, its events told to a RewardAdCallback.
 */
public abstract class BaseRewardAd extends AdLifecycleTracker {
    public BaseRewardAd(String placement) {
        super(placement);
    }

    public abstract void setCallback(RewardAdCallback callback);

    public abstract void showAd(Activity activity);

    public abstract void onReward();

    public abstract void onComplete();
}
