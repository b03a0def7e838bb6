/*
 * Adapts KsSplashScreenAd interaction events to the owning SplashAdHolder. Show start goes to
 * onShown and a click to onClicked, while show error, show end and skip each call onClosed. The
 * three download-tips dialog callbacks are empty, so those dialogs never change the holder's
 * state.
 */
package ad.bridge;

import com.kwad.sdk.api.KsSplashScreenAd;

import ad.core.AdSdkManager;
import common.log.AdLogger;

public class KsSplashListener implements KsSplashScreenAd.SplashScreenAdInteractionListener {
    public final SplashAdHolder owner;

    public KsSplashListener(SplashAdHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked() {
        AdLogger.d("ad_log", "ks " + owner.placement + " clicked");
        AdSdkManager.Holder.INSTANCE.adService.setDebug(true);
        owner.onClicked();
    }

    @Override
    public void onAdShowError(int code, String message) {
        AdLogger.d("ad_log", "ks " + owner.placement + " show error");
        owner.onClosed();
    }

    @Override
    public void onAdShowStart() {
        AdLogger.d("ad_log", "ks " + owner.placement + " show");
        owner.onShown();
    }

    @Override
    public void onAdShowEnd() {
        AdLogger.d("ad_log", "ks " + owner.placement + " skip");
        // Show end and skip both call onClosed, and the holder's onClosed has no guard, so if both
        // fire the close is reported twice.
        owner.onClosed();
    }

    @Override
    public void onSkippedAd() {
        AdLogger.d("ad_log", "ks " + owner.placement + " skip");
        owner.onClosed();
    }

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
