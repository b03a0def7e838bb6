package com.tencent.klevin.ads.ad;

/**
 * Stand-in for the Klevin ad SDK's RewardAdRequest: what its builder was given (one ad by default).
 */
public class RewardAdRequest {
    public long posId;
    public int adCount = 1;
    public boolean autoMute;

    public static class Builder {
        public final RewardAdRequest request = new RewardAdRequest();

        public Builder autoMute(boolean mute) {
            request.autoMute = mute;
            return this;
        }

        public Builder setPosId(long posId) {
            request.posId = posId;
            return this;
        }

        public Builder setAdCount(int count) {
            request.adCount = count;
            return this;
        }

        public RewardAdRequest build() {
            return request;
        }
    }
}
