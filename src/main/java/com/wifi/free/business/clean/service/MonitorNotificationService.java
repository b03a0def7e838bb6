/*
 * A started-only service: onBind returns null so clients cannot bind, and it holds no logic of its
 * own.
 */
package com.wifi.free.business.clean.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The process monitor's service; start-up toggles its component off and on.
 */
public class MonitorNotificationService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
