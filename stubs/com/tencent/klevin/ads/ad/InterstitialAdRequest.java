package com.tencent.klevin.ads.ad;

/**
 * Stand-in for the Klevin ad SDK's InterstitialAdRequest: what its builder was given (one ad by default).
 */
public class InterstitialAdRequest {
    public long posId;
    public int adCount = 1;

    public static class Builder {
        public final InterstitialAdRequest request = new InterstitialAdRequest();

        public Builder setPosId(long posId) {
            request.posId = posId;
            return this;
        }

        public Builder setAdCount(int count) {
            request.adCount = count;
            return this;
        }

        public InterstitialAdRequest build() {
            return request;
        }
    }
}
