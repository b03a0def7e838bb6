/*
 * Declares the abstract feed-ad contract on top of AdLifecycleTracker. Subclasses attach to a
 * context, expose the view to render, report render success or failure, and route events to the
 * listener given by setListener.
 */
package ad.base;

import android.content.Context;
import android.view.View;

import ad.listener.AdEventListener;

/**
 * Feed ad: attached to a context, rendered into a container, its events told to an
 * AdEventListener.
 */
public abstract class AdBase extends AdLifecycleTracker {
    public AdBase(String placement) {
        super(placement);
    }

    public abstract void attach(Context context);

    public abstract boolean canReplace();

    public abstract View getAdContainer();

    public abstract void notifyError(int code, String msg);

    public abstract void notifyRendered();

    public abstract void setListener(AdEventListener listener);
}
