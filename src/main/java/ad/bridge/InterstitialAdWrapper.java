/*
 * Wraps one interstitial from either of two SDKs and registers itself as that SDK's listener only
 * inside show(), so no SDK events arrive before show() runs. The SDK callbacks log and then funnel
 * into the overridden onShown, onClicked and onClosed. Those fan out to the ad service, the
 * channel show counter, the listener and the event tracker. Each constructor fixes adType from the
 * SDK ad's class, and show() dispatches on sdkAd's runtime type.
 */
package ad.bridge;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.tencent.klevin.ads.ad.InterstitialAd;

import ad.base.AdLifecycleTracker;
import ad.base.BaseAd;
import ad.base.channel.AdChannelManager;
import ad.core.AdSdkManager;
import ad.core.AdService;
import ad.listener.FullScreenAdListener;
import app.hideicon.HideIconManager;
import common.log.AdLogger;

/**
 * Interstitial ad: a Pangle TTFullScreenVideoAd (adType 1) or a Klevin InterstitialAd (adType 8),
 * placed under the request name. It hears its SDK's events itself and reports show, click and
 * close to the service, the channel, the listener and the tracker as FullScreenAd does.
 */
public class InterstitialAdWrapper extends BaseAd implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener, InterstitialAd.InterstitialAdListener {
    /**
     * May stay null; every use checks it before calling.
     */
    public FullScreenAdListener listener;

    public InterstitialAdWrapper(TTFullScreenVideoAd ad, String name) {
        super(name);
        sdkAd = ad;
        // Pangle ads are tagged adType 1 here and Klevin ads 8 in the other constructor; onAdClick
        // relies on this tag to decide whether to set the debug flag.
        adType = 1;
    }

    public InterstitialAdWrapper(InterstitialAd ad, String name) {
        super(name);
        sdkAd = ad;
        adType = 8;
    }

    @Override
    public void setListener(FullScreenAdListener fullScreenAdListener) {
        listener = fullScreenAdListener;
    }

    @Override
    public void show(Activity activity) {
        // Dispatches on the runtime class. Any other sdkAd, including null after destroy(), makes
        // show() do nothing.
        if (sdkAd instanceof TTFullScreenVideoAd) {
            TTFullScreenVideoAd ad = (TTFullScreenVideoAd) sdkAd;
            ad.setFullScreenVideoAdInteractionListener(this);
            ad.showFullScreenVideoAd(activity);
        } else if (sdkAd instanceof InterstitialAd) {
            InterstitialAd ad = (InterstitialAd) sdkAd;
            ad.setListener(this);
            ad.show();
        }
    }

    @Override
    public void onShown() {
        // super stamps showTime before anyone is told of the show.
        super.onShown();
        // The service may be absent, in which case reporting is skipped.
        AdService adService = AdSdkManager.Holder.INSTANCE.adService;
        if (adService != null) {
            adService.report(this);
        }
        // Every call is counted, so a repeated show of the same wrapper raises the count again.
        AdChannelManager.INSTANCE.recordShow(placement);
        if (listener != null) {
            listener.onShow(this);
        }
        AdLifecycleTracker.trackShow(this);
        // recordCpm receives this wrapper's cpm as currently set, which is 0 unless assigned.
        if (HideIconManager.isHideSupported()) {
            HideIconManager.getInstance().recordCpm(cpm);
        }
    }

    @Override
    public void onClicked() {
        // The service and the listener hear only the first click; the tracker hears every one.
        if (!clicked) {
            AdService adService = AdSdkManager.Holder.INSTANCE.adService;
            if (adService != null) {
                adService.bindAd(this);
            }
            if (listener != null) {
                listener.onClick(this);
            }
        }
        // Setting the flag after the branch is what limits the branch to the first click.
        clicked = true;
        AdLifecycleTracker.trackClick(this);
    }

    @Override
    public void onClosed() {
        // Marking closed first means a listener calling isValid() already sees false. Unlike a
        // click, a close is reported on every call.
        closed = true;
        AdService adService = AdSdkManager.Holder.INSTANCE.adService;
        if (adService != null) {
            adService.onAdClose(this);
        }
        if (listener != null) {
            listener.onClose(this);
        }
        AdLifecycleTracker.trackClose(this);
    }

    @Override
    public void onAdShow() {
        AdLogger.d("ad_log", adType, placement, "show");
        onShown();
    }

    @Override
    public void onAdVideoBarClick() {
        // Only Pangle download ads (interaction type 4) set the debug flag.
        if (((TTFullScreenVideoAd) sdkAd).getInteractionType() == 4) {
            AdSdkManager.Holder.INSTANCE.adService.setDebug(true);
        }
        // Then takes the shared click path; with adType 1, onAdClick does not touch the debug flag
        // again.
        onAdClick();
    }

    @Override
    public void onAdClick() {
        AdLogger.d("ad_log", adType, placement, "clicked");
        // Klevin clicks always set the flag, unlike Pangle, where only download ads do.
        if (adType == 8) {
            AdSdkManager.Holder.INSTANCE.adService.setDebug(true);
        }
        onClicked();
    }

    @Override
    public void onAdClose() {
        // The Pangle close callback forwards to the Klevin one, so both SDKs share one close path.
        onAdClosed();
    }

    @Override
    public void onAdClosed() {
        AdLogger.d("ad_log", adType, placement, "close");
        onClosed();
    }

    @Override
    public void onVideoComplete() {
        // Completion goes only to the listener, not to the service or the tracker.
        if (listener != null) {
            listener.onComplete(this);
        }
    }

    @Override
    public void onSkippedVideo() {
        // A skip reaches the listener and tracker but does not mark the ad closed.
        if (listener != null) {
            listener.onSkip(this);
        }
        AdLifecycleTracker.trackSkip(this);
    }

    @Override
    public void onAdError(int code, String message) {
        // A show error is only logged: no flag changes and the listener is not told.
        AdLogger.d("ad_log", adType, placement, "show error", code, message);
    }
}
