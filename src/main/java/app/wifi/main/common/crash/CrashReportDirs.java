/*
 * Resolves the app-private crash report directory, which Android's getDir creates if it is
 * missing.
 */
package app.wifi.main.common.crash;

import android.content.Context;

import java.io.File;

import common.app.AppGlobals;

/**
 * The crash report dir whose reports go out through CrashReportTask.
 */
public class CrashReportDirs {
    public static File getDir() {
        return AppGlobals.context.getDir("crash_report", Context.MODE_PRIVATE);
    }
}
