/*
 * One-shot startup routine that handles install and upgrade bookkeeping, installs the ad service
 * and starts the rest of app initialization. It keeps a data version in the app preferences. When
 * the installed version code is higher, it records an upgrade and resets the stored ad-config
 * update times to 0. It assigns AdServiceImpl to AdSdkManager before posting AdConfigLoader, which
 * reads that service. It then starts the process monitor, schedules DelayedInitTask, toggles the
 * notification monitor service and sends pending crash reports from two locations, each with its
 * own rate limit.
 */
package wifi.app.startup;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.wifi.free.business.clean.service.MonitorNotificationService;

import app.ad.common.pref.PrefUtils;
import app.ad.common.thread.Dispatcher;
import app.ad.common.util.ActivityHolder;
import ad.core.AdSdkManager;
import app.ad.report.upload.schedule.ReportScheduler;
import app.ad.runtime.context.AppContextHolder;
import app.ad.runtime.track.EventTracker;
import app.ad.task.init.DelayedInitTask;
import common.app.AppGlobals;
import app.keep.guard.process.monitor.ProcessMonitor;

import java.io.File;
import java.util.concurrent.ThreadPoolExecutor;

import app.wifi.main.common.crash.CrashReportDirs;
import app.wifi.main.common.crash.CrashReportTask;
import app.wifi.main.common.events.AppEvent;
import app.wifi.main.flags.AppInitFlags;
import app.wifi.main.service.ServiceUtils;

public final class AppStartupTask implements Runnable {
    public static final AppStartupTask INSTANCE;

    static {
        INSTANCE = new AppStartupTask();
    }

    @Override
    public final void run() {
        ThreadPoolExecutor executor = ExecutorHolder.executor;
        // First run only: storing the current version code as dataver makes the upgrade check
        // below see equal versions and skip.
        if(!PrefUtils.getBoolean("installed", false, "app")) {
            PrefUtils.putBoolean("installed", true, "app");
            PrefUtils.putInt("dataver", ActivityHolder.appInfo.versionCode, "app");
            ReportScheduler.refresh();
        }

        // The install event is sent only when the flag is false in both the app store and the
        // default store; the install time is saved in the default store.
        if(!PrefUtils.getBoolean("indtalled_statis", false, "app")) {
            if(!PrefUtils.getBoolean("indtalled_statis", false)) {
                EventTracker.getInstance().track("app", "inst");
                ActivityHolder.appInfo.recordInstall();
                PrefUtils.putLong("indtalled_time", System.currentTimeMillis(), null);
            }
        }

        // Example: dataver 5 with versionCode 6 tracks alive, stores 6 and writes update_result
        // false, so the check below then tracks update. A dataver of 0 skips this block.
        int dataVersion = PrefUtils.getInt("dataver", 0, "app");
        if(dataVersion > 0) {
            if(dataVersion < ActivityHolder.appInfo.versionCode) {
                EventTracker.getInstance().track("app", "alive");
                PrefUtils.putBoolean("update_result", false, "app");
                PrefUtils.putInt("dataver", ActivityHolder.appInfo.versionCode, "app");
                ReportScheduler.refresh();
                PrefUtils.putLong("last_pull_ldsadsconfig_time_ad_limit_count", 0, null);
                PrefUtils.putLong("last_update_time_adExtraConfig", 0, "ad_configs_file");
                PrefUtils.putLong("last_update_time_adPosConfig", 0, "ad_configs_file");
                PrefUtils.putLong("last_update_time_adTypeConfig", 0, "ad_configs_file");
                PrefUtils.putLong("last_update_time_frontAdTypeConfig", 0, "ad_configs_file");
            }
        }

        // update_result defaults to true, so update is tracked only when false was stored, as the
        // upgrade branch does.
        if(!PrefUtils.getBoolean("update_result", true, "app")) {
            EventTracker.getInstance().track("app", "update");
        }

        AdSdkManager manager = AdSdkManager.Holder.INSTANCE;
        // The service must be in place before AdConfigLoader runs, because that loader reads type
        // configs from manager.adService.
        AdServiceImpl service = new AdServiceImpl();
        manager.adService = service;
        Dispatcher.post(AdConfigLoader.INSTANCE);

        // The flag lets message 1001 go out at most once per process; if the context is null, the
        // flag is still set and the message is not sent.
        if(!AppInitFlags.started) {
            AppInitFlags.started = true;
            if(AppContextHolder.context != null) {
                AppInitFlags.handlerHolder.handler.sendEmptyMessage(1001);
            }
        }

        if(ProcessMonitor.shouldStart()) {
            ProcessMonitor.start();
        }

        Dispatcher.post(new AppEvent(false));

        AppGlobals.context = AppGlobals.application;
        ActivityHolder.initDevice(AppGlobals.application);
        ActivityHolder.initChannel(AppGlobals.application);
        Runnable initTask = new DelayedInitTask();
        Dispatcher.mainHandler.postDelayed(initTask, 100);

        if(ServiceUtils.isSupported(AppGlobals.application)) {
            // Disables the service component, then enables it again
            PackageManager packageManager = AppGlobals.application.getPackageManager();
            ComponentName component = new ComponentName(AppGlobals.application, MonitorNotificationService.class);
            // DONT_KILL_APP, so the toggle doesn't stop the app.
            packageManager.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            packageManager.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        }

        // A previous report with hoursSince at 0 or less and a count of 10 or more blocks sending;
        // for example, a count of 10 within the hour skips, while a positive hoursSince always
        // allows.
        if(ActivityHolder.shouldReportCrash()) {
            long lastReportTime = PrefUtils.getLong("last_report_crash_time", 0);
            boolean canReport = true;
            if(lastReportTime != 0) {
                if(ActivityHolder.hoursSince(lastReportTime) <= 0) {
                    if(PrefUtils.getInt("report_crash_count", 0) >= 10) {
                        canReport = false;
                    }
                }
            }

            if(canReport) {
                File reportFile = new File(ActivityHolder.getDir(), "crash_report");
                String report = ActivityHolder.readFile(reportFile);
                String reported = ActivityHolder.readFile(new File(ActivityHolder.getDir(), "crash_reported"));
                // A report is sent only when it is non-empty and differs from the crash_reported
                // text; otherwise crash_report is deleted so already sent text is not resent.
                if(!TextUtils.isEmpty(report) && !TextUtils.equals(report, reported)) {
                    ActivityHolder.sendCrashReport(report);
                }
                else {
                    ActivityHolder.deleteFile(reportFile);
                }
            }
        }

        // The same rate limit and comparison are repeated against the pref_crash_report store and
        // the CrashReportDirs files, but the send is posted as a CrashReportTask.
        EventTracker.getInstance().track("app", "main");
        long lastCrashReportTime = PrefUtils.getLong("last_report_crash_time", 0, "pref_crash_report");
        boolean canReportCrash = true;
        if(lastCrashReportTime != 0) {
            if(ActivityHolder.hoursSince(lastCrashReportTime) <= 0) {
                if(PrefUtils.getInt("report_crash_count", 0, "pref_crash_report") >= 10) {
                    canReportCrash = false;
                }
            }
        }

        if(canReportCrash) {
            File crashFile = new File(CrashReportDirs.getDir(), "crash_report");
            String crashReport = ActivityHolder.readFile(crashFile);
            String reportedCrash = ActivityHolder.readFile(new File(CrashReportDirs.getDir(), "crash_reported"));
            if(!TextUtils.isEmpty(crashReport) && !TextUtils.equals(crashReport, reportedCrash)) {
                Dispatcher.post(new CrashReportTask(crashReport));
            }
            else {
                ActivityHolder.deleteFile(crashFile);
            }
        }
    }
}
