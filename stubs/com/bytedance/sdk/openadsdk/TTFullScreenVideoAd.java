package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * Stand-in for the Pangle ad SDK's TTFullScreenVideoAd: show answers the listener's onAdShow;
 * its other events come from whoever drives the listener.
 */
public class TTFullScreenVideoAd {
    public final AdSlot slot;
    public int interactionType;
    public FullScreenVideoAdInteractionListener listener;

    public TTFullScreenVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * No video plays and the activity is ignored, unlike the Pangle SDK; only onAdShow is called.
     */
    public void showFullScreenVideoAd(Activity activity) {
        if (listener != null) {
            listener.onAdShow();
        }
    }

    public int getInteractionType() {
        return interactionType;
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
