/*
 * A Runnable that carries one report string and, when run, hands it over with the crash dir and
 * its counter prefs file.
 */
package app.wifi.main.common.crash;

import app.ad.common.util.ActivityHolder;

/**
 * Sends a crash report from CrashReportDirs, counted in the "pref_crash_report" file.
 */
public class CrashReportTask implements Runnable {
    public final String report;

    public CrashReportTask(String report) {
        this.report = report;
    }

    @Override
    public void run() {
        ActivityHolder.sendCrashReport(report, CrashReportDirs.getDir(), "pref_crash_report");
    }
}
