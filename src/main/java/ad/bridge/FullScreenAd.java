/*
 * Wraps a full-screen video ad from one of two SDKs (adType 1 or 4) behind FullScreenAdBase,
 * always under the placement "full_screen_video_ad". Loading, hiding and placement attachment all
 * work on the current activity's content view, and each does nothing when no activity is current.
 * show() installs the SDK-specific listener, whose callbacks drive show, click, close, complete
 * and skip reporting. canReplace() and isValid() add SDK-specific checks on top of the base ones.
 */
package ad.bridge;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.kwad.sdk.api.KsFullScreenVideoAd;

import ad.core.AdService;
import ad.base.AdLifecycleTracker;
import ad.base.AdLoaderCallback;
import ad.base.FullScreenAdBase;
import ad.base.channel.AdChannelManager;
import ad.core.AdSdkManager;
import app.hideicon.HideIconManager;
import ad.listener.FullScreenAdListener;
import ad.util.AdViewHelper;
import common.log.AdLogger;
import app.ad.common.util.ActivityHolder;

public class FullScreenAd extends FullScreenAdBase {
    public FullScreenAdListener listener;

    @Override
    public void load() {
        Activity activity = ActivityHolder.getCurrentActivity();
        if (activity == null) {
            return;
        }
        View adView = activity.findViewById(android.R.id.content);
        loadHandle = AdViewHelper.load("full_screen_video_ad", activity, (ViewGroup) adView, info, adData, new AdLoaderCallback(this));
    }

    @Override
    public boolean canReplace() {
        // Replacement must first be switched on in the channel manager; otherwise the ad is never
        // replaceable.
        if (!AdChannelManager.INSTANCE.replaceEnabled) {
            AdLogger.log("ad_log", "replace ad but not enable");
            return false;
        }
        // interaction type 4 is a download ad
        boolean download = sdkAd instanceof TTFullScreenVideoAd
                && ((TTFullScreenVideoAd) sdkAd).getInteractionType() == 4;
        if (!download) {
            AdLogger.log("ad_log", "replace ad but not tt download ad");
            return false;
        }
        // The ad must have been showing for more than 10 seconds: 12000 ms since showTime passes,
        // while exactly 10000 ms does not.
        long duration = SystemClock.elapsedRealtime() - showTime;
        if (duration <= 10000L) {
            AdLogger.log("ad_log", "replace ad but tt not show 10s show?", duration);
            return false;
        }
        return true;
    }

    @Override
    public void onShown() {
        super.onShown();
        AdService adService = AdSdkManager.Holder.INSTANCE.adService;
        if (adService != null) {
            adService.report(this);
        }
        AdChannelManager.INSTANCE.recordShow(placement);
        if (listener != null) {
            listener.onShow(this);
        }
        AdLifecycleTracker.trackShow(this);
        if (HideIconManager.isHideSupported()) {
            HideIconManager.getInstance().recordCpm(cpm);
        }
    }

    public FullScreenAd(TTFullScreenVideoAd ad) {
        super("full_screen_video_ad");
        sdkAd = ad;
        adType = 1;
    }

    public FullScreenAd(KsFullScreenVideoAd ad) {
        super("full_screen_video_ad");
        sdkAd = ad;
        adType = 4;
    }

    @Override
    public void hide() {
        Activity activity = ActivityHolder.getCurrentActivity();
        if (activity == null) {
            return;
        }
        View adView = activity.findViewById(android.R.id.content);
        AdViewHelper.hide(activity, (ViewGroup) adView);
    }

    @Override
    public void attachPlacement(final String place) {
        Activity activity = ActivityHolder.getCurrentActivity();
        if (activity == null) {
            return;
        }
        View adView = activity.findViewById(android.R.id.content);
        attachHandle = AdViewHelper.attach(activity, (ViewGroup) adView, slot, place);
    }

    @Override
    public void dismiss() {
        Activity activity = ActivityHolder.getCurrentActivity();
        // Closing works by finishing the current activity, and only when AdViewHelper reports that
        // activity as active.
        if (AdViewHelper.isActive(activity)) {
            activity.finish();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public boolean isValid() {
        boolean available = super.isValid();
        // A type-4 ad must also be enabled by its SDK; a type-1 ad relies on the base check alone.
        if (adType == 4) {
            if (sdkAd instanceof KsFullScreenVideoAd) {
                KsFullScreenVideoAd ad = (KsFullScreenVideoAd) sdkAd;
                available = available && ad.isAdEnable();
            }
        }
        return available;
    }

    @Override
    public void show(Activity activity) {
        // An adType with no branch, or an sdkAd of the wrong class, shows nothing and reports
        // nothing.
        if (adType == 1) {
            if (sdkAd instanceof TTFullScreenVideoAd) {
                TTFullScreenVideoAd ad = (TTFullScreenVideoAd) sdkAd;
                ad.setFullScreenVideoAdInteractionListener(new TtFullScreenListener(this, ad));
                ad.showFullScreenVideoAd(activity);
            }
        } else if (adType == 4) {
            if (sdkAd instanceof KsFullScreenVideoAd) {
                KsFullScreenVideoAd ad = (KsFullScreenVideoAd) sdkAd;
                ad.setFullScreenVideoAdInteractionListener(new KsFullScreenListener(this));
                ad.showFullScreenVideoAd(activity, null);
            }
        }
    }

    @Override
    public void setListener(FullScreenAdListener fullScreenAdListener) {
        listener = fullScreenAdListener;
    }
}
