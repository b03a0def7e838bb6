/*
 * Declares the splash-ad contract on top of AdLifecycleTracker. The public deadline field is the
 * only state it adds; showing, expiry and callback wiring are all left to subclasses.
 */
package ad.base;

import android.app.Activity;
import android.view.ViewGroup;

import app.sdk.ad.callback.SplashAdCallback;

/**
 * Splash ad: shown into a container, its events told to a SplashAdCallback.
 */
public abstract class AdData extends AdLifecycleTracker {
    /**
     * elapsedRealtime by which the splash should show, from the channel timeout.
     */
    public long deadline;

    public AdData(String placement) {
        super(placement);
    }

    public abstract void setCallback(SplashAdCallback callback);

    /**
     * How the expiry time is measured is up to each subclass; this class neither reads nor
     * compares it.
     */
    public abstract void setExpireTime(long expireTime);

    public abstract void showAd(Activity activity, ViewGroup container);

    public abstract void onShowReady();
}
