/*
 * Abstract interstitial contract over AdLifecycleTracker; InterstitialAdWrapper implements it for
 * two SDKs and feeds the listener into its show, click and close handling.
 */
package ad.base;

import android.app.Activity;

import ad.listener.FullScreenAdListener;

/**
 * Interstitial ad: shown over an activity, its events told to a FullScreenAdListener.
 */
public abstract class BaseAd extends AdLifecycleTracker {
    public BaseAd(String placement) {
        super(placement);
    }

    public abstract void show(Activity activity);

    public abstract void setListener(FullScreenAdListener listener);
}
