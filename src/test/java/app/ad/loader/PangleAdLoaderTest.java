/*
 * Drives PangleAdLoader through all five ad kinds and checks what lands in Answers. Each success
 * wraps the SDK ad together with the slot built from the request, and every wrapper reports adType
 * 1. TTAdNative keeps only the last registered listener, so each failure test fires it right after
 * the load it belongs to.
 */
package app.ad.loader;

import static org.junit.Assert.*;

import com.bytedance.sdk.openadsdk.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import ad.base.AdLifecycleTracker;
import ad.bridge.*;
import app.core.ad.request.AdRequest;

@RunWith(RobolectricTestRunner.class)
public class PangleAdLoaderTest {
    private final PangleAdLoader loader = new PangleAdLoader();
    private final Answers a = new Answers();

    private Object check(int i, Class<?> type, String placement) {
        AdLifecycleTracker ad = (AdLifecycleTracker) a.got.get(i);
        assertSame(type, ad.getClass());
        assertEquals(placement, ad.placement);
        assertEquals(1, ad.adType);
        return ad.sdkAd;
    }

    /**
     * Holds one static listener shared by all loads, so it must be read before the next load
     * replaces it.
     */
    private Object last() {
        return TTAdNative.lastListener;
    }

    @Test
    public void eachKindWrapsTheSdkAdOnce() {
        AdRequest r = new AdRequest(RuntimeEnvironment.getApplication(), "home", "c1", 320);
        loader.loadRewardVideo(r, a);
        loader.loadInterstitial(r, a);
        loader.loadFullScreenVideo(r, a);
        loader.loadSplash(r, a);
        loader.loadNativeExpress(r, a);
        assertEquals(5, a.got.size());
        assertEquals("c1", ((TTRewardVideoAd) check(0, RewardAdHolder.class, "reward_video")).slot.codeId);
        check(1, InterstitialAdWrapper.class, "home");
        assertEquals("c1", ((TTFullScreenVideoAd) check(2, FullScreenAd.class, "full_screen_video_ad")).slot.codeId);
        // The splash slot asks for an image height of 1920, whatever the request's width.
        assertEquals(1920, ((TTSplashAd) check(3, SplashAdHolder.class, "splash")).slot.imageHeight);
        AdSlot s = ((TTNativeExpressAd) check(4, FeedAdItem.class, "home")).slot;
        // The express slot's width is the request's 320.
        assertEquals(320f, s.expressWidth, 0);
        // Loading two express ads later appends one more answer, which wraps the first of the two.
        var two = List.of(new TTNativeExpressAd(null, s), new TTNativeExpressAd(null, s));
        ((TTAdNative.NativeExpressAdListener) last()).onNativeExpressAdLoad(two);
        assertSame(two.get(0), ((AdLifecycleTracker) a.got.get(5)).sdkAd);
    }

    @Test
    public void sdkErrorsPassThrough_nullEmptyAndTimeoutFailWithCode0() {
        AdRequest r = new AdRequest(RuntimeEnvironment.getApplication(), "home", "", 320);
        // An empty code id makes the SDK fail at once with -1 "code id is empty". The listener is
        // still registered, so a null result it then receives adds a second, code-0 failure.
        loader.loadRewardVideo(r, a);
        ((TTAdNative.RewardVideoAdListener) last()).onRewardVideoAdLoad(null);
        // Interstitial loads arrive through the full-screen video listener, so that is the
        // listener fed here.
        loader.loadInterstitial(r, a);
        ((TTAdNative.FullScreenVideoAdListener) last()).onFullScreenVideoAdLoad(null);
        loader.loadFullScreenVideo(r, a);
        ((TTAdNative.FullScreenVideoAdListener) last()).onFullScreenVideoAdLoad(null);
        loader.loadNativeExpress(r, a);
        ((TTAdNative.NativeExpressAdListener) last()).onNativeExpressAdLoad(List.of());
        // A splash can fail twice: once for its null result and once for a timeout.
        loader.loadSplash(r, a);
        ((TTAdNative.SplashAdListener) last()).onSplashAdLoad(null);
        ((TTAdNative.SplashAdListener) last()).onTimeout();
        String err = "-1 code id is empty", nul = "0 load suc but result is null";
        assertEquals(List.of(err, nul, err, nul, err, nul, err, "0 load suc but result is empty",
                err, nul, "0 time out"), a.got);
    }
}
