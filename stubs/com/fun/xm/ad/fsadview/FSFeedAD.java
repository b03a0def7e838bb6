package com.fun.xm.ad.fsadview;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the Fun ad SDK's FSFeedAD: a view that render fills with a plain View.
 */
public class FSFeedAD extends FrameLayout {
    public boolean destroyed;

    public FSFeedAD(Context context) {
        super(context);
    }

    public void render() {
        addView(new View(getContext()));
    }

    public void destroy() {
        destroyed = true;
    }
}
