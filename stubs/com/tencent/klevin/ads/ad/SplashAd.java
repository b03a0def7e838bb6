package com.tencent.klevin.ads.ad;

/**
 * Stand-in for the Klevin ad SDK's SplashAd: load answers at once with an ad built from the
 * request, or with error -1 for a pos id below 1; lastListener keeps the last load's listener.
 * show answers the ad listener's onAdShow; valid is what isValid reports.
 */
public class SplashAd {
    public static SplashAdLoadListener lastListener;
    public final SplashAdRequest request;
    public boolean valid = true;
    public SplashAdListener listener;

    public SplashAd(SplashAdRequest request) {
        this.request = request;
    }

    /**
     * onAdLoaded fires synchronously inside load, unlike the real SDK, which answers only after
     * fetching the ad over the network.
     */
    public static void load(SplashAdRequest request, SplashAdLoadListener listener) {
        lastListener = listener;
        if (request.posId <= 0) {
            listener.onAdLoadError(-1, "pos id is invalid");
            return;
        }
        listener.onAdLoaded(new SplashAd(request));
    }

    public void setListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (listener != null) {
            listener.onAdShow();
        }
    }

    public boolean isValid() {
        return valid;
    }

    public interface SplashAdLoadListener {
        void onAdLoadError(int code, String message);

        void onAdLoaded(Object ad);

        void onTimeOut();
    }

    public interface SplashAdListener {
        void onAdShow();

        void onAdError(int code, String message);

        void onAdClick();

        void onAdSkip();

        void onAdClosed();
    }
}
