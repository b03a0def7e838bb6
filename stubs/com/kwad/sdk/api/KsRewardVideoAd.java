package com.kwad.sdk.api;

import android.app.Activity;

/**
 * Stand-in for the Kuaishou ad SDK's KsRewardVideoAd: show starts play, answering the listener's
 * onVideoPlayStart; adEnable is what isAdEnable reports.
 */
public class KsRewardVideoAd {
    public boolean adEnable = true;
    public RewardAdInteractionListener listener;

    public boolean isAdEnable() {
        return adEnable;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Both arguments are ignored and no video plays, unlike the Kuaishou SDK; only
     * onVideoPlayStart is called.
     */
    public void showRewardVideoAd(Activity activity, Object videoPlayConfig) {
        if (listener != null) {
            listener.onVideoPlayStart();
        }
    }

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onRewardVerify();

        void onVideoSkipToEnd(long playDuration);
    }
}
