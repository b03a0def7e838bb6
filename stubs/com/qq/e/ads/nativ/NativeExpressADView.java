package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the GDT ad SDK's NativeExpressADView: a view that render fills with a plain View.
 */
public class NativeExpressADView extends FrameLayout {
    public boolean destroyed;

    public NativeExpressADView(Context context) {
        super(context);
    }

    /**
     * Adds an empty View, unlike GDT's rendered ad.
     */
    public void render() {
        addView(new View(getContext()));
    }

    public void destroy() {
        destroyed = true;
    }
}
