/*
 * A singleton with no fields of its own. The running cpm total lives in preferences, so it
 * survives restarts.
 */
package app.hideicon;

import android.os.Build;

import app.ad.common.pref.PrefUtils;

/**
 * Hiding the launcher icon, and the cpm of shown ads it is weighed against, summed in the
 * "hide_icon" prefs file under "cpm_total".
 */
public class HideIconManager {
    public static final HideIconManager INSTANCE = new HideIconManager();

    public static HideIconManager getInstance() {
        return INSTANCE;
    }

    /**
     * From Android 10 (API 29) launchers show every app's icon, so hiding works only below it.
     */
    public static boolean isHideSupported() {
        // Evaluated on each call from the running device's SDK level.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
    }

    public void recordCpm(int cpm) {
        long total = PrefUtils.getLong("cpm_total", 0L, "hide_icon");
        // Adds to the stored total as a long. For example, a total of 120 plus cpm 35 stores 155,
        // and a negative cpm lowers the total.
        PrefUtils.putLong("cpm_total", total + cpm, "hide_icon");
    }
}
