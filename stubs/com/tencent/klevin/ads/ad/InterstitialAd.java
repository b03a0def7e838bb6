package com.tencent.klevin.ads.ad;

/**
 * Stand-in for the Klevin ad SDK's InterstitialAd: load answers at once with an ad built from the
 * request, or with error -1 for a pos id below 1; lastListener keeps the last load's listener.
 * show answers the ad listener's onAdShow.
 */
public class InterstitialAd {
    public static InterstitialAdLoadListener lastListener;
    public final InterstitialAdRequest request;
    public InterstitialAdListener listener;

    public InterstitialAd(InterstitialAdRequest request) {
        this.request = request;
    }

    /**
     * Answers before returning, unlike the Klevin SDK, which loads over the network first.
     */
    public static void load(InterstitialAdRequest request, InterstitialAdLoadListener listener) {
        lastListener = listener;
        if (request.posId <= 0) {
            listener.onAdLoadError(-1, "pos id is invalid");
            return;
        }
        listener.onAdLoaded(new InterstitialAd(request));
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Nothing is displayed here, unlike Klevin.
     */
    public void show() {
        if (listener != null) {
            listener.onAdShow();
        }
    }

    public interface InterstitialAdLoadListener {
        void onAdLoadError(int code, String message);

        void onAdLoaded(Object ad);
    }

    public interface InterstitialAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClosed();

        void onAdError(int code, String message);
    }
}
