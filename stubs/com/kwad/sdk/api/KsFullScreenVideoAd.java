package com.kwad.sdk.api;

import android.app.Activity;

/**
 * Stand-in for the Kuaishou ad SDK's KsFullScreenVideoAd: show starts play, answering the
 * listener's onVideoPlayStart; adEnable is what isAdEnable reports.
 */
public class KsFullScreenVideoAd {
    public boolean adEnable = true;
    public FullScreenVideoAdInteractionListener listener;

    public boolean isAdEnable() {
        return adEnable;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Both arguments are ignored and no video plays, unlike the Kuaishou SDK; only
     * onVideoPlayStart is called.
     */
    public void showFullScreenVideoAd(Activity activity, Object videoPlayConfig) {
        if (listener != null) {
            listener.onVideoPlayStart();
        }
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }
}
