package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Pangle ad SDK's TTAdNative: each load answers its listener at once with an ad
 * built from the slot (then the cached callbacks), or with error -1 when the slot has no code id.
 * lastListener keeps the listener of the last load, for whoever drives it.
 */
public class TTAdNative {
    public static Object lastListener;
    public final Context context;

    public TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * Each load here answers its listener before returning, unlike the Pangle SDK, which fetches
     * ads over the network and calls back later.
     */
    public boolean refused(AdSlot slot, CommonListener listener) {
        lastListener = listener;
        if (slot.codeId == null || slot.codeId.isEmpty()) {
            listener.onError(-1, "code id is empty");
            return true;
        }
        return false;
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        if (!refused(slot, listener)) {
            TTRewardVideoAd ad = new TTRewardVideoAd(slot);
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        }
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        if (!refused(slot, listener)) {
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd(slot);
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        }
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        if (!refused(slot, listener)) {
            List<TTNativeExpressAd> ads = new ArrayList<>();
            // Exactly adCount ads are built here, while the Pangle SDK may return fewer than
            // requested.
            for (int i = 0; i < slot.adCount; i++) {
                ads.add(new TTNativeExpressAd(context, slot));
            }
            listener.onNativeExpressAdLoad(ads);
        }
    }

    public void loadSplashAd(AdSlot slot, SplashAdListener listener) {
        if (!refused(slot, listener)) {
            listener.onSplashAdLoad(new TTSplashAd(context, slot));
        }
    }

    public interface CommonListener {
        void onError(int code, String message);
    }

    public interface RewardVideoAdListener extends CommonListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener extends CommonListener {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface NativeExpressAdListener extends CommonListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface SplashAdListener extends CommonListener {
        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }
}
