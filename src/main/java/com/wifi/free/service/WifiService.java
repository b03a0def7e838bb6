/*
 * Android service that keeps the running instance in a static field from onCreate until onDestroy,
 * so getInstance returns null before creation and after destruction; binding returns null, so
 * clients cannot bind.
 */
package com.wifi.free.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The app's wifi service; getInstance is the running one, or null.
 */
public class WifiService extends Service {
    private static WifiService instance;

    public static WifiService getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public void onDestroy() {
        instance = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
