package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Pangle ad SDK's AdSlot: the request its builder was given (one ad by default).
 */
public class AdSlot {
    public String codeId;
    public boolean supportDeepLink;
    public float expressWidth;
    public float expressHeight;
    public String userId;
    public int orientation;
    public int adCount = 1;
    public int imageWidth;
    public int imageHeight;

    public static class Builder {
        public final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            slot.supportDeepLink = support;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressWidth = width;
            slot.expressHeight = height;
            return this;
        }

        public Builder setUserID(String userId) {
            slot.userId = userId;
            return this;
        }

        public Builder setOrientation(int orientation) {
            slot.orientation = orientation;
            return this;
        }

        public Builder setAdCount(int count) {
            slot.adCount = count;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            slot.imageWidth = width;
            slot.imageHeight = height;
            return this;
        }

        /**
         * build returns the builder's own slot, so setters called afterwards still change it; the
         * Pangle SDK's build makes a new AdSlot instead.
         */
        public AdSlot build() {
            return slot;
        }
    }
}
