/*
 * One contract for each SDK's loader. Each method takes an AdRequest and an AdCallback typed to
 * the ad wrapper that kind returns. Callers pick the implementation, as the test screen does with
 * PangleAdLoader and KlevinAdLoader.
 */
package app.ad.loader;

import ad.base.AdBase;
import ad.base.AdData;
import ad.base.BaseAd;
import ad.base.BaseRewardAd;
import ad.base.FullScreenAdBase;
import app.core.ad.callback.AdCallback;
import app.core.ad.request.AdRequest;

/**
 * Loads the five ad kinds from one SDK and answers through the callback.
 */
public interface AdLoader {
    /**
     * The returned BaseRewardAd can be given its own event callback, as AdBridgeLoader does before
     * showing it.
     */
    void loadRewardVideo(AdRequest request, AdCallback<BaseRewardAd> callback);

    void loadInterstitial(AdRequest request, AdCallback<BaseAd> callback);

    void loadFullScreenVideo(AdRequest request, AdCallback<FullScreenAdBase> callback);

    void loadNativeExpress(AdRequest request, AdCallback<AdBase> callback);

    void loadSplash(AdRequest request, AdCallback<AdData> callback);
}
