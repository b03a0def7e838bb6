/*
 * Implements the same AdLoader contract on the other ad SDK. Each call creates a fresh TTAdNative
 * from the SDK's ad manager using the request's context, builds an AdSlot from request.id and
 * fixed sizes, and passes a listener that turns SDK results into onFail or onSuccess. Ids are
 * passed through as strings without local parsing, so a bad id can only fail through the SDK's
 * onError. Interstitial and full-screen requests both load a full-screen video ad with identical
 * slots and differ only in the wrapper they return. Cache callbacks are left empty, so success is
 * reported as soon as the load callback delivers an ad.
 */
package app.ad.loader;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import app.core.ad.request.AdRequest;
import ad.bridge.FeedAdItem;
import ad.bridge.FullScreenAd;
import ad.bridge.InterstitialAdWrapper;
import ad.bridge.RewardAdHolder;
import ad.bridge.SplashAdHolder;
import ad.base.AdBase;
import ad.base.AdData;
import ad.base.BaseAd;
import ad.base.BaseRewardAd;
import ad.base.FullScreenAdBase;
import app.core.ad.callback.AdCallback;
import common.log.AdLogger;
import app.ad.common.util.ActivityHolder;

import java.util.List;

/**
 * Pangle 广告加载类
 * 
 * 使用穿山甲 SDK 的广告加载器，加载各类广告。对于包含缓存回调的广告类型，
 * 只响应加载回调，忽略缓存回调。
 */
public class PangleAdLoader implements AdLoader {
    
    @Override
    public void loadRewardVideo(AdRequest request, AdCallback<BaseRewardAd> callback) {
        String name = request.name;
        AdLogger.d("ad_log", "tt " + name + " try, id = " + request.id);
        
        // A new TTAdNative is made on every call and is never stored. Nothing is shared between
        // loads, and each load depends on request.getContext() at call time.
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(request.getContext());
        // Only the code id varies per request. Deep links, the 500 by 500 express size,
        // orientation value 1 and an empty user id are fixed for every reward load.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(request.id)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(500, 500)
                .setUserID("")
                .setOrientation(1)
                .build();
        
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                AdLogger.d("ad_log", "tt " + name + " load error, id = " + request.id 
                        + ", errorCode = " + code + ", errorMsg: " + message);
                if (callback != null) {
                    callback.onFail(code, message);
                }
            }

            // Success is reported here at load time rather than from a cache callback. A null ad
            // becomes a failure with code 0.
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                if (ad == null) {
                    AdLogger.d("ad_log", "tt " + name + " load suc but result is null, id = " 
                            + request.id);
                    if (callback != null) {
                        callback.onFail(0, "load suc but result is null");
                    }
                    return;
                }
                AdLogger.d("ad_log", "tt " + name + " load suc, id = " + request.id);
                // Unlike the splash path below, the reward holder takes the SDK ad through its
                // constructor.
                RewardAdHolder adHolder = new RewardAdHolder(ad);
                if (callback != null) {
                    callback.onSuccess(adHolder);
                }
            }
            
            // Both cache overloads are empty, so the caller's callback never waits for either
            // cache notification and is never called a second time from them.
            @Override
            public void onRewardVideoCached() {
            }
            
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
            }
        });
    }
    
    @Override
    public void loadInterstitial(AdRequest request, AdCallback<BaseAd> callback) {
        String name = request.name;
        // This logs request.name directly, which is the same value as the local name that the
        // listener uses.
        AdLogger.d("ad_log", "tt " + request.name + " try, id = " + request.id);
        
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(request.getContext());
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(request.id)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(1)
                .build();
        
        // Interstitials are loaded through the full-screen video API with the same slot as
        // loadFullScreenVideo. Only the wrapper built on success differs.
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                AdLogger.d("ad_log", "tt " + name + " load error, id = " + request.id 
                        + ", errorCode = " + code + ", errorMsg: " + message);
                if (callback != null) {
                    callback.onFail(code, message);
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                if (ad == null) {
                    AdLogger.d("ad_log", "tt " + name + " load suc but result is null, id = " 
                            + request.id);
                    if (callback != null) {
                        callback.onFail(0, "load suc but result is null");
                    }
                    return;
                }
                AdLogger.d("ad_log", "tt " + name + " load suc, id = " + request.id);
                // Wrapping the full-screen video ad in InterstitialAdWrapper with the request name
                // lets it be returned as a BaseAd, the type loadInterstitial's callback expects.
                InterstitialAdWrapper wrapper = new InterstitialAdWrapper(ad, request.name);
                if (callback != null) {
                    callback.onSuccess(wrapper);
                }
            }
            
            @Override
            public void onFullScreenVideoCached() {
            }
            
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }
        });
    }
    
    @Override
    public void loadFullScreenVideo(AdRequest request, AdCallback<FullScreenAdBase> callback) {
        String name = request.name;
        AdLogger.d("ad_log", "tt " + name + " try, id = " + request.id);
        
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(request.getContext());
        // This slot matches the interstitial slot field for field, so the two loads differ only in
        // the result wrapper.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(request.id)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(1)
                .build();
        
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                AdLogger.d("ad_log", "tt " + name + " load error, id = " + request.id 
                        + ", errorCode = " + code + ", errorMsg: " + message);
                if (callback != null) {
                    callback.onFail(code, message);
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                if (ad == null) {
                    AdLogger.d("ad_log", "tt " + name + " load suc but result is null, id = " 
                            + request.id);
                    if (callback != null) {
                        callback.onFail(0, "load suc but result is null");
                    }
                    return;
                }
                AdLogger.d("ad_log", "tt " + name + " load suc, id = " + request.id);
                // FullScreenAd receives only the SDK ad, not the request name, unlike the
                // interstitial wrapper.
                FullScreenAd fullScreenAd = new FullScreenAd(ad);
                if (callback != null) {
                    callback.onSuccess(fullScreenAd);
                }
            }
            
            @Override
            public void onFullScreenVideoCached() {
            }
            
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }
        });
    }
    
    @Override
    public void loadNativeExpress(AdRequest request, AdCallback<AdBase> callback) {
        String name = request.name;
        AdLogger.d("ad_log", "tt " + name + " try, id = " + request.id);
        
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(request.getContext());
        // The express width comes from the request while the height is fixed at 0. For example,
        // request.width 360 gives an accepted size of 360 by 0. The image size and the single-ad
        // count are fixed.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(request.id)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(500, 500)
                .setExpressViewAcceptedSize(request.width, 0)
                .build();
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                AdLogger.d("ad_log", "tt " + name + " load error, id = " + request.id 
                        + ", errorCode = " + code + ", errorMsg: " + message);
                if (callback != null) {
                    callback.onFail(code, message);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result counts as a failure with code 0, so onSuccess always receives a
                // FeedAdItem built on a real ad.
                if (ActivityHolder.isEmpty(ads)) {
                    AdLogger.d("ad_log", "tt " + name + " load suc but result is empty, id = " 
                            + request.id);
                    if (callback != null) {
                        callback.onFail(0, "load suc but result is empty");
                    }
                    return;
                }
                AdLogger.d("ad_log", "tt " + name + " load suc, id = " + request.id);
                // Only the first express ad is used. The slot asks for one, so any extra ads are
                // ignored.
                TTNativeExpressAd nativeExpressAd = ads.get(0);
                FeedAdItem feedAdItem = new FeedAdItem(nativeExpressAd, request.name);
                if (callback != null) {
                    callback.onSuccess(feedAdItem);
                }
            }
        });
    }
    
    @Override
    public void loadSplash(AdRequest request, AdCallback<AdData> callback) {
        String name = request.name;
        AdLogger.d("ad_log", "tt " + name + " try, id = " + request.id);
        
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(request.getContext());
        // The splash slot sets only the code id and a 1080 by 1920 image size, without the
        // deep-link, orientation or express size options used by the other slots.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(request.id)
                .setImageAcceptedSize(1080, 1920)
                .build();
        
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                AdLogger.d("ad_log", "tt " + name + " load error, id = " + request.id 
                        + ", errorCode = " + code + ", errorMsg: " + message);
                if (callback != null) {
                    callback.onFail(code, message);
                }
            }

            @Override
            public void onTimeout() {
                AdLogger.d("ad_log", "tt " + name + " load timeout, id = " + request.id);
                if (callback != null) {
                    callback.onFail(0, "time out");
                }
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                // A load callback with no splash ad becomes a failure with code 0, so a null sdkAd
                // is never handed to the caller.
                if (ttSplashAd == null) {
                    AdLogger.d("ad_log", "tt " + name + " load suc but result is null, id = " 
                            + request.id);
                    if (callback != null) {
                        callback.onFail(0, "load suc but result is null");
                    }
                    return;
                }
                AdLogger.d("ad_log", "tt " + name + " load suc, id = " + request.id);
                // The holder is built empty and the splash ad is assigned to its sdkAd field
                // afterwards. The reward path, by contrast, passes the ad to the constructor.
                SplashAdHolder adHolder = new SplashAdHolder(1);
                adHolder.sdkAd = ttSplashAd;
                if (callback != null) {
                    // The caller receives the holder typed as AdData, with the SDK splash ad in
                    // its sdkAd field.
                    callback.onSuccess(adHolder);
                }
            }
        });
    }
}
