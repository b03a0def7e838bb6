/*
 * Static process-wide state: the start flag and a handler bound to the main looper.
 */
package app.wifi.main.flags;

import android.os.Handler;
import android.os.Looper;

import wifi.app.startup.WifiServiceStarter;

/**
 * Once-per-process start-up state and the main-thread handler whose message 1001 starts the wifi
 * service.
 */
public class AppInitFlags {
    public static boolean started;
    public static final HandlerHolder handlerHolder = new HandlerHolder();

    public static class HandlerHolder {
        /**
         * Built when AppInitFlags first loads; getMainLooper ties the handler to the main thread
         * whatever thread creates it.
         */
        public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == 1001) {
                WifiServiceStarter.INSTANCE.run();
            }
            // Returning true marks every message as handled, including ones other than 1001, which
            // are dropped.
            return true;
        });
    }
}
