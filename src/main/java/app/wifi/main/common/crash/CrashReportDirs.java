package app.wifi.main.common.crash;

import java.io.File;

import common.app.AppGlobals;

/**
 * The crash report dir whose reports go out through CrashReportTask.
 */
public class CrashReportDirs {
    public static File getDir() {
        return AppGlobals.context.getDir("crash_report", 0);
    }
}
