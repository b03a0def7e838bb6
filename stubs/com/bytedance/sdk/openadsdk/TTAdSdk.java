package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the Pangle ad SDK's entry TTAdSdk: init keeps the context and config and answers
 * the callback (success with an app id, fail without); getAdManager gives the one ad manager.
 */
public class TTAdSdk {
    public static Context context;
    public static TTAdConfig config;
    public static final AdManager manager = new AdManager();

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        TTAdSdk.context = context;
        TTAdSdk.config = config;
        if (config.appId == null || config.appId.isEmpty()) {
            callback.fail(-1, "app id is empty");
        } else {
            callback.success();
        }
    }

    public static AdManager getAdManager() {
        return manager;
    }

    public interface InitCallback {
        void success();

        void fail(int code, String message);
    }

    /**
     * The ad manager: the SDK version and a new TTAdNative per call.
     */
    public static class AdManager {
        /**
         * This stub returns a fixed text, unlike the Pangle SDK, which reports its real version
         * number.
         */
        public String getSDKVersion() {
            return "stand-in";
        }

        public TTAdNative createAdNative(Context context) {
            return new TTAdNative(context);
        }
    }
}
