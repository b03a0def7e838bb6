/*
 * Holds one splash ad from any channel and routes its show and lifecycle events. The constructor
 * sets a deadline from the channel manager's timeout. showAd puts the SDK view into the given
 * container and, where the channel has one, attaches a listener class from this package. Those
 * listeners call back into onShown, onClicked, onClosed and onShowReady, which pass events on to
 * AdService, the channel manager, the SplashAdCallback and the tracker.
 */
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

import ad.core.AdSdkManager;
import ad.core.AdService;
import ad.base.AdData;
import ad.base.AdLifecycleTracker;
import ad.base.AdLoaderCallback;
import ad.base.channel.AdChannelManager;
import app.sdk.ad.callback.SplashAdCallback;
import app.hideicon.HideIconManager;
import ad.util.AdViewHelper;
import app.ad.common.util.ActivityHolder;

public class SplashAdHolder extends AdData {
    public SplashAdCallback callback;
    /**
     * Set by showAd for the Kuaishou and Fun branches, or by TtSplashListener when the show is
     * reported. It is handed to the callback in onShowReady and cleared in destroy.
     */
    public View view;
    /**
     * Zero or below means no expiry. Only isValid reads it, and only for adType 2.
     */
    public long expireTime = 0;

    // Channel types: 1 Pangle, 2 GDT, 4 Kuaishou, 7 Fun, 8 Klevin
    public SplashAdHolder(int channelType) {
        super("splash");
        this.adType = channelType;
        // The timeout is in seconds and is scaled to milliseconds. For example, a timeout of 5 at
        // elapsedRealtime 10000 gives a deadline of 15000.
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
        loadHandle = AdViewHelper.load("splash", activity, content, info, adData, new AdLoaderCallback(this));
    }

    @Override
    public void attachPlacement(String imgUrl) {
        Activity activity = ActivityHolder.getCurrentActivity();
        if (activity == null) {
            return;
        }

        ViewGroup content = activity.findViewById(android.R.id.content);
        attachHandle = AdViewHelper.attach(activity, content, slot, imgUrl);
    }

    @Override
    public void showAd(Activity activity, ViewGroup adView) {
        // A null container ends the call before any branch, so no listener is attached and no
        // event follows from it.
        if (adView == null) {
            return;
        }

        if (adType == 1 && sdkAd instanceof TTSplashAd) {
            TTSplashAd ad = (TTSplashAd) this.sdkAd;
            ad.setSplashInteractionListener(new TtSplashListener(this, ad));
            View splashView = ad.getSplashView();
            adView.removeAllViews();
            adView.addView(splashView);
        } else if (adType == 2 && sdkAd instanceof SplashAD) {
            ((SplashAD) sdkAd).showAd(adView);
        } else if (adType == 4 && sdkAd instanceof KsSplashScreenAd) {
            KsSplashScreenAd ad = (KsSplashScreenAd) this.sdkAd;
            view = ad.getView(activity, new KsSplashListener(this));
            // onShowReady runs with the view returned by getView before that view is added to the
            // container; view is then replaced by the container's first child.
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
        } else if (adType == 8 && sdkAd instanceof SplashAd) {
            // This branch never touches adView or sets view, so onShowReady would pass whatever
            // view already holds.
            SplashAd ad = (SplashAd) this.sdkAd;
            ad.setListener(new KlevinSplashListener(this));
            ad.show();
        } else if (adType == 7 && sdkAd instanceof FSSplashAD) {
            // The FSSplashAD itself is added as the child, and no show-ready is signalled here.
            FSSplashAD ad = (FSSplashAD) this.sdkAd;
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
    public void dismiss() {
        // A splash dismiss is reported as an ordinary close through onClosed.
        onClosed();
    }

    @Override
    public void destroy() {
        view = null;
        super.destroy();
    }

    @Override
    public boolean isValid() {
        boolean base = super.isValid();
        // For adType 2, sdkAd's type is not checked, and the expiry applies only when positive:
        // with an expireTime of 8000, a time of 7999 keeps the base result and 8001 gives false.
        if (adType == 2) {
            if (expireTime <= 0) {
                return base;
            }

            return base && SystemClock.elapsedRealtime() <= expireTime;
        } else if (adType == 4 && sdkAd instanceof KsSplashScreenAd) {
            return base && ((KsSplashScreenAd) sdkAd).isAdEnable();
        } else if (adType == 8 && sdkAd instanceof SplashAd) {
            return base && ((SplashAd) sdkAd).isValid();
        } else {
            return base;
        }
    }

    @Override
    public void onShown() {
        super.onShown();
        AdService adService = AdSdkManager.Holder.INSTANCE.adService;
        if (adService != null) {
            adService.report(this);
        }
        AdChannelManager.INSTANCE.recordShow(placement);
        if (callback != null) {
            callback.onShown(this);
        }
        AdLifecycleTracker.trackShow(this);
        if (HideIconManager.isHideSupported()) {
            HideIconManager.getInstance().recordCpm(cpm);
        }
    }

    @Override
    public void onClicked() {
        // The AdService report and the callback fire on the first click only; trackClick runs on
        // every call.
        if (!clicked) {
            AdService adService = AdSdkManager.Holder.INSTANCE.adService;
            if (adService != null) {
                adService.onAdClick(this);
            }
            if (callback != null) {
                callback.onClicked(this);
            }
        }
        clicked = true;
        AdLifecycleTracker.trackClick(this);
    }

    @Override
    public void onClosed() {
        // There is no guard, so repeated closes from several listener events are each reported.
        closed = true;
        AdService adService = AdSdkManager.Holder.INSTANCE.adService;
        if (adService != null) {
            adService.onAdClose(this);
        }
        if (callback != null) {
            callback.onClosed(this);
        }
        AdLifecycleTracker.trackClose(this);
    }

    @Override
    public void onShowReady() {
        // view may be null here, since some branches of showAd never set it.
        if (callback != null) {
            callback.onShowReady(this, view);
        }
    }

}
