/*
 * Starts WifiService through the app context unless the caller already holds a running instance.
 */
package app.wifi.main.service;

import android.content.Intent;

import com.wifi.free.service.WifiService;

import common.app.AppGlobals;

/**
 * Starts WifiService when no running instance is given.
 */
public class WifiServiceController {
    public static void start(WifiService running) {
        // A non-null instance means nothing is started.
        if (running == null) {
            AppGlobals.context.startService(new Intent(AppGlobals.context, WifiService.class));
        }
    }
}
