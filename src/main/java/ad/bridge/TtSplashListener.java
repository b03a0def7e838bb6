/*
 * Passes TTSplashAd interaction events to the owning SplashAdHolder and keeps the ad so the click
 * handler can read its interaction type. A show stores the SDK-provided view on the holder before
 * calling onShown and onShowReady, so the callback receives that view. Skip and time-over both
 * close the ad.
 */
package ad.bridge;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;

import ad.core.AdSdkManager;
import common.log.AdLogger;

public class TtSplashListener implements TTSplashAd.AdInteractionListener {
    public final SplashAdHolder owner;
    public final TTSplashAd ad;

    public TtSplashListener(SplashAdHolder owner, TTSplashAd ad) {
        this.owner = owner;
        this.ad = ad;
    }

    @Override
    public void onAdClicked(View view, int type) {
        AdLogger.d("ad_log", "tt " + owner.placement + " clicked");
        // Passes true only when getInteractionType() returns 4, then forwards the click.
        AdSdkManager.Holder.INSTANCE.adService.setDebug(ad.getInteractionType() == 4);
        owner.onClicked();
    }

    @Override
    public void onAdShow(View view, int type) {
        AdLogger.d("ad_log", "tt " + owner.placement + " show");
        owner.view = view;
        owner.onShown();
        owner.onShowReady();
    }

    @Override
    public void onAdSkip() {
        AdLogger.d("ad_log", "tt " + owner.placement + " skip");
        owner.onClosed();
    }

    @Override
    public void onAdTimeOver() {
        AdLogger.d("ad_log", "tt " + owner.placement + " skip");
        owner.onClosed();
    }
}
