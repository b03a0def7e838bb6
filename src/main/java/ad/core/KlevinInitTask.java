/*
 * Runnable posted by AdSdkManager for type 8 that builds a Klevin config from the manager's
 * current AdConfig and starts the Klevin SDK.
 */
package ad.core;

import com.tencent.klevin.KlevinConfig;
import com.tencent.klevin.KlevinManager;

import ad.bridge.KlevinInitListener;
import ad.bridge.KlevinOaidController;
import ad.bridge.SdkInitializer;
import ad.config.AdConfig;
import common.app.AppGlobals;

/**
 * 初始化SDK任务
 */
public class KlevinInitTask implements Runnable {
    public final AdSdkManager manager;

    public KlevinInitTask(AdSdkManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        SdkInitializer initializer = new SdkInitializer();
        // Config is read when the task runs, not when it is posted, so whatever config is in place
        // then is used, and it must be non-null.
        AdConfig adConfig = manager.config;
        String appId = adConfig.klevinAppId;
        boolean debugMode = adConfig.debug;
        AdSdkManager.KlevinCallback cb = new AdSdkManager.KlevinCallback() {

        };
        KlevinConfig.Builder builder =
                new KlevinConfig.Builder()
                        .appId(appId)
                        .debugMode(debugMode)
                        .directDownloadNetworkType(31)   // 直接下载资源的网络类型。
                        .customController(new KlevinOaidController(initializer, cb));

        KlevinManager.init(AppGlobals.context, builder.build(), new KlevinInitListener(initializer, cb));
    }

}
