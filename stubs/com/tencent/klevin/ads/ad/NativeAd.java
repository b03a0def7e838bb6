package com.tencent.klevin.ads.ad;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.klevin.KlevinManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Klevin ad SDK's NativeAd: load answers at once with a List of adCount ads built
 * from the request, or with error -1 for a pos id below 1; lastListener keeps the last load's
 * listener. Texts, sizes, media mode and mute are the public fields. The ad view is one plain View
 * built with KlevinManager's context; registered views answer clicks (onAdClick, onAdDislike) and
 * the container's reaching a window answers onAdShow.
 */
public class NativeAd {
    public static NativeAdLoadListener lastListener;
    public final NativeAdRequest request;
    public String title;
    public String description;
    public String icon;
    public String downloadButtonLabel;
    public Bitmap adLogo;
    public int mediaMode;
    public int adViewWidth;
    public int adViewHeight;
    public int autoPlayPolicy;
    public boolean mute;
    public boolean destroyed;
    public View adView;
    public AdInteractionListener interactionListener;
    public AdDislikeListener dislikeListener;

    public NativeAd(NativeAdRequest request) {
        this.request = request;
    }

    /**
     * The listener is called before load returns and no network request is made, unlike the real
     * Klevin SDK, which fetches ads from its server and answers later, so code run against this
     * stub never waits between asking for an ad and getting it.
     */
    public static void load(NativeAdRequest request, NativeAdLoadListener listener) {
        lastListener = listener;
        if (request.posId <= 0) {
            listener.onAdLoadError(-1, "pos id is invalid");
            return;
        }
        List<NativeAd> ads = new ArrayList<>();
        for (int i = 0; i < request.adCount; i++) {
            ads.add(new NativeAd(request));
        }
        listener.onAdLoaded(ads);
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getDownloadButtonLabel() {
        return downloadButtonLabel;
    }

    public Bitmap getAdLogo() {
        return adLogo;
    }

    public int getMediaMode() {
        return mediaMode;
    }

    public int getAdViewWidth() {
        return adViewWidth;
    }

    public int getAdViewHeight() {
        return adViewHeight;
    }

    public void setAutoPlayPolicy(int policy) {
        autoPlayPolicy = policy;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public View getAdView() {
        if (adView == null) {
            adView = new View(KlevinManager.context);
        }
        return adView;
    }

    public void registerAdInteractionViews(Activity activity, ViewGroup container, List<View> views,
                                           AdInteractionListener listener) {
        interactionListener = listener;
        for (View view : views) {
            view.setOnClickListener(v -> listener.onAdClick(this, v));
        }
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onAdShow(NativeAd.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void registerAdDislikeViews(List<View> views, AdDislikeListener listener) {
        dislikeListener = listener;
        for (View view : views) {
            view.setOnClickListener(v -> listener.onAdDislike(v));
        }
    }

    public void destroy() {
        destroyed = true;
    }

    public interface NativeAdLoadListener {
        void onAdLoadError(int code, String message);

        void onAdLoaded(Object ads);
    }

    public interface AdInteractionListener {
        void onAdClick(NativeAd ad, View view);

        void onAdShow(NativeAd ad);

        void onAdError(NativeAd ad, int code, String message);
    }

    public interface AdDislikeListener {
        void onAdDislike(View view);
    }
}
