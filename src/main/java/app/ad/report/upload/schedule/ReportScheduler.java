/*
 * Static, unsynchronized flags shared by all callers. initReport has to come before startReport
 * for reporting to count as started.
 */
package app.ad.report.upload.schedule;

import app.ad.common.stat.listener.GuideAdStatListener;
import app.ad.common.util.ActivityHolder;

/**
 * State of the statistic reports: set up, started, the app version they carry and the listener
 * the guide ads report to.
 */
public class ReportScheduler {
    public static boolean initialized;
    public static boolean started;
    public static int version;
    public static GuideAdStatListener guideAdListener;

    public static void initReport() {
        initialized = true;
    }

    /**
     * Starts only once set up.
     */
    public static void startReport() {
        // If startReport is called before initReport, started stays false, and a later initReport
        // does not flip it; startReport must be called again.
        started = initialized;
    }

    /**
     * After an install or upgrade, reports carry the current version.
     */
    public static void refresh() {
        // Reads ActivityHolder.appInfo, so this needs WifiApplication to have created it first.
        version = ActivityHolder.appInfo.versionCode;
    }
}
