/*
 * Process-wide static holders that stay null until something assigns them.
 */
package common.app;

import android.app.Application;
import android.content.Context;

/**
 * The application and its context, set by WifiApplication at start.
 */
public class AppGlobals {
    public static Context context;
    public static Application application;
}
