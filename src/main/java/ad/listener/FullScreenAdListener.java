/*
 * Callback contract that InterstitialAdWrapper drives: onClick fires on the first click only,
 * while onClose fires on every close.
 */
package ad.listener;

import ad.base.AdLifecycleTracker;

/**
 * Events of a full-screen video or interstitial ad.
 */
public interface FullScreenAdListener {
    void onShow(AdLifecycleTracker ad);

    void onClick(AdLifecycleTracker ad);

    void onClose(AdLifecycleTracker ad);

    void onComplete(AdLifecycleTracker ad);

    void onSkip(AdLifecycleTracker ad);
}
