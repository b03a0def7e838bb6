/*
 * Abstract full-screen video contract, the same as BaseAd plus canReplace(), which lets a subclass
 * say whether a shown ad may be swapped for another.
 */
package ad.base;

import android.app.Activity;

import ad.listener.FullScreenAdListener;

/**
 * Full-screen video ad: shown over an activity, its events told to a FullScreenAdListener.
 */
public abstract class FullScreenAdBase extends AdLifecycleTracker {
    public FullScreenAdBase(String placement) {
        super(placement);
    }

    public abstract boolean canReplace();

    public abstract void show(Activity activity);

    public abstract void setListener(FullScreenAdListener listener);
}
