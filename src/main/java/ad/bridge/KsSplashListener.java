package ad.bridge;

import com.kwad.sdk.api.KsSplashScreenAd;

import app.common.text.outline.StringOutline;
import ad.core.AdSdkManager;

/**
 * Bridges Kuaishou splash events. Show error, show end and skip each call onClosed, which has no
 * guard. Any of them arriving after another reports a second close.
 */
public class KsSplashListener implements KsSplashScreenAd.SplashScreenAdInteractionListener {
    public final SplashAdHolder owner;

    public KsSplashListener(SplashAdHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked() {
        StringOutline.appendAndLog(StringOutline.newBuilder("ks "), owner.placement, " clicked", "ad_log");
        AdSdkManager.Holder.INSTANCE.adService.setDebug(true);
        owner.onClicked();
    }

    @Override
    public void onAdShowError(int i, String s) {
        StringOutline.appendAndLog(StringOutline.newBuilder("ks "), owner.placement, " show error", "ad_log");
        // A show error is reported as a close, not as a failure.
        owner.onClosed();
    }

    @Override
    public void onAdShowStart() {
        StringOutline.appendAndLog(StringOutline.newBuilder("ks "), owner.placement, " show", "ad_log");
        owner.onShown();
    }

    @Override
    public void onAdShowEnd() {
        StringOutline.appendAndLog(StringOutline.newBuilder("ks "), owner.placement, " skip", "ad_log");
        owner.onClosed();
    }

    @Override
    public void onSkippedAd() {
        StringOutline.appendAndLog(StringOutline.newBuilder("ks "), owner.placement, " skip", "ad_log");
        owner.onClosed();
    }

    /**
     * The download-tips dialog events are ignored.
     */
    @Override
    public void onDownloadTipsDialogShow() {

    }

    @Override
    public void onDownloadTipsDialogDismiss() {

    }

    @Override
    public void onDownloadTipsDialogCancel() {

    }
}
