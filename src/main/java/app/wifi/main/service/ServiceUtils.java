/*
 * Answers from the package manifest alone, without starting or binding the service.
 */
package app.wifi.main.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.wifi.free.business.clean.service.MonitorNotificationService;

/**
 * Whether the app's package declares MonitorNotificationService (enabled or not).
 */
public class ServiceUtils {
    public static boolean isSupported(Context context) {
        try {
            context.getPackageManager().getServiceInfo(new ComponentName(context, MonitorNotificationService.class),
                    PackageManager.MATCH_DISABLED_COMPONENTS);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // Thrown only when the package does not declare the service.
            return false;
        }
    }
}
