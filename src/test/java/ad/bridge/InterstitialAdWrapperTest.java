/*
 * Tests that load an interstitial for placement "pop" through a loader, show it and fire SDK
 * listener callbacks. Each test then compares what the listener heard, the tracker events, the
 * show count and the debug flag. The listener is a dynamic proxy that records only each called
 * method's name, so every FullScreenAdListener callback is captured without writing it out.
 */
package ad.bridge;

import static org.junit.Assert.*;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.tencent.klevin.ads.ad.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import ad.core.AdSdkManager;
import ad.listener.FullScreenAdListener;
import app.ad.common.pref.PrefUtils;
import app.ad.loader.*;
import app.ad.runtime.track.EventTracker;
import app.core.ad.request.AdRequest;
import wifi.app.startup.AdServiceImpl;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdWrapperTest {
    private final List<String> heard = new ArrayList<>();
    private Activity activity;
    private AdServiceImpl service;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        service = (AdServiceImpl) AdSdkManager.Holder.INSTANCE.adService;
        // Starting with debug off lets each test see which clicks turn it on.
        service.debug = false;
        EventTracker.getInstance().events.clear();
    }

    /**
     * Reads the first delivered ad from Answers.got right after loadInterstitial returns, so
     * delivery must happen during that call. The listener is set before show so that onShow is
     * heard.
     */
    private InterstitialAdWrapper show(AdLoader loader, String id) {
        Answers a = new Answers();
        loader.loadInterstitial(new AdRequest(activity, "pop", id, 0), a);
        InterstitialAdWrapper ad = (InterstitialAdWrapper) a.got.get(0);
        ad.setListener((FullScreenAdListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{FullScreenAdListener.class}, (p, m, args) -> heard.add(m.getName())));
        ad.show(activity);
        return ad;
    }

    private List<String> events() {
        return EventTracker.getInstance().events.stream().map(e -> e.category + " " + e.action + " " + e.label)
                .collect(Collectors.toList());
    }

    @Test
    public void pangleInterstitialShowsAndReportsItsEvents() {
        InterstitialAdWrapper ad = show(new PangleAdLoader(), "c1");
        TTFullScreenVideoAd tt = (TTFullScreenVideoAd) ad.sdkAd;
        tt.listener.onAdVideoBarClick();
        tt.listener.onAdVideoBarClick();
        tt.listener.onSkippedVideo();
        tt.listener.onVideoComplete();
        tt.listener.onAdClose();
        // A TT interstitial without an interaction type leaves debug off. The double click is
        // heard once but tracked twice, and complete is heard but not tracked.
        assertTrue(ad.closed);
        assertFalse(service.debug);
        assertEquals(1, PrefUtils.getInt("show_count_pop", 0, "ad_channel"));
        assertEquals(List.of("onShow", "onClick", "onSkip", "onComplete", "onClose"), heard);
        assertEquals(List.of("ad_service show pop", "pop show 1", "ad_service bind pop", "pop click 1",
                "pop click 1", "pop skip 1", "ad_service close pop", "pop close 1"), events());
    }

    @Test
    public void klevinInterstitialReports_debugOnKlevinAndPangleDownloadClicks() {
        InterstitialAd k = (InterstitialAd) show(new KlevinAdLoader(), "7").sdkAd;
        k.listener.onAdClick();
        k.listener.onAdClosed();
        assertTrue(service.debug);
        assertEquals(List.of("onShow", "onClick", "onClose"), heard);
        // The label 8 marks the Klevin ad, and its click alone turned debug on.
        assertEquals(List.of("ad_service show pop", "pop show 8", "ad_service bind pop", "pop click 8",
                "ad_service close pop", "pop close 8"), events());
        service.debug = false;
        TTFullScreenVideoAd tt = (TTFullScreenVideoAd) show(new PangleAdLoader(), "c1").sdkAd;
        // interactionType 4 makes the TT click turn debug on, and this second "pop" show brings
        // the count to 2.
        tt.interactionType = 4;
        tt.listener.onAdVideoBarClick();
        assertTrue(service.debug);
        assertEquals(2, PrefUtils.getInt("show_count_pop", 0, "ad_channel"));
    }
}
