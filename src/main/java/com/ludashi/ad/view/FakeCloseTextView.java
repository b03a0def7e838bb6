/*
 * A TextView that stores two settings, vertical and touchCallback. This class never reads either
 * one, so they affect only code that reads them from outside.
 */
package com.ludashi.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The ad layer's button text. vertical marks a button whose text runs one character per line.
 */
public class FakeCloseTextView extends TextView {
    public boolean vertical;
    public TouchCallback touchCallback;

    public FakeCloseTextView(Context context) {
        super(context);
    }

    public FakeCloseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stores the flag without relayout or invalidate.
     */
    public void setVertical(boolean vertical) {
        this.vertical = vertical;
    }

    /**
     * TouchCallback declares no methods, so the stored callback gives this view nothing to call.
     */
    public void setTouchCallback(TouchCallback callback) {
        touchCallback = callback;
    }

    /**
     * What the button tells about touches on it.
     */
    public interface TouchCallback {
    }
}
