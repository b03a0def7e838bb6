/*
 * A static flag makes the service start once per process, because the flag resets when the process
 * dies. Callers are expected to check shouldStart before start.
 */
package app.keep.guard.process.monitor;

import android.content.Intent;

import com.wifi.free.business.clean.service.MonitorNotificationService;

import common.app.AppGlobals;

/**
 * Keeps the app's process alive through MonitorNotificationService, started once per process.
 */
public class ProcessMonitor {
    public static boolean started;

    public static boolean shouldStart() {
        return !started;
    }

    public static void start() {
        // start does not check the flag itself. The flag is set before startService, so even a
        // failed start counts as started.
        started = true;
        AppGlobals.context.startService(new Intent(AppGlobals.context, MonitorNotificationService.class));
    }
}
