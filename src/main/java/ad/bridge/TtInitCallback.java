/*
 * Pangle init callback built with the initializer and the manager callback. Its handlers act on
 * the shared AdSdkManager instance through its Holder and log under the ad_log tag.
 */
package ad.bridge;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import ad.core.AdSdkManager;
import common.log.AdLogger;

/**
 * Answers the Pangle init: on success type 1 is recorded as initialized on the manager; a failure
 * is only logged, so a later initSdk(1) tries again.
 */
public class TtInitCallback implements TTAdSdk.InitCallback {
    public final SdkInitializer initializer;
    public final AdSdkManager.TtCallback callback;

    public TtInitCallback(SdkInitializer initializer, AdSdkManager.TtCallback callback) {
        this.initializer = initializer;
        this.callback = callback;
    }

    @Override
    public void success() {
        AdLogger.debug("ad_log", "init tt success");
        // Key 1 matches the adType 1 that the wrappers give Pangle ads.
        AdSdkManager.Holder.INSTANCE.initialized.put(1, true);
    }

    @Override
    public void fail(int code, String message) {
        AdLogger.debug("ad_log", "init tt fail", code, message);
    }
}
