/*
 * Runnable posted by AdSdkManager for type 1 that logs the SDK version and starts the TT ad SDK
 * with the app id, name, debug and notification flags from the manager's current AdConfig.
 */
package ad.core;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import ad.bridge.SdkInitializer;
import ad.bridge.TtCustomController;
import ad.bridge.TtInitCallback;
import ad.config.AdConfig;
import common.app.AppGlobals;
import common.log.AdLogger;

/**
 * 初始化穿山甲SDK任务
 */
public class TtInitTask implements Runnable {
    public final AdSdkManager manager;

    public TtInitTask(AdSdkManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        SdkInitializer initializer = new SdkInitializer();
        // Read at run time, so the config in place when the task runs is used, and it must be
        // non-null.
        AdConfig adConfig = manager.config;
        AdSdkManager.TtCallback cb = new AdSdkManager.TtCallback() {

        };
        AdLogger.debug("ad_log", "init tt " + TTAdSdk.getAdManager().getSDKVersion());
        // The same initializer backs both the custom controller and the init callback.
        TTAdSdk.init(AppGlobals.context,
                new TTAdConfig.Builder()
                        .debug(adConfig.debug)
                        .appId(adConfig.ttAppId)
                        .appName(adConfig.appName)
                        .titleBarTheme(0)
                        .allowShowNotify(adConfig.allowShowNotify)//是否允许sdk展示通知栏提示
                        .directDownloadNetworkType(4)//允许直接下载的网络状态集合
                        .customController(new TtCustomController(initializer))
                        .build(),
                new TtInitCallback(initializer, cb));
    }

}
