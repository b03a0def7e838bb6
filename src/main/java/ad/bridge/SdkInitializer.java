/*
 * Init helpers for the SDKs the manager delegates. initKs starts Kuaishou at once from AdConfig
 * values and the app context, and initTorch only logs its arguments.
 */
package ad.bridge;

import com.kwad.sdk.api.KsAdSDK;

import ad.config.AdConfig;
import common.app.AppGlobals;
import common.log.AdLogger;

/**
 * Starts the SDKs that AdSdkManager does not start itself (Kuaishou, torch); the TT and Klevin
 * init tasks hand one to their controller and callback.
 */
public class SdkInitializer {
    /**
     * Starts the Kuaishou SDK with the config's app id and name.
     */
    public void initKs(AdConfig config) {
        // Reads AppGlobals.context, so that must be set first; config.debug goes straight through
        // as the SDK's debug flag.
        KsAdSDK.init(AppGlobals.context, config.ksAppId, config.appName, config.debug);
    }

    /**
     * No torch SDK is part of the app: the init is only logged. AdSdkManager keeps the app id as
     * its channel code.
     */
    public void initTorch(String appId, boolean debug, Object option) {
        AdLogger.debug("ad_log", "init torch", appId, debug, option);
    }

    /**
     * The ad type tag AdSdkManager.getHelper hands out.
     */
    public static class TagHelper implements AdTypeTag {
    }
}
