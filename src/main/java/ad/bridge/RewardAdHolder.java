/*
 * Wraps a loaded reward-video ad object and drives its show and its lifecycle. showAd installs a
 * listener on the SDK object, and the listener calls back into onShown, onClicked, onClosed,
 * onReward, onComplete or onFailed; those pass the event on to AdService, the channel manager, the
 * RewardAdCallback and the lifecycle tracker. load, attachPlacement and hide work on the current
 * activity's content view through AdViewHelper and store the returned handles in inherited fields.
 * isValid combines the base check with the SDK object's own freshness checks.
 */
package ad.bridge;

import android.app.Activity;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.fun.xm.ad.fsadview.FSRewardVideoView;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.comm.util.VideoAdValidity;
import com.tencent.klevin.ads.ad.RewardAd;

import ad.core.AdSdkManager;
import ad.core.AdService;
import ad.base.AdLifecycleTracker;
import ad.base.AdLoaderCallback;
import ad.base.BaseRewardAd;
import ad.base.channel.AdChannelManager;
import app.sdk.ad.callback.RewardAdCallback;
import app.hideicon.HideIconManager;
import ad.util.AdViewHelper;
import app.ad.common.util.ActivityHolder;

/**
 * Wraps one reward-video ad from any channel. Each show or readiness branch checks both
 * adType and the runtime type of sdkAd, so a mismatched pair falls through to no action
 * or base readiness.
 */
public class RewardAdHolder extends BaseRewardAd {
    /**
     * Set by setCallback. Every forward to it is null-checked, so events that arrive before it is
     * set skip the caller but still reach AdService and the tracker.
     */
    public RewardAdCallback callback;

    // Channel types: 1 Pangle, 2 GDT, 4 Kuaishou, 7 Fun, 8 Klevin
    public RewardAdHolder(int channelType) {
        super("reward_video");
        this.adType = channelType;
    }

    /**
     * The typed constructors fix adType to match the SDK object, so showAd and isValid take that
     * object's branch. The int constructor leaves sdkAd as inherited.
     */
    public RewardAdHolder(TTRewardVideoAd ad) {
        super("reward_video");
        sdkAd = ad;
        adType = 1;
    }

    public RewardAdHolder(KsRewardVideoAd ad) {
        super("reward_video");
        sdkAd = ad;
        adType = 4;
    }

    @Override
    public void setCallback(RewardAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void load() {
        // Without a current activity, load, attachPlacement and hide all return without doing anything.
        Activity activity = ActivityHolder.getCurrentActivity();
        if (activity == null) {
            return;
        }

        ViewGroup content = activity.findViewById(android.R.id.content);
        loadHandle = AdViewHelper.load("reward_video", activity, content, info, adData, new AdLoaderCallback(this));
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
    public void hide() {
        Activity activity = ActivityHolder.getCurrentActivity();
        if (activity == null) {
            return;
        }

        ViewGroup content = activity.findViewById(android.R.id.content);
        AdViewHelper.hide(activity, content);
    }

    @Override
    public void showAd(Activity activity) {
        // Only the TTRewardVideoAd, KsRewardVideoAd and RewardAd branches attach a listener
        // created here. The RewardVideoAD and FSRewardVideoView branches only call show, so no
        // listener from this package reports their events.
        if (adType == 1 && sdkAd instanceof TTRewardVideoAd) {
            TTRewardVideoAd ad = ((TTRewardVideoAd) sdkAd);
            ad.setRewardAdInteractionListener(new TtRewardListener(this, ad));
            ad.showRewardVideoAd(activity);
        } else if (adType == 2 && sdkAd instanceof RewardVideoAD) {
            ((RewardVideoAD) sdkAd).showAD(activity);
        } else if (adType == 4 && sdkAd instanceof KsRewardVideoAd) {
            KsRewardVideoAd ad = ((KsRewardVideoAd) sdkAd);
            ad.setRewardAdInteractionListener(new KsRewardListener(this));
            ad.showRewardVideoAd(activity, null);
        } else if (adType == 8 && sdkAd instanceof RewardAd) {
            RewardAd ad = ((RewardAd) sdkAd);
            ad.setListener(new RewardAdListenerImpl(this));
            ad.show();
        } else if (adType == 7 && sdkAd instanceof FSRewardVideoView) {
            ((FSRewardVideoView) sdkAd).showAD();
        }
    }

    @Override
    public void dismiss() {
        Activity activity = ActivityHolder.getCurrentActivity();
        // Acts only when AdViewHelper reports the activity active. It finishes the activity and,
        // for adType 4 or 2, calls callback.onClosed directly rather than onClosed, so closed is
        // not set and AdService and the tracker are not told.
        if (AdViewHelper.isActive(activity)) {
            activity.finish();
            if (adType == 4
                    || adType == 2) {
                if (callback != null) {
                    callback.onClosed(this);
                }
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public boolean isValid() {
        boolean base = super.isValid();
        // For adType 2 the ad is invalid once shown or when checkValidity returns OVERDUE or
        // SHOWED. Otherwise it needs both the base check and elapsedRealtime at or before
        // getExpireTimestamp: with an expiry of 5000, a time of 5000 passes and 5001 fails.
        if (adType == 2 && sdkAd instanceof RewardVideoAD) {
            if (((RewardVideoAD) sdkAd).hasShown()) {
                return false;
            }

            VideoAdValidity validity = ((RewardVideoAD) sdkAd).checkValidity();
            if (validity == VideoAdValidity.OVERDUE || validity == VideoAdValidity.SHOWED) {
                return false;
            }

            long expireTime = ((RewardVideoAD) sdkAd).getExpireTimestamp();
            if (base && SystemClock.elapsedRealtime() <= expireTime) {
                return true;
            }

            return false;
        } else if (adType == 4 && sdkAd instanceof KsRewardVideoAd) {
            // For Kuaishou and Klevin objects, the SDK's own enable or validity flag must agree
            // with the base check.
            return base && ((KsRewardVideoAd) sdkAd).isAdEnable();
        } else if (adType == 8 && sdkAd instanceof RewardAd) {
            return base && ((RewardAd) sdkAd).isValid();
        } else {
            return base;
        }
    }

    @Override
    public void onShown() {
        super.onShown();
        // Order on show: AdService report, channel show record, callback, tracker, then CPM recording
        // when supported.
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
        // The AdService click report and callback.onClicked run only on the first click, while
        // trackClick runs on every call, so repeated clicks are tracked each time but reported
        // once.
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
        // closed is set before any reporting, and there is no guard, so each call reports the
        // close again.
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

    /**
     * Not an override, unlike the other event methods. A failure reaches only the callback, with
     * no AdService report and no tracker call.
     */
    public void onFailed() {
        if (callback != null) {
            callback.onFailed(this);
        }
    }

    /**
     * Reward and completion go only to the callback; AdService and the tracker are not told.
     */
    @Override
    public void onReward() {
        if (callback != null) {
            callback.onReward(this);
        }
    }

    @Override
    public void onComplete() {
        if (callback != null) {
            callback.onComplete(this);
        }
    }
}
