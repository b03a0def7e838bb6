/*
 * Delegates dp-to-pixel conversion to ActivityHolder.dpToPx, adding nothing of its own.
 */
package app.base.common.util;

import android.content.Context;

import app.ad.common.util.ActivityHolder;

/**
 * Display size conversions.
 */
public class DisplayUtil {
    public static int dp2px(Context context, float dp) {
        return ActivityHolder.dpToPx(context, dp);
    }
}
