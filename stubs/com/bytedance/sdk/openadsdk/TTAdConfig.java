package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Pangle ad SDK's TTAdConfig: what its builder was given.
 */
public class TTAdConfig {
    public boolean debug;
    public String appId;
    public String appName;
    public int titleBarTheme;
    public boolean allowShowNotify;
    public int[] directDownloadNetworkType;
    public TTCustomController customController;

    public static class Builder {
        public final TTAdConfig config = new TTAdConfig();

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder titleBarTheme(int theme) {
            config.titleBarTheme = theme;
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            config.allowShowNotify = allow;
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            config.directDownloadNetworkType = types;
            return this;
        }

        public Builder customController(TTCustomController controller) {
            config.customController = controller;
            return this;
        }

        /**
         * build returns the builder's own config, so later setter calls still change it; the
         * Pangle SDK's build makes a new TTAdConfig.
         */
        public TTAdConfig build() {
            return config;
        }
    }
}
