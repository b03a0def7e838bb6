/*
 * Splash ad events, each carrying the AdData it concerns.
 */
package app.sdk.ad.callback;

import android.view.View;

import ad.base.AdData;

/**
 * Events of a splash ad (SplashAdHolder); onShowReady hands over the view that shows it.
 */
public interface SplashAdCallback {
    void onShown(AdData ad);

    void onClicked(AdData ad);

    void onClosed(AdData ad);

    void onShowReady(AdData ad, View view);
}
