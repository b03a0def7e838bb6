/*
 * Drives KlevinAdLoader through each ad kind and checks the Answers it records. Successes arrive
 * as typed wrappers that hold the SDK ad, and failures arrive as code-message strings. The static
 * lastListener on each SDK class is the last one a load registered, and tests use it to fire later
 * SDK events.
 */
package app.ad.loader;

import static org.junit.Assert.*;

import com.tencent.klevin.ads.ad.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import ad.base.AdLifecycleTracker;
import ad.bridge.*;
import app.core.ad.request.AdRequest;

@RunWith(RobolectricTestRunner.class)
public class KlevinAdLoaderTest {
    private final KlevinAdLoader loader = new KlevinAdLoader();
    private final Answers a = new Answers();

    private void loadFour(String id) {
        // Placement "home", the given position id and a width of 320.
        AdRequest r = new AdRequest(RuntimeEnvironment.getApplication(), "home", id, 320);
        loader.loadRewardVideo(r, a);
        loader.loadInterstitial(r, a);
        loader.loadSplash(r, a);
        loader.loadNativeExpress(r, a);
    }

    /**
     * Every Klevin wrapper must be exactly the expected class, carry the expected placement and
     * report adType 8. The method returns the wrapped SDK ad for further checks.
     */
    private Object check(int i, Class<?> type, String placement) {
        AdLifecycleTracker ad = (AdLifecycleTracker) a.got.get(i);
        assertSame(type, ad.getClass());
        assertEquals(placement, ad.placement);
        assertEquals(8, ad.adType);
        return ad.sdkAd;
    }

    @Test
    public void eachKindWrapsTheSdkAdOnce_fullScreenUnsupported() {
        loadFour("42");
        // Fails at once, even with a null request.
        loader.loadFullScreenVideo(null, a);
        assertEquals(5, a.got.size());
        assertEquals(42, ((RewardAd) check(0, RewardAdHolder.class, "reward_video")).request.posId);
        assertEquals(42, ((InterstitialAd) check(1, InterstitialAdWrapper.class, "home")).request.posId);
        assertEquals(42, ((SplashAd) check(2, SplashAdHolder.class, "splash")).request.posId);
        NativeAd first = (NativeAd) check(3, FeedAdItem.class, "home");
        assertEquals("0 yky not support fullScreenVideo", a.got.get(4));
        // A second load result with two ads adds a sixth answer, which wraps only the first ad of
        // the list.
        var two = List.of(new NativeAd(first.request), first);
        NativeAd.lastListener.onAdLoaded(two);
        assertSame(two.get(0), ((AdLifecycleTracker) a.got.get(5)).sdkAd);
    }

    @Test
    public void nonNumericIdFailsBeforeTheSdk_errorsNullEmptyAndTimeoutFail() {
        // "4x" fails all four kinds before the SDK because it does not parse as a long. "0"
        // reaches the SDK, which answers -1.
        loadFour("4x");
        loadFour("0");
        // These listeners belong to the "0" loads, since those registered last. Null or empty
        // results, and a splash timeout, each fail with code 0.
        RewardAd.lastListener.onVideoPrepared(null);
        InterstitialAd.lastListener.onAdLoaded(null);
        SplashAd.lastListener.onAdLoaded(null);
        SplashAd.lastListener.onTimeOut();
        NativeAd.lastListener.onAdLoaded(List.of());
        String id = "0 id is not a long value", err = "-1 pos id is invalid", nul = "0 load suc but result is null";
        assertEquals(List.of(id, id, id, id, err, err, err, err, "0 prepared but result is null", nul, nul,
                "0 time out", "0 load suc but result is empty"), a.got);
    }
}
