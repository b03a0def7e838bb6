package ad.feed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.klevin.ads.ad.NativeAd;

import app.base.ad.listener.AdEventListener;

/**
 * Forwards NativeAd interaction and dislike events to interactionListener.
 */
public abstract class BaseAdView extends FrameLayout implements NativeAd.AdInteractionListener, NativeAd.AdDislikeListener {
    public NativeAd nativeAd;
    /**
     * Defaults to EMPTY, so the forwarding methods never need null checks.
     */
    public AdEventListener interactionListener = AdEventListener.EMPTY;

    public BaseAdView(Context context) {
        super(context);
        // This runs inside the super constructor, before subclass field initializers. Fields
        // assigned in initView must have no initializer, or they are reset afterwards.
        initView(context);
    }

    /**
     * init self
     */
    public abstract void initView(Context context);

    /**
     * set loaded ad for this view
     */
    public abstract void bindAd(NativeAd nativeAd, int containerWidth);

    // called once the ad has been bound to this view
    public void onBindComplete(){

    }


    @Override
    public void onAdClick(NativeAd ad, View view) {
        interactionListener.onClicked(ad, view);
    }

    @Override
    public void onAdShow(NativeAd ad) {
        interactionListener.onShow(ad);
    }

    @Override
    public void onAdError(NativeAd ad, int code, String message) {
        interactionListener.onRenderFail(ad, code, message);
    }

    @Override
    public void onAdDislike(View view) {
        interactionListener.onClose(view);
    }

    public void setInteractionListener(AdEventListener interactionListener) {
        // Null maps to EMPTY, so interactionListener is never null.
        if (interactionListener == null) {
            interactionListener = AdEventListener.EMPTY;
        }
        this.interactionListener = interactionListener;
    }
}
