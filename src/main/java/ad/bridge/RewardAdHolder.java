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

import app.sdk.ad.AdSdkImpl;
import ad.core.AdService;
import app.sdk.ad.base.AdLifecycleTracker;
import app.sdk.ad.base.AdLoaderCallback;
import app.sdk.ad.base.BaseRewardAd;
import app.sdk.ad.base.channel.AdChannelManager;
import app.sdk.ad.callback.RewardAdCallback;
import app.hideicon.HideIconManager;
import app.sdk.ad.view.AdViewHelper;
import app.sdk.common.util.ActivityHolder;

/**
 * Wraps one reward-video ad from any channel. Each show or readiness branch checks both
 * channelType and the runtime type of platformAd, so a mismatched pair falls through to no action
 * or base readiness.
 */
public class RewardAdHolder extends BaseRewardAd {
    public RewardAdCallback callback;

    // Channel types: 1 Pangle, 2 GDT, 4 Kuaishou, 7 Fun, 8 Klevin
    public RewardAdHolder(int channelType) {
        super("reward_video");
        this.channelType = channelType;
    }

    public RewardAdHolder(TTRewardVideoAd ad) {
        super("reward_video");
        platformAd = ad;
        channelType = 1;
    }

    public RewardAdHolder(KsRewardVideoAd ad) {
        super("reward_video");
        platformAd = ad;
        channelType = 4;
    }

    @Override
    public void setCallback(RewardAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void load() {
        // Without a current activity, load, prepare and release all return without doing anything.
        Activity activity = ActivityHolder.getCurrentActivity();
        if (activity == null) {
            return;
        }

        ViewGroup content = activity.findViewById(android.R.id.content);
        adView = AdViewHelper.createAdView("reward_video", activity, content, slotId, adParams, new AdLoaderCallback(this));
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
    public void release() {
        Activity activity = ActivityHolder.getCurrentActivity();
        if (activity == null) {
            return;
        }

        ViewGroup content = activity.findViewById(android.R.id.content);
        AdViewHelper.removeAdView(activity, content);
    }

    @Override
    public void showAd(Activity activity) {
        // Pangle, Kuaishou and Klevin get a listener just before showing so their events reach
        // this holder. GDT and Fun are shown without one here.
        if (channelType == 1 && platformAd instanceof TTRewardVideoAd) {
            TTRewardVideoAd ad = ((TTRewardVideoAd) platformAd);
            ad.setRewardAdInteractionListener(new TtRewardListener(this, ad));
            ad.showRewardVideoAd(activity);
        } else if (channelType == 2 && platformAd instanceof RewardVideoAD) {
            ((RewardVideoAD) platformAd).showAD(activity);
        } else if (channelType == 4 && platformAd instanceof KsRewardVideoAd) {
            KsRewardVideoAd ad = ((KsRewardVideoAd) platformAd);
            ad.setRewardAdInteractionListener(new KsRewardListener(this));
            ad.showRewardVideoAd(activity, null);
        } else if (channelType == 8 && platformAd instanceof RewardAd) {
            RewardAd ad = ((RewardAd) platformAd);
            ad.setListener(new RewardAdListenerImpl(this));
            ad.show();
        } else if (channelType == 7 && platformAd instanceof FSRewardVideoView) {
            ((FSRewardVideoView) platformAd).showAD();
        }
    }

    @Override
    public void closeActivity() {
        Activity activity = ActivityHolder.getCurrentActivity();
        // The activity is finished only when the helper says it needs closing. For channels 4 and
        // 2 the callback is told directly, without setting closed or reporting to AdService.
        if (AdViewHelper.isNeedClose(activity)) {
            activity.finish();
            if (channelType == 4
                    || channelType == 2) {
                if (callback != null) {
                    callback.onClosed(this);
                }
            }
        }
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public boolean isReady() {
        boolean base = super.isReady();
        // For GDT, an ad already shown, or reported overdue or shown, is never ready, whatever the
        // base result.
        if (channelType == 2 && platformAd instanceof RewardVideoAD) {
            if (((RewardVideoAD) platformAd).hasShown()) {
                return false;
            }

            VideoAdValidity validity = ((RewardVideoAD) platformAd).checkValidity();
            if (validity == VideoAdValidity.OVERDUE || validity == VideoAdValidity.SHOWED) {
                return false;
            }

            long expireTime = ((RewardVideoAD) platformAd).getExpireTimestamp();
            // The ad stays ready up to and including the expire timestamp. With expireTime 5000,
            // ready at 5000 and not ready at 5001.
            if (base && SystemClock.elapsedRealtime() <= expireTime) {
                return true;
            }

            return false;
        } else if (channelType == 4 && platformAd instanceof KsRewardVideoAd) {
            return base && ((KsRewardVideoAd) platformAd).isAdEnable();
        } else if (channelType == 8 && platformAd instanceof RewardAd) {
            return base && ((RewardAd) platformAd).isValid();
        } else {
            return base;
        }
    }

    @Override
    public void onShown() {
        super.onShown();
        SystemClock.elapsedRealtime();
        // Order on show: AdService report, channel binding, callback, tracker, then CPM recording
        // when supported.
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
        // AdService and the callback hear only the first click on this holder. The tracker below
        // records every click.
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
        // closed is set before anyone is notified. Nothing guards repeats, so each call reports
        // again.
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

    public void onFailed() {
        if (callback != null) {
            callback.onFailed(this);
        }
    }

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
