/*
 * Klevin init callback built with the initializer and the manager callback. Its result handlers
 * act on the shared AdSdkManager instance through its Holder and log under the ad_log tag.
 */
package ad.bridge;

import com.tencent.klevin.listener.InitializationListener;

import ad.core.AdSdkManager;
import common.log.AdLogger;

/**
 * Answers the Klevin init: on success type 8 is recorded as initialized on the manager; an error
 * is only logged, so a later initSdk(8) tries again.
 */
public class KlevinInitListener implements InitializationListener {
    public final SdkInitializer initializer;
    public final AdSdkManager.KlevinCallback callback;

    public KlevinInitListener(SdkInitializer initializer, AdSdkManager.KlevinCallback callback) {
        this.initializer = initializer;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        AdLogger.debug("ad_log", "init yky success");
        // Key 8 matches the adType 8 that the wrappers give Klevin ads.
        AdSdkManager.Holder.INSTANCE.initialized.put(8, true);
    }

    @Override
    public void onError(int code, String message) {
        AdLogger.debug("ad_log", "init yky fail", code, message);
    }
}
