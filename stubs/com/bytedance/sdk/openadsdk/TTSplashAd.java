package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Pangle ad SDK's TTSplashAd: its splash view is one plain View, and onAdShow
 * is answered with it when it reaches a window.
 */
public class TTSplashAd {
    public final Context context;
    public final AdSlot slot;
    public int interactionType;
    public AdInteractionListener listener;
    public View splashView;

    public TTSplashAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * This stub returns an empty View, unlike the Pangle SDK, whose splash view shows the loaded
     * ad.
     */
    public View getSplashView() {
        if (splashView == null) {
            splashView = new View(context);
            splashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (listener != null) {
                        listener.onAdShow(v, interactionType);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return splashView;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
