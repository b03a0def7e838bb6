package ad.bridge;

import com.tencent.klevin.ads.ad.SplashAd;

import app.common.text.outline.StringOutline;

/**
 * Bridges Klevin splash events. Error, skip and close all reach onClosed, so more than one of them
 * reports a close each time. This listener never sets the holder's view.
 */
public class KlevinSplashListener implements SplashAd.SplashAdListener {
    public final SplashAdHolder owner;

    public KlevinSplashListener(SplashAdHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onAdShow() {
        StringOutline.appendAndLog(StringOutline.newBuilder("yky "), owner.placement, " show", "ad_log");
        owner.onShown();
    }

    @Override
    public void onAdError(int i, String s) {
        StringOutline.appendAndLog(StringOutline.newBuilder("yky "), owner.placement, " show error", "ad_log");
        owner.onClosed();
    }

    @Override
    public void onAdClick() {
        StringOutline.appendAndLog(StringOutline.newBuilder("yky "), owner.placement, " click", "ad_log");
        // Unlike the other click handlers, this one leaves the AdService debug flag untouched.
        owner.onClicked();
    }

    @Override
    public void onAdSkip() {
        StringOutline.appendAndLog(StringOutline.newBuilder("yky "), owner.placement, " skip", "ad_log");
        owner.onClosed();
    }

    @Override
    public void onAdClosed() {
        StringOutline.appendAndLog(StringOutline.newBuilder("yky "), owner.placement, " skip", "ad_log");
        owner.onClosed();
    }
}
