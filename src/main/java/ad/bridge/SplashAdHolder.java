package ad.bridge;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.fun.xm.ad.fsadview.FSSplashAD;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.qq.e.ads.splash.SplashAD;
import com.tencent.klevin.ads.ad.SplashAd;

import app.sdk.ad.AdSdkImpl;
import ad.core.AdService;
import app.sdk.ad.base.AdData;
import app.sdk.ad.base.AdLifecycleTracker;
import app.sdk.ad.base.AdLoaderCallback;
import app.sdk.ad.base.channel.AdChannelManager;
import app.sdk.ad.callback.SplashAdCallback;
import app.hideicon.HideIconManager;
import app.sdk.ad.view.AdViewHelper;
import app.sdk.common.util.ActivityHolder;

/**
 * Wraps one splash ad. view is what onShowReady hands to the callback. expireTime is consulted
 * only for channel 2.
 */
public class SplashAdHolder extends AdData {
    public SplashAdCallback callback;
    public View view;
    public long expireTime = 0;

    // Channel types: 1 Pangle, 2 GDT, 4 Kuaishou, 7 Fun, 8 Klevin
    public SplashAdHolder(int channelType) {
        super("splash");
        this.channelType = channelType;
        // The timeout is multiplied to milliseconds on the elapsedRealtime clock. A timeout of 3
        // puts the deadline 3000 ms after construction.
        deadline = SystemClock.elapsedRealtime() + 1000L * AdChannelManager.INSTANCE.getTimeout();
    }

    @Override
    public void setCallback(SplashAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    @Override
    public void load() {
        Activity activity = ActivityHolder.getCurrentActivity();
        if (activity == null) {
            return;
        }

        ViewGroup content = activity.findViewById(android.R.id.content);
        adView = AdViewHelper.createAdView("splash", activity, content, slotId, adParams, new AdLoaderCallback(this));
    }

    @Override
    public void prepare(String imgUrl) {
        Activity activity = ActivityHolder.getCurrentActivity();
        if (activity == null) {
            return;
        }

        ViewGroup content = activity.findViewById(android.R.id.content);
        bannerView = AdViewHelper.createBannerView(activity, content, layoutId, imgUrl);
    }

    @Override
    public void showAd(Activity activity, ViewGroup adView) {
        // With no container, nothing is shown and no callback fires.
        if (adView == null) {
            return;
        }

        // Pangle signals readiness later through TtSplashListener.onAdShow. Kuaishou signals it
        // here directly.
        if (channelType == 1 && platformAd instanceof TTSplashAd) {
            TTSplashAd ad = (TTSplashAd) this.platformAd;
            ad.setSplashInteractionListener(new TtSplashListener(this, ad));
            View splashView = ad.getSplashView();
            adView.removeAllViews();
            adView.addView(splashView);
        } else if (channelType == 2 && platformAd instanceof SplashAD) {
            ((SplashAD) platformAd).showAd(adView);
        } else if (channelType == 4 && platformAd instanceof KsSplashScreenAd) {
            KsSplashScreenAd ad = (KsSplashScreenAd) this.platformAd;
            view = ad.getView(activity, new KsSplashListener(this));
            // onShowReady runs before the view is attached, passing the SDK's own view. view is
            // then replaced by the container's first child.
            onShowReady();
            adView.removeAllViews();
            adView.addView(view,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            if (adView.getChildCount() > 0) {
                view = adView.getChildAt(0);
            } else {
                return;
            }
        } else if (channelType == 8 && platformAd instanceof SplashAd) {
            // Klevin shows itself: the container is unused and view keeps its previous value.
            SplashAd ad = (SplashAd) this.platformAd;
            ad.setListener(new KlevinSplashListener(this));
            ad.show();
        } else if (channelType == 7 && platformAd instanceof FSSplashAD) {
            FSSplashAD ad = (FSSplashAD) this.platformAd;
            adView.removeAllViews();
            adView.addView(ad);
            if (adView.getChildCount() > 0) {
                view = adView.getChildAt(0);
            } else {
                return;
            }
        }
    }

    @Override
    public void closeActivity() {
        // Only reports a close. Unlike the reward holder, no activity is finished.
        onClosed();
    }

    @Override
    public void reset() {
        view = null;
        super.reset();
    }

    @Override
    public boolean isReady() {
        boolean base = super.isReady();
        if (channelType == 2) {
            // An expireTime of zero or below means no expiry, so only the base check applies.
            if (expireTime <= 0) {
                return base;
            }

            return base && SystemClock.elapsedRealtime() <= expireTime;
        } else if (channelType == 4 && platformAd instanceof KsSplashScreenAd) {
            return base && ((KsSplashScreenAd) platformAd).isAdEnable();
        } else if (channelType == 8 && platformAd instanceof SplashAd) {
            return base && ((SplashAd) platformAd).isValid();
        } else {
            return base;
        }
    }

    @Override
    public void onShown() {
        super.onShown();
        SystemClock.elapsedRealtime();
        AdService adService = AdSdkImpl.Holder.INSTANCE.adService;
        if (adService != null) {
            adService.report(this);
        }
        AdChannelManager.INSTANCE.bindAd(adType);
        if (callback != null) {
            callback.onShown(this);
        }
        AdLifecycleTracker.trackShown(this);
        if (HideIconManager.isHideSupported()) {
            HideIconManager.getInstance().recordCpm(cpm);
        }
    }

    @Override
    public void onClicked() {
        if (!clicked) {
            AdService adService = AdSdkImpl.Holder.INSTANCE.adService;
            if (adService != null) {
                adService.onAdClick(this);
            }
            if (callback != null) {
                callback.onClicked(this);
            }
        }
        clicked = true;
        AdLifecycleTracker.trackClicked(this);
    }

    @Override
    public void onClosed() {
        // closed is set before anyone is notified. Repeated calls report the close again.
        closed = true;
        AdService adService = AdSdkImpl.Holder.INSTANCE.adService;
        if (adService != null) {
            adService.onAdClose(this);
        }
        if (callback != null) {
            callback.onClosed(this);
        }
        AdLifecycleTracker.trackClosed(this);
    }

    @Override
    public void onShowReady() {
        // view is null unless a show branch or TtSplashListener set it.
        if (callback != null) {
            callback.onShowReady(this, view);
        }
    }

}
