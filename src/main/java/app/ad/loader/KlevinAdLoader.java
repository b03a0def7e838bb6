/*
 * Turns an AdRequest into SDK load calls for reward video, interstitial, native and splash ads,
 * and reports each outcome through the AdCallback as onFail with a code and message or onSuccess
 * with an app-side wrapper. Each supported loader first parses request.id as a long position id. A
 * non-numeric id fails at once with code 0 and no SDK call. Every SDK request asks for a single
 * ad. Results arrive later through anonymous SDK listeners that read the captured name and
 * request, and every callback call is skipped when the callback is null.
 */
package app.ad.loader;

import com.tencent.klevin.ads.ad.InterstitialAd;
import com.tencent.klevin.ads.ad.InterstitialAdRequest;
import com.tencent.klevin.ads.ad.NativeAd;
import com.tencent.klevin.ads.ad.NativeAdRequest;
import com.tencent.klevin.ads.ad.RewardAd;
import com.tencent.klevin.ads.ad.RewardAdRequest;
import com.tencent.klevin.ads.ad.SplashAd;
import com.tencent.klevin.ads.ad.SplashAdRequest;

import app.core.ad.request.AdRequest;
import ad.bridge.FeedAdItem;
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
 * Klevin 广告加载类
 * 
 * 使用 Klevin SDK 的广告加载器，加载各类广告。
 * 
 * Klevin SDK 不支持全屏视频广告，该类型直接返回失败。
 */
public class KlevinAdLoader implements AdLoader {
    
    @Override
    public void loadRewardVideo(AdRequest request, AdCallback<BaseRewardAd> callback) {
        // Captured as a final local so the anonymous listener below can read it. The listener also
        // reads request, which works because the parameter is never reassigned.
        final String name = request.name;
        AdLogger.d("ad_log", "yky " + name + " try, id = " + request.id);
        
        // The 0 only satisfies definite assignment: the catch always returns, so 0 never reaches
        // the SDK. For example, id "12345" becomes 12345L, while "abc" or a null id makes
        // Long.parseLong throw NumberFormatException and ends the load here.
        long posId = 0;
        try {
            posId = Long.parseLong(request.id);
        } catch (NumberFormatException e) {
            AdLogger.d("ad_log", "yky " + name + " load error, id = " + request.id 
                    + ", errorCode = 0, errorMsg: id is not a long value");
            if (callback != null) {
                // Code 0 is the code this class uses for every failure it detects itself, such as
                // a bad id, a null or empty result, an unsupported type or a timeout, so only the
                // message tells these apart.
                callback.onFail(0, "id is not a long value");
            }
            return;
        }
        
        RewardAdRequest.Builder builder = new RewardAdRequest.Builder();
        // autoMute(false) asks for the video with sound, and setAdCount(1) limits the response to
        // one ad.
        RewardAdRequest adRequest = builder.autoMute(false).setPosId(posId).setAdCount(1).build();
        RewardAd.load(adRequest, new RewardAd.RewardAdLoadListener() {
            @Override
            public void onAdLoadError(int code, String message) {
                AdLogger.d("ad_log", "yky " + name + " load error, id = " + request.id 
                        + "errorCode = " + code + ", errorMsg: " + message);
                if (callback != null) {
                    callback.onFail(code, message);
                }
            }

            // This callback only logs, so a successful load does not reach the caller. The caller
            // hears back only from onAdLoadError or onVideoPrepared.
            @Override
            public void onAdLoaded(Object ad) {
                AdLogger.d("ad_log", "yky " + name + " loaded, id = " + request.id);
            }
            
            @Override
            public void onVideoPrepared(RewardAd rewardAd) {
                // A prepared callback with no ad is turned into a failure so the caller never
                // receives a holder without an SDK ad.
                if (rewardAd == null) {
                    AdLogger.d("ad_log", "yky " + name + " prepared but result is null, id = " 
                            + request.id);
                    if (callback != null) {
                        callback.onFail(0, "prepared but result is null");
                    }
                    return;
                }
                AdLogger.d("ad_log", "yky " + name + " prepared, id = " + request.id);
                // The holder is built with 8 and the ad is set on its field afterwards.
                RewardAdHolder adHolder = new RewardAdHolder(8);
                adHolder.sdkAd = rewardAd;
                if (callback != null) {
                    // The caller gets the holder, not the raw RewardAd, and reaches the SDK ad
                    // through its sdkAd field.
                    callback.onSuccess(adHolder);
                }
            }
        });
    }
    
    @Override
    public void loadInterstitial(AdRequest request, AdCallback<BaseAd> callback) {
        final String name = request.name;
        AdLogger.d("ad_log", "yky " + name + " try, id = " + request.id);
        
        long posId = 0;
        try {
            posId = Long.parseLong(request.id);
        } catch (NumberFormatException e) {
            AdLogger.d("ad_log", "yky " + name + " load error, id = " + request.id 
                    + ", errorCode = 0, errorMsg: id is not a long value");
            if (callback != null) {
                callback.onFail(0, "id is not a long value");
            }
            return;
        }
        
        InterstitialAdRequest.Builder builder = new InterstitialAdRequest.Builder();
        // Unlike the reward request, this builder sets no mute option. It asks for one ad at the
        // parsed position.
        InterstitialAdRequest adRequest = builder.setAdCount(1).setPosId(posId).build();
        InterstitialAd.load(adRequest, new InterstitialAd.InterstitialAdLoadListener() {
            @Override
            public void onAdLoadError(int code, String message) {
                AdLogger.d("ad_log", "yky " + name + " load error, id = " + request.id 
                        + "errorCode = " + code + ", errorMsg: " + message);
                if (callback != null) {
                    callback.onFail(code, message);
                }
            }

            @Override
            public void onAdLoaded(Object obj) {
                // A cast of null succeeds, so a null result reaches the check below. A result of
                // any other type would throw ClassCastException inside the listener instead of
                // calling onFail.
                InterstitialAd interstitialAd = (InterstitialAd) obj;
                if (interstitialAd == null) {
                    AdLogger.d("ad_log", "yky " + name + " load suc but result is null, id = " 
                            + request.id);
                    if (callback != null) {
                        callback.onFail(0, "load suc but result is null");
                    }
                    return;
                }
                AdLogger.d("ad_log", "yky " + name + " load suc, id = " + request.id);
                // The wrapper keeps the request name next to the SDK ad, so the later display code
                // can tell which configured slot it came from.
                InterstitialAdWrapper wrapper = new InterstitialAdWrapper(interstitialAd, request.name);
                if (callback != null) {
                    callback.onSuccess(wrapper);
                }
            }
        });
    }
    
    /**
     * No SDK call is made and the request is not read. The failure is reported synchronously,
     * before this method returns, unlike the other loaders, which report from SDK listeners.
     */
    @Override
    public void loadFullScreenVideo(AdRequest request, AdCallback<FullScreenAdBase> callback) {
        // Klevin SDK 不支持全屏视频
        AdLogger.d("ad_log", "yky not support fullScreenVideo");
        if (callback != null) {
            callback.onFail(0, "yky not support fullScreenVideo");
        }
    }
    
    @Override
    public void loadNativeExpress(AdRequest request, AdCallback<AdBase> callback) {
        final String name = request.name;
        AdLogger.d("ad_log", "yky " + name + " try, id = " + request.id);
        
        long posId = 0;
        try {
            posId = Long.parseLong(request.id);
        } catch (NumberFormatException e) {
            AdLogger.d("ad_log", "yky " + name + " load error, id = " + request.id 
                    + ", errorCode = 0, errorMsg: id is not a long value");
            if (callback != null) {
                callback.onFail(0, "id is not a long value");
            }
            return;
        }
        
        NativeAdRequest.Builder builder = new NativeAdRequest.Builder();
        // Native ads use the same one-ad request shape as interstitials. No size is passed, so any
        // layout is left to FeedAdItem.
        NativeAdRequest adRequest = builder.setAdCount(1).setPosId(posId).build();
        NativeAd.load(adRequest, new NativeAd.NativeAdLoadListener() {
            @Override
            public void onAdLoadError(int code, String message) {
                AdLogger.d("ad_log", "yky " + name + " load error, id = " + request.id 
                        + "errorCode = " + code + ", errorMsg: " + message);
                if (callback != null) {
                    callback.onFail(code, message);
                }
            }

            @Override
            public void onAdLoaded(Object obj) {
                // This is an unchecked cast of the raw result to a list of NativeAd. A list
                // holding other types would fail only when ads.get(0) is used as a NativeAd.
                List<NativeAd> ads = (List<NativeAd>) obj;
                // The result is treated as a failure with code 0 whenever ActivityHolder.isEmpty
                // reports it empty, so a loaded callback with no usable ad never reaches
                // onSuccess.
                if (ActivityHolder.isEmpty(ads)) {
                    AdLogger.d("ad_log", "yky " + name + " load suc but result is empty, id = " 
                            + request.id);
                    if (callback != null) {
                        callback.onFail(0, "load suc but result is empty");
                    }
                    return;
                }
                AdLogger.d("ad_log", "yky " + name + " load suc, id = " + request.id);
                // Only the first ad is wrapped. With setAdCount(1) the list is expected to hold
                // one element, and any extras are dropped.
                NativeAd nativeAd = ads.get(0);
                FeedAdItem feedAdItem = new FeedAdItem(nativeAd, request.name);
                if (callback != null) {
                    callback.onSuccess(feedAdItem);
                }
            }
        });
    }
    
    @Override
    public void loadSplash(AdRequest request, AdCallback<AdData> callback) {
        final String name = request.name;
        AdLogger.d("ad_log", "yky " + name + " try, id = " + request.id);
        
        long posId = 0;
        try {
            posId = Long.parseLong(request.id);
        } catch (NumberFormatException e) {
            AdLogger.d("ad_log", "yky " + name + " load error, id = " + request.id 
                    + ", errorCode = 0, errorMsg: id is not a long value");
            if (callback != null) {
                callback.onFail(0, "id is not a long value");
            }
            return;
        }
        
        SplashAdRequest.Builder builder = new SplashAdRequest.Builder();
        SplashAdRequest adRequest = builder.setAdCount(1).setPosId(posId).build();
        SplashAd.load(adRequest, new SplashAd.SplashAdLoadListener() {
            @Override
            public void onAdLoadError(int code, String message) {
                AdLogger.d("ad_log", "yky " + name + " load error, id = " + request.id 
                        + "errorCode = " + code + ", errorMsg: " + message);
                if (callback != null) {
                    callback.onFail(code, message);
                }
            }

            @Override
            public void onAdLoaded(Object obj) {
                SplashAd splashAd = (SplashAd) obj;
                if (splashAd == null) {
                    AdLogger.d("ad_log", "yky " + name + " load suc but result is null, id = " 
                            + request.id);
                    if (callback != null) {
                        callback.onFail(0, "load suc but result is null");
                    }
                    return;
                }
                AdLogger.d("ad_log", "yky " + name + " load suc, id = " + request.id);
                // The splash holder is built the same way as the reward holder: constructed with
                // 8, then given the SDK ad through its sdkAd field.
                SplashAdHolder adHolder = new SplashAdHolder(8);
                adHolder.sdkAd = splashAd;
                if (callback != null) {
                    callback.onSuccess(adHolder);
                }
            }

            @Override
            public void onTimeOut() {
                AdLogger.d("ad_log", "yky " + name + " load error, id = " + request.id 
                        + ", errorCode = 0, errorMsg: time out");
                if (callback != null) {
                    callback.onFail(0, "time out");
                }
            }
        });
    }
}
