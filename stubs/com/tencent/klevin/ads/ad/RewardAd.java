package com.tencent.klevin.ads.ad;

/**
 * Stand-in for the Klevin ad SDK's RewardAd: load answers at once with an ad built from the
 * request (onAdLoaded, then onVideoPrepared), or with error -1 for a pos id below 1; lastListener
 * keeps the last load's listener. show answers the ad listener's onAdShow; valid is what isValid
 * reports.
 */
public class RewardAd {
    public static RewardAdLoadListener lastListener;
    public final RewardAdRequest request;
    public boolean valid = true;
    public RewardAdListener listener;

    public RewardAd(RewardAdRequest request) {
        this.request = request;
    }

    /**
     * Both onAdLoaded and onVideoPrepared fire synchronously inside load, unlike the real SDK,
     * which answers only after fetching the ad and its video over the network.
     */
    public static void load(RewardAdRequest request, RewardAdLoadListener listener) {
        lastListener = listener;
        if (request.posId <= 0) {
            listener.onAdLoadError(-1, "pos id is invalid");
            return;
        }
        RewardAd ad = new RewardAd(request);
        listener.onAdLoaded(ad);
        listener.onVideoPrepared(ad);
    }

    public void setListener(RewardAdListener listener) {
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

    public interface RewardAdLoadListener {
        void onAdLoadError(int code, String message);

        void onAdLoaded(Object ad);

        void onVideoPrepared(RewardAd ad);
    }

    public interface RewardAdListener {
        void onAdClick();

        void onAdShow();

        void onAdClosed();

        void onVideoComplete();

        void onReward();

        void onAdSkip();

        void onAdError(int code, String message);
    }
}
