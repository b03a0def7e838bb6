/*
 * A Runnable that does two independent steps with no checks, so running it twice just repeats
 * both.
 */
package app.ad.task.init;

import app.ad.common.pref.PrefUtils;
import app.ad.report.upload.schedule.ReportScheduler;
import wifi.app.startup.GuideAdReporter;

/**
 * Start-up work left until device and channel are set: registers the guide-ad statistic listener
 * and, the start-up's "update" event being sent, sets "update_result" so later starts don't send it.
 */
public class DelayedInitTask implements Runnable {
    @Override
    public void run() {
        ReportScheduler.guideAdListener = GuideAdReporter.INSTANCE;
        // The third argument is the prefs file name, "app".
        PrefUtils.putBoolean("update_result", true, "app");
    }
}
