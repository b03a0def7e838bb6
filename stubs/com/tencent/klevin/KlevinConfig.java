package com.tencent.klevin;

/**
 * Stand-in for the Klevin ad SDK's KlevinConfig: what its builder was given.
 */
public class KlevinConfig {
    public String appId;
    public boolean debugMode;
    public int directDownloadNetworkType;
    public KlevinCustomController customController;

    public static class Builder {
        public final KlevinConfig config = new KlevinConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder debugMode(boolean debugMode) {
            config.debugMode = debugMode;
            return this;
        }

        public Builder directDownloadNetworkType(int types) {
            config.directDownloadNetworkType = types;
            return this;
        }

        public Builder customController(KlevinCustomController controller) {
            config.customController = controller;
            return this;
        }

        public KlevinConfig build() {
            return config;
        }
    }
}
