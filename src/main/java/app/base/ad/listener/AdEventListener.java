/*
 * Callbacks fired by a native ad view for user and render events. Implementers must supply all
 * five methods. EMPTY gives views a non-null listener that does nothing, so event dispatch needs
 * no null checks.
 */
package app.base.ad.listener;

import android.view.View;

import com.tencent.klevin.ads.ad.NativeAd;

/**
 * Events of a Klevin native ad view (BaseAdView): click, show, close and the render result.
 */
public interface AdEventListener {
    /**
     * Ignores every event.
     */
    AdEventListener EMPTY = new AdEventListener() {
        @Override
        public void onClicked(NativeAd ad, View view) {
        }

        @Override
        public void onShow(NativeAd ad) {
        }

        @Override
        public void onClose(View view) {
        }

        @Override
        public void onRenderSuccess(View view) {
        }

        @Override
        public void onRenderFail(NativeAd ad, int code, String message) {
        }
    };

    void onClicked(NativeAd ad, View view);

    void onShow(NativeAd ad);

    void onClose(View view);

    void onRenderSuccess(View view);

    /**
     * code and message describe the render failure for the given ad.
     */
    void onRenderFail(NativeAd ad, int code, String message);
}
