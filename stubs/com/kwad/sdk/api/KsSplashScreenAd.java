package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Kuaishou ad SDK's KsSplashScreenAd: its view is a plain View, and
 * onAdShowStart is answered when that view reaches a window; adEnable is what isAdEnable reports.
 */
public class KsSplashScreenAd {
    public boolean adEnable = true;
    public SplashScreenAdInteractionListener listener;

    public boolean isAdEnable() {
        return adEnable;
    }

    /**
     * This stub returns an empty View, unlike the Kuaishou SDK, whose view shows the splash ad.
     */
    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        this.listener = listener;
        View view = new View(context);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onAdShowStart();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String message);

        void onAdShowStart();

        void onAdShowEnd();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }
}
