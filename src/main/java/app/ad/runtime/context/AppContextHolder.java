/*
 * A static slot holding the Application; it stays null until WifiApplication.onCreate sets it.
 */
package app.ad.runtime.context;

import android.content.Context;

/**
 * The context the ad runtime works with, set by WifiApplication.
 */
public class AppContextHolder {
    public static Context context;
}
