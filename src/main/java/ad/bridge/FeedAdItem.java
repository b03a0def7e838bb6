/*
 * Wraps one feed ad from any of several ad SDKs behind the common AdBase lifecycle, choosing
 * behaviour by the numeric adType set in the constructor (1, 2, 4, 7 or 8). attach() hooks the
 * SDK's listeners and renders. The per-SDK listener classes then call back into onShown,
 * onClicked, onClosed, notifyRendered and notifyError. A rendered ad ends up inside a FrameLayout
 * kept in adContainer, which hide() and getAdContainer() use. Show, click and close events go to
 * the shared ad service, the app's listener and the lifecycle tracker, and destroy() releases the
 * SDK ad through the same type switch.
 */
package ad.bridge;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.fun.xm.ad.fsadview.FSFeedAD;
import com.kwad.sdk.api.KsFeedAd;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.tencent.klevin.ads.ad.NativeAd;

import ad.core.AdService;
import ad.base.AdBase;
import ad.base.AdLifecycleTracker;
import ad.base.AdLoaderCallback;
import ad.base.channel.AdChannelManager;
import ad.core.AdSdkManager;
import ad.feed.BaseAdView;
import ad.feed.FeedAdView;
import ad.feed.SmallFeedAdView;
import app.hideicon.HideIconManager;
import ad.listener.AdEventListener;
import ad.util.AdViewHelper;
import common.log.AdLogger;
import app.ad.common.util.ActivityHolder;

public class FeedAdItem extends AdBase {
    public Context context;
    /**
     * Holds the rendered ad wrapped in a FrameLayout. It stays null until attach() or a
     * render-success callback sets it, and load() and hide() do nothing while it is null.
     */
    public FrameLayout adContainer;
    public AdEventListener listener;
    /**
     * Set when a type-1 ad starts rendering and cleared on its first show callback, so repeated
     * SDK show events report onShown only once.
     */
    public boolean awaitingShow = false;

    @Override
    public void load() {
        // load() needs both a container and ad info; if either is missing it returns silently and
        // leaves loadHandle unchanged.
        if (adContainer == null) {
            return;
        }
        if (info == null) {
            return;
        }
        loadHandle = AdViewHelper.load("feed", context, adContainer, info, adData, new AdLoaderCallback(this));
    }

    @Override
    public void onShown() {
        super.onShown();
        AdChannelManager.INSTANCE.recordShow(placement);
        AdService adService = AdSdkManager.Holder.INSTANCE.adService;
        if (adService != null) {
            adService.report(this);
        }
        if (listener != null) {
            listener.onShow(this);
        }
        AdLifecycleTracker.trackShow(this);
        if (HideIconManager.isHideSupported()) {
            HideIconManager.getInstance().recordCpm(cpm);
        }
    }

    @Override
    public void onClicked() {
        // Only the first click binds the ad in the service and notifies the listener; every later
        // click still reaches the lifecycle tracker.
        if (!clicked) {
            AdService adService = AdSdkManager.Holder.INSTANCE.adService;
            if (adService != null) {
                adService.bindAd(this);
            }
            if (listener != null) {
                listener.onClick(this);
            }
        }
        clicked = true;
        AdLifecycleTracker.trackClick(this);
    }

    @Override
    public void onClosed() {
        // closed is set first, so the service and listener already see it. Every close, including
        // dismiss(), reaches the service through onAdClose.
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
    public void attach(Context ctx) {
        context = ctx;
        // For type 1, TtExpressAdListener builds the container after render succeeds. Types 2 and
        // 7 wrap the ad view before calling render(). Types 4 and 7 report rendered at once, and
        // type 8 builds its own view.
        if (adType == 1) {
            if (sdkAd instanceof TTNativeExpressAd) {
                TTNativeExpressAd ad = (TTNativeExpressAd) sdkAd;
                ad.setExpressInteractionListener(new TtExpressAdListener(this, ad));
                // The dislike callback needs an Activity; with any other context a type-1 ad gets
                // no close-by-dislike handling.
                if (context instanceof Activity) {
                    ad.setDislikeCallback((Activity) context, new TtDislikeListener(this));
                }
                awaitingShow = true;
                ad.render();
            }
        } else if (adType == 2) {
            if (sdkAd instanceof NativeExpressADView) {
                NativeExpressADView ad = (NativeExpressADView) sdkAd;
                FrameLayout parent = new FrameLayout(context);
                parent.addView(ad, buildLayoutParams());
                adContainer = parent;
                ad.render();
            }
        } else if (adType == 4) {
            if (sdkAd instanceof KsFeedAd) {
                KsFeedAd ad = (KsFeedAd) sdkAd;
                ad.setAdInteractionListener(new KsFeedAdListener(this));
                View view = ad.getFeedView(context);
                // A null feed view is reported as error -1 with an empty message, and no container
                // is built.
                if (view == null) {
                    notifyError(-1, "");
                } else {
                    FrameLayout parent = new FrameLayout(context);
                    parent.addView(view, buildLayoutParams());
                    adContainer = parent;
                    notifyRendered();
                }
            }
        } else if (adType == 7) {
            if (sdkAd instanceof FSFeedAD) {
                FSFeedAD ad = (FSFeedAD) sdkAd;
                if (ad == null) {
                    Log.d("ad_log", "fx " + placement + " render fail");
                    notifyError(-1, "");
                } else {
                    AdLogger.d("ad_log", "fx " + placement + " render suc");
                    FrameLayout parent = new FrameLayout(context);
                    parent.addView(ad, buildLayoutParams());
                    ad.render();
                    adContainer = parent;
                    notifyRendered();
                }
            }
        } else if (adType == 8) {
            if (sdkAd instanceof NativeAd) {
                NativeAd ad = (NativeAd) sdkAd;
                BaseAdView adView;
                // Only the "feed" placement gets the full FeedAdView; every other placement uses
                // the small layout.
                if ("feed".equals(placement)) {
                    adView = new FeedAdView(context);
                } else {
                    adView = new SmallFeedAdView(context);
                }
                adView.setInteractionListener(new YkyAdListener(this));
                // The width comes from ActivityHolder.dpToPx applied to the placement's getSlotId
                // value, the same way buildLayoutParams sizes it.
                int width = ActivityHolder.dpToPx(context, AdSdkManager.Holder.INSTANCE.getSlotId(placement));
                if (ad == null) {
                    adView.interactionListener.onRenderFail(null, 0, "native ad is null");
                } else {
                    adView.nativeAd = ad;
                    adView.bindAd(ad, width);
                    // Render success goes straight through the view's listener, so YkyAdListener
                    // builds the container and reports rendered.
                    adView.interactionListener.onRenderSuccess(adView);
                }
            }
        }
    }

    /**
     * Width follows the placement's value passed through dpToPx, height wraps the content, and the
     * ad is centred in its FrameLayout.
     */
    public final FrameLayout.LayoutParams buildLayoutParams() {
        int width = ActivityHolder.dpToPx(context, AdSdkManager.Holder.INSTANCE.getSlotId(placement));
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.gravity = Gravity.CENTER;
        return params;
    }

    public FeedAdItem(TTNativeExpressAd ad, String place) {
        super(place);
        sdkAd = ad;
        adType = 1;
    }

    public FeedAdItem(KsFeedAd ad, String place) {
        super(place);
        sdkAd = ad;
        adType = 4;
    }

    public FeedAdItem(NativeAd ad, String place) {
        super(place);
        sdkAd = ad;
        adType = 8;
    }

    /**
     * This constructor leaves sdkAd unset, so sdkAd must be assigned before attach() or destroy()
     * for the instanceof checks to match.
     */
    public FeedAdItem(int platform, String place) {
        super(place);
        adType = platform;
    }

    @Override
    public void hide() {
        if (adContainer == null) {
            return;
        }
        AdViewHelper.hide(context, adContainer);
    }

    @Override
    public boolean canReplace() {
        // Only a type-1 ad whose interaction type is 4 is replaceable; any other SDK type returns
        // false.
        return sdkAd instanceof TTNativeExpressAd
                && ((TTNativeExpressAd) sdkAd).getInteractionType() == 4;
    }

    @Override
    public void dismiss() {
        onClosed();
    }

    @Override
    public void destroy() {
        context = null;
        // Type 4 has no branch here, so releasing a type-4 ad is left to super.destroy().
        if (adType == 1) {
            if (sdkAd instanceof TTNativeExpressAd) {
                ((TTNativeExpressAd) sdkAd).destroy();
            }
        } else if (adType == 2) {
            if (sdkAd instanceof NativeExpressADView) {
                ((NativeExpressADView) sdkAd).destroy();
            }
        } else if (adType == 7) {
            if (sdkAd instanceof FSFeedAD) {
                ((FSFeedAD) sdkAd).destroy();
            }
        } else if (adType == 8) {
            if (sdkAd instanceof NativeAd) {
                ((NativeAd) sdkAd).destroy();
            }
        }
        super.destroy();
    }

    @Override
    public View getAdContainer() {
        return adContainer;
    }

    @Override
    public void notifyError(int code, String msg) {
        // Errors and render notices are dropped when no listener is set.
        if (listener != null) {
            listener.onError(this, code, msg);
        }
    }

    @Override
    public void notifyRendered() {
        if (listener != null) {
            listener.onRendered(this);
        }
    }

    @Override
    public void setListener(AdEventListener adListener) {
        listener = adListener;
    }
}
