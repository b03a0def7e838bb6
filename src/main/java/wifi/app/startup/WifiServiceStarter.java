/*
 * Runnable singleton that starts the WifiService instance through WifiServiceController, but only
 * below API level O (Android 8.0); on O and later, run does nothing.
 */
package wifi.app.startup;

import android.os.Build;

import com.wifi.free.service.WifiService;

import app.wifi.main.service.WifiServiceController;

public final class WifiServiceStarter implements Runnable {
    public static final WifiServiceStarter INSTANCE;

    static {
        INSTANCE = new WifiServiceStarter();
    }

    @Override
    public final void run() {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            WifiServiceController.start(WifiService.getInstance());
        }
    }
}
