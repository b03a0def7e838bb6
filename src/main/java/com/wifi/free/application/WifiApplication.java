/*
 * Application start-up, done in order. Globals and app info come first, because ConfigHolder and
 * later tasks read them. Then the ad config is filled from resources and stored in AdSdkManager
 * before any initSdk call reads it. AppStartupTask runs last, synchronously on the main thread.
 */
package com.wifi.free.application;

import android.app.Application;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import com.ludashi.ad.R;

import ad.config.AdConfig;
import ad.core.AdSdkManager;
import app.ad.common.util.ActivityHolder;
import app.ad.runtime.context.AppContextHolder;
import app.ad.runtime.data.config.ConfigHolder;
import common.app.AppGlobals;
import wifi.app.startup.AppStartupTask;

/**
 * The app: sets the globals, the app info, the ad config from res/values/ad_config.xml and the
 * activity tracking, starts the configured ad SDKs, then runs AppStartupTask.
 */
public class WifiApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, because services and tasks started later read AppGlobals.context.
        AppGlobals.context = this;
        AppGlobals.application = this;
        AppContextHolder.context = this;
        // A fresh AppInfo is made in each process, and later steps fill its fields.
        ActivityHolder.appInfo = new ActivityHolder.AppInfo();
        try {
            // If the lookup throws, versionCode keeps AppInfo's default and start-up continues.
            ActivityHolder.appInfo.versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        // ConfigHolder gets the same object, so later field changes on appInfo show there too.
        ConfigHolder.config.value = ActivityHolder.appInfo;

        Resources res = getResources();
        AdConfig config = new AdConfig();
        config.ttAppId = res.getString(R.string.ad_tt_app_id);
        config.gdtAppId = res.getString(R.string.ad_gdt_app_id);
        config.ksAppId = res.getString(R.string.ad_ks_app_id);
        config.torchAppId = res.getString(R.string.ad_torch_app_id);
        config.fxAppId = res.getString(R.string.ad_fx_app_id);
        config.klevinAppId = res.getString(R.string.ad_klevin_app_id);
        config.appName = res.getString(R.string.ad_app_name);
        config.debug = res.getBoolean(R.bool.ad_debug);
        config.allowShowNotify = res.getBoolean(R.bool.ad_allow_show_notify);
        config.ksDelayInit = res.getBoolean(R.bool.ad_ks_delay_init);
        config.feedSize = res.getInteger(R.integer.ad_feed_size);
        config.smallFeedSize = res.getInteger(R.integer.ad_small_feed_size);
        AdSdkManager manager = AdSdkManager.Holder.INSTANCE;
        // Must come before initSdk, which reads the ids from this config.
        manager.config = config;
        ActivityHolder.track(this);
        // initSdk starts only the types whose app id is set.
        for (int type : new int[]{1, 2, 4, 5, 7, 8}) {
            manager.initSdk(type);
        }

        // Runs after all SDK init calls have returned.
        AppStartupTask.INSTANCE.run();
    }
}
