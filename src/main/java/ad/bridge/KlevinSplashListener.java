/*
 * Translates SplashAd listener events into calls on the owning SplashAdHolder, logging each with
 * the holder's placement. A show maps to onShown and a click to onClicked, while error, skip and
 * close all end in onClosed, so the holder handles a failed splash the same way as a closed one.
 */
package ad.bridge;

import com.tencent.klevin.ads.ad.SplashAd;
import common.log.AdLogger;


public class KlevinSplashListener implements SplashAd.SplashAdListener {
    public final SplashAdHolder owner;

    public KlevinSplashListener(SplashAdHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onAdShow() {
        AdLogger.d("ad_log", "yky " + owner.placement + " show");
        owner.onShown();
    }

    @Override
    public void onAdError(int code, String message) {
        AdLogger.d("ad_log", "yky " + owner.placement + " show error");
        owner.onClosed();
    }

    @Override
    public void onAdClick() {
        AdLogger.d("ad_log", "yky " + owner.placement + " click");
        owner.onClicked();
    }

    @Override
    public void onAdSkip() {
        AdLogger.d("ad_log", "yky " + owner.placement + " skip");
        owner.onClosed();
    }

    @Override
    public void onAdClosed() {
        AdLogger.d("ad_log", "yky " + owner.placement + " skip");
        owner.onClosed();
    }
}
