/*
 * Tests that drive each ad wrapper type (feed, full screen, reward, splash) through the listener
 * callbacks of several SDK types. Each test checks three things: the callback words this class
 * records in log, the tracker events formatted as category/action/label, and each placement's show
 * count in the "ad_channel" preferences. The class implements every wrapper listener interface
 * itself, so one log covers all ad types. Several checks also read AdServiceImpl.debug, which
 * certain click paths turn on.
 */
package ad.bridge;

import static org.junit.Assert.*;

import android.app.Activity;
import android.os.SystemClock;
import android.view.*;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.*;
import com.fun.xm.ad.fsadview.*;
import com.kwad.sdk.api.*;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.comm.util.VideoAdValidity;
import com.tencent.klevin.ads.ad.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.*;

import ad.base.*;
import ad.base.channel.AdChannelManager;
import ad.config.AdInfo;
import ad.core.AdSdkManager;
import ad.feed.*;
import ad.listener.AdEventListener;
import ad.listener.FullScreenAdListener;
import app.ad.common.pref.PrefUtils;
import app.ad.runtime.track.*;
import app.sdk.ad.callback.*;
import wifi.app.startup.AdServiceImpl;

/**
 * Robolectric supplies Activity, views and SystemClock on the JVM; ShadowSystemClock moves the
 * elapsed clock used by the expiry and replace checks.
 */
@RunWith(RobolectricTestRunner.class)
public class AdWrappersTest implements AdEventListener, FullScreenAdListener, RewardAdCallback, SplashAdCallback {
    /**
     * Every reward test must produce exactly this sequence, so repeated clicks and an unverified
     * reward must add nothing to the log.
     */
    private static final String REWARD = "show,click,reward,complete,skip,failed,close";
    /**
     * Callback words in arrival order; run clears it.
     */
    private final List<String> log = new ArrayList<>();
    private Activity activity;
    private ViewGroup content;
    private AdServiceImpl service;
    /**
     * The view last passed to onShowReady, compared by the splash test.
     */
    private View readyView;

    @Before
    public void setUp() {
        // Each test starts with replacement allowed and a timeout of 3; the splash test later sets
        // 5 and checks that the deadline uses it.
        AdChannelManager.INSTANCE.replaceEnabled = true;
        AdChannelManager.INSTANCE.timeout = 3;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
        // The cast depends on the manager's service being an AdServiceImpl; its debug field is
        // read through this reference.
        service = (AdServiceImpl) AdSdkManager.Holder.INSTANCE.adService;
    }

    /**
     * Clearing the log and the tracked events first limits each assertion to the effects of these
     * steps. Returns the callback words joined by commas, or "" when none were logged.
     */
    private String run(Runnable... steps) {
        log.clear();
        EventTracker.getInstance().events.clear();
        for (Runnable step : steps) {
            step.run();
        }
        return String.join(",", log);
    }

    /**
     * The label is a number chosen per SDK: the TT ads below give 1 and the KS ads give 4, as in
     * feed/click/1.
     */
    private String events() {
        List<String> out = new ArrayList<>();
        for (EventModels.TrackEvent e : EventTracker.getInstance().events) {
            out.add(e.category + "/" + e.action + "/" + e.label);
        }
        return String.join(",", out);
    }

    /**
     * The counter the wrappers keep per placement; the asserts expect one increment for each ad
     * shown in the test.
     */
    private int shows(String placement) {
        return PrefUtils.getInt("show_count_" + placement, 0, "ad_channel");
    }

    /**
     * Sets the SDK object on a wrapper built from a type number and returns that same wrapper, so
     * construction and wiring fit in one expression.
     */
    private static <T extends AdLifecycleTracker> T of(T ad, Object sdkAd) {
        ad.sdkAd = sdkAd;
        return ad;
    }

    /**
     * The listener is set before attach, so callbacks fired during attach, such as rendered, reach
     * the log.
     */
    private FeedAdItem attach(FeedAdItem item) {
        item.setListener(this);
        item.attach(activity);
        return item;
    }

    /**
     * A native ad with a view and a 16 by 9 size, which the feed wrapper wraps in FeedAdView for
     * "feed" and SmallFeedAdView for "small_feed".
     */
    private NativeAd nativeAd() {
        NativeAd ad = new NativeAd(new NativeAdRequest());
        ad.adView = new View(activity);
        ad.adViewWidth = 16;
        ad.adViewHeight = 9;
        return ad;
    }

    /**
     * Checks the shared activity-side helpers on any wrapper. Load adds a loading handle as the
     * content view's last child and hide detaches it. attachPlacement(null) adds a view carrying
     * slot id 77, and dismiss finishes the activity.
     */
    private void onActivity(AdLifecycleTracker ad) {
        ad.info = new AdInfo();
        ad.slot = 77;
        ad.load();
        assertSame(ad.loadHandle, content.getChildAt(content.getChildCount() - 1));
        ad.hide();
        assertNull(ad.loadHandle.getParent());
        ad.attachPlacement(null);
        assertSame(ad.attachHandle, content.findViewById(77));
        ad.dismiss();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void feedAdsRenderShowClickAndClose() {
        TTNativeExpressAd tt = new TTNativeExpressAd(activity, new AdSlot());
        // With interactionType 4, a TT click turns service.debug on, as asserted after run.
        tt.interactionType = 4;
        FeedAdItem t = new FeedAdItem(tt, "feed");
        // Removing and re-adding the container produces no second show, and the second click logs
        // no second click, so the listener hears each callback once per ad.
        assertEquals("rendered,show,click,close", run(() -> {
            content.addView(attach(t).adContainer);
            content.removeView(t.adContainer);
            content.addView(t.adContainer);
            tt.listener.onAdClicked(null, 4);
            tt.listener.onAdClicked(null, 4);
            tt.dislikeCallback.onSelected(0, "", false);
        }));
        assertTrue(service.debug);
        // The tracker records both clicks even though the listener heard one. ad_service/show
        // comes with the show, and ad_service/bind comes only with the first click.
        assertEquals("ad_service/show/feed,feed/show/1,ad_service/bind/feed,feed/click/1,feed/click/1,"
                + "ad_service/close/feed,feed/close/1", events());

        KsFeedAd ks = new KsFeedAd();
        // Reset so the next assertion proves that a KS feed click alone turns debug on, with no
        // interaction type set.
        service.debug = false;
        assertEquals("rendered,show,click,close", run(() -> {
            content.addView(attach(new FeedAdItem(ks, "feed")).adContainer);
            ks.listener.onAdClicked();
            ks.listener.onDislikeClicked();
        }));
        assertTrue(service.debug);

        NativeAd yky = nativeAd();
        FeedAdItem y = new FeedAdItem(yky, "feed");
        assertEquals("rendered,show,click,close", run(() -> {
            content.addView(attach(y).adContainer);
            yky.interactionListener.onAdClick(yky, null);
            yky.dislikeListener.onAdDislike(null);
        }));
        assertTrue(y.adContainer.getChildAt(0) instanceof FeedAdView);
        // Three because the TT, KS and native ads were each counted once; re-adding the TT
        // container did not count again.
        assertEquals(3, shows("feed"));

        // GDT (type 2) and FX (type 7) feed views become the container's first child directly;
        // attaching the FX one logs only rendered.
        NativeExpressADView gdt = new NativeExpressADView(activity);
        FeedAdItem g = of(new FeedAdItem(2, "feed"), gdt);
        attach(g);
        assertSame(gdt, g.adContainer.getChildAt(0));
        FSFeedAD fun = new FSFeedAD(activity);
        FeedAdItem f = of(new FeedAdItem(7, "feed"), fun);
        assertEquals("rendered", run(() -> attach(f)));
        assertSame(fun, f.adContainer.getChildAt(0));

        // load places the loading handle beside the ad view as child 1, and hide removes it,
        // leaving only the ad.
        f.info = new AdInfo();
        f.load();
        assertSame(f.loadHandle, f.adContainer.getChildAt(1));
        f.hide();
        assertEquals(1, f.adContainer.getChildCount());
        // dismiss reports close to the listener.
        assertEquals("close", run(f::dismiss));
        t.destroy();
        f.destroy();
        // destroy reaches the underlying SDK objects, and a destroyed wrapper is no longer valid.
        assertTrue(tt.destroyed && fun.destroyed);
        assertFalse(t.isValid());
    }

    @Test
    public void feedRules_viewlessRenderIsError_smallView_replaceTtDownload() {
        TTNativeExpressAd tt = new TTNativeExpressAd(activity, new AdSlot());
        FeedAdItem t = attach(new FeedAdItem(tt, "feed"));
        // A render success without a view is reported as error code -1 rather than rendered.
        assertEquals("error-1", run(() -> tt.listener.onRenderSuccess(null, 0, 0)));
        // A TT feed ad can be replaced only once its interactionType is 4.
        assertFalse(t.canReplace());
        tt.interactionType = 4;
        assertTrue(t.canReplace());
        // The "small_feed" placement chooses SmallFeedAdView instead of FeedAdView.
        FeedAdItem y = attach(new FeedAdItem(nativeAd(), "small_feed"));
        assertTrue(y.adContainer.getChildAt(0) instanceof SmallFeedAdView);
    }

    @Test
    public void fullScreenTtAndKs() {
        TTFullScreenVideoAd tt = new TTFullScreenVideoAd(new AdSlot());
        FullScreenAd a = new FullScreenAd(tt);
        a.setListener(this);
        // The two bar clicks log one click, yet the events below carry two P/click entries.
        assertEquals("show,click,complete,skip,close", run(() -> {
            a.show(activity);
            tt.listener.onAdVideoBarClick();
            tt.listener.onAdVideoBarClick();
            tt.listener.onVideoComplete();
            tt.listener.onSkippedVideo();
            tt.listener.onAdClose();
        }));
        // After close the ad no longer counts as valid.
        assertFalse(a.isValid());
        // The placement is shortened to P. Show and close each bring one ad_service event, and the
        // first click brings ad_service/bind. Skip is tracked but complete is not.
        assertEquals("ad_service/show/P,P/show/1,ad_service/bind/P,P/click/1,P/click/1,P/skip/1,"
                + "ad_service/close/P,P/close/1", events().replace("full_screen_video_ad", "P"));
        assertEquals(1, shows("full_screen_video_ad"));

        KsFullScreenVideoAd ks = new KsFullScreenVideoAd();
        FullScreenAd k = new FullScreenAd(ks);
        k.setListener(this);
        assertEquals("show,click,complete,skip,close", run(() -> {
            k.show(activity);
            ks.listener.onAdClicked();
            ks.listener.onVideoPlayEnd();
            ks.listener.onSkippedVideo();
            ks.listener.onPageDismiss();
        }));
        // The KS ad yields the same event pattern with label 4 and a single click.
        assertEquals("ad_service/show/P,P/show/4,ad_service/bind/P,P/click/4,P/skip/4,"
                + "ad_service/close/P,P/close/4", events().replace("full_screen_video_ad", "P"));
        assertTrue(service.debug);
        // Without an ad service, clicks must not fail. They are still tracked, but no ad_service
        // event appears.
        AdSdkManager.Holder.INSTANCE.adService = null;
        tt.interactionType = 4;
        run(tt.listener::onAdVideoBarClick, ks.listener::onAdClicked);
        assertEquals("P/click/1,P/click/4", events().replace("full_screen_video_ad", "P"));
        // Restored because the manager is a shared singleton that later tests read.
        AdSdkManager.Holder.INSTANCE.adService = service;
        // A KS full-screen ad is valid exactly while its adEnable flag is true.
        assertTrue(new FullScreenAd(ks).isValid());
        ks.adEnable = false;
        assertFalse(new FullScreenAd(ks).isValid());
        // k is already closed but still serves for the activity helper checks.
        onActivity(k);
    }

    @Test
    public void fullScreenReplace_switchDownloadAndMoreThan10s() {
        TTFullScreenVideoAd tt = new TTFullScreenVideoAd(new AdSlot());
        tt.interactionType = 4;
        FullScreenAd a = new FullScreenAd(tt);
        a.show(activity);
        // After show, canReplace needs more than 10000 ms to have passed (exactly 10000 gives
        // false, 10001 gives true), and it also needs replaceEnabled and interactionType 4.
        ShadowSystemClock.advanceBy(Duration.ofMillis(10000));
        assertFalse(a.canReplace());
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        assertTrue(a.canReplace());
        AdChannelManager.INSTANCE.replaceEnabled = false;
        assertFalse(a.canReplace());
        AdChannelManager.INSTANCE.replaceEnabled = true;
        tt.interactionType = 3;
        assertFalse(a.canReplace());
    }

    @Test
    public void rewardEventsReachCallback() {
        TTRewardVideoAd tt = new TTRewardVideoAd(new AdSlot());
        RewardAdHolder t = new RewardAdHolder(tt);
        t.setCallback(this);
        // The second click and the unverified reward are dropped, so the log matches REWARD; an
        // error after completion still logs failed.
        assertEquals(REWARD, run(() -> {
            t.showAd(activity);
            tt.listener.onAdVideoBarClick();
            tt.listener.onAdVideoBarClick();
            tt.listener.onRewardVerify(false, 1, "", 0, "");
            tt.listener.onRewardVerify(true, 1, "", 0, "");
            tt.listener.onVideoComplete();
            tt.listener.onSkippedVideo();
            tt.listener.onVideoError();
            tt.listener.onAdClose();
        }));
        // On the first click, reward ads track ad_service/click rather than bind. Reward, complete
        // and failed are not tracked.
        assertEquals("ad_service/show/P,P/show/1,ad_service/click/P,P/click/1,P/click/1,P/skip/1,"
                + "ad_service/close/P,P/close/1", events().replace("reward_video", "P"));

        KsRewardVideoAd ks = new KsRewardVideoAd();
        RewardAdHolder k = new RewardAdHolder(ks);
        k.setCallback(this);
        assertEquals(REWARD, run(() -> {
            k.showAd(activity);
            ks.listener.onAdClicked();
            ks.listener.onRewardVerify();
            ks.listener.onVideoPlayEnd();
            ks.listener.onVideoSkipToEnd(5);
            ks.listener.onVideoPlayError(1, 2);
            ks.listener.onPageDismiss();
        }));

        // Type 8 wrapper with its SDK object set afterwards; clicking it turns debug on, as
        // asserted after run.
        RewardAd kl = new RewardAd(new RewardAdRequest());
        RewardAdHolder y = of(new RewardAdHolder(8), kl);
        y.setCallback(this);
        service.debug = false;
        assertEquals(REWARD, run(() -> {
            y.showAd(activity);
            kl.listener.onAdClick();
            kl.listener.onReward();
            kl.listener.onVideoComplete();
            kl.listener.onAdSkip();
            kl.listener.onAdError(1, "");
            kl.listener.onAdClosed();
        }));
        assertTrue(service.debug);
        // The TT, KS and type 8 shows were counted; the GDT and FX shows come after this check.
        assertEquals(3, shows("reward_video"));

        // GDT and FX reward ads get no callback here; the test only checks that the SDK object was
        // told to show.
        RewardVideoAD gdt = new RewardVideoAD();
        of(new RewardAdHolder(2), gdt).showAd(activity);
        assertTrue(gdt.shown);
        FSRewardVideoView fun = new FSRewardVideoView();
        of(new RewardAdHolder(7), fun).showAd(activity);
        assertTrue(fun.shown);

        // On a reward wrapper only dismiss reaches the callback, logged as close, and none of the
        // activity helpers track an event.
        assertEquals("close", run(() -> onActivity(k)));
        assertEquals("", events());
    }

    @Test
    public void rewardReadiness_gdtKsKlevin_dismissTellsOnly2And4() {
        RewardVideoAD gdt = new RewardVideoAD();
        RewardAdHolder g = of(new RewardAdHolder(2), gdt);
        // GDT reward validity holds only while the clock has not passed expireTimestamp (equal
        // still counts), the validity is VALID, and the ad has not been shown.
        gdt.expireTimestamp = SystemClock.elapsedRealtime();
        assertTrue(g.isValid());
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        assertFalse(g.isValid());
        gdt.expireTimestamp += 10;
        assertTrue(g.isValid());
        gdt.validity = VideoAdValidity.OVERDUE;
        assertFalse(g.isValid());
        gdt.validity = VideoAdValidity.SHOWED;
        assertFalse(g.isValid());
        gdt.validity = VideoAdValidity.VALID;
        gdt.shown = true;
        assertFalse(g.isValid());

        KsRewardVideoAd ks = new KsRewardVideoAd();
        RewardAdHolder k = new RewardAdHolder(ks);
        assertTrue(k.isValid());
        ks.adEnable = false;
        assertFalse(k.isValid());
        RewardAd kl = new RewardAd(new RewardAdRequest());
        RewardAdHolder y = of(new RewardAdHolder(8), kl);
        assertTrue(y.isValid());
        kl.valid = false;
        assertFalse(y.isValid());

        // dismiss on a type 1 wrapper logs nothing while still finishing the activity, unlike the
        // type 4 wrapper above, whose dismiss logged close.
        RewardAdHolder t = new RewardAdHolder(1);
        t.setCallback(this);
        assertEquals("", run(t::dismiss));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void splashShowReadyClicksClosesDeadlineGdtExpiry() {
        // Splash ads show into this box inside the content view.
        FrameLayout box = new FrameLayout(activity);
        content.addView(box);
        TTSplashAd tt = new TTSplashAd(activity, new AdSlot());
        SplashAdHolder t = of(new SplashAdHolder(1), tt);
        t.setCallback(this);
        // TT reports show before ready and the second click is dropped; skip and time-over each
        // log a close.
        assertEquals("show,ready,click,close,close", run(() -> {
            t.showAd(activity, box);
            tt.listener.onAdClicked(null, 0);
            tt.listener.onAdClicked(null, 0);
            tt.listener.onAdSkip();
            tt.listener.onAdTimeOver();
        }));
        // The ready view handed over is the TT splash view itself.
        assertSame(tt.splashView, readyView);
        // Splash clicks track ad_service/click as reward ads do, and each close brings its own
        // ad_service/close event.
        assertEquals("ad_service/show/P,P/show/1,ad_service/click/P,P/click/1,P/click/1,ad_service/close/P,"
                + "P/close/1,ad_service/close/P,P/close/1", events().replace("splash", "P"));

        KsSplashScreenAd ks = new KsSplashScreenAd();
        SplashAdHolder k = of(new SplashAdHolder(4), ks);
        k.setCallback(this);
        // KS reports ready before show. The show error, the show end and the skip each log close,
        // and the ready view is the one placed in the box.
        assertEquals("ready,show,click,close,close,close", run(() -> {
            k.showAd(activity, box);
            ks.listener.onAdClicked();
            ks.listener.onAdShowError(1, "");
            ks.listener.onAdShowEnd();
            ks.listener.onSkippedAd();
        }));
        assertSame(box.getChildAt(0), readyView);

        SplashAd kl = new SplashAd(new SplashAdRequest());
        SplashAdHolder y = of(new SplashAdHolder(8), kl);
        y.setCallback(this);
        // Type 8 gives no ready callback; its error, skip and closed callbacks each log close.
        assertEquals("show,click,close,close,close", run(() -> {
            y.showAd(activity, box);
            kl.listener.onAdClick();
            kl.listener.onAdError(1, "");
            kl.listener.onAdSkip();
            kl.listener.onAdClosed();
        }));
        // TT, KS and type 8 were counted; the GDT and FX shows follow this check.
        assertEquals(3, shows("splash"));

        SplashAdHolder g = of(new SplashAdHolder(2), new SplashAD());
        g.showAd(activity, box);
        // The GDT splash adds a second child to the box.
        assertEquals(2, box.getChildCount());
        FSSplashAD fun = new FSSplashAD(activity);
        SplashAdHolder f = of(new SplashAdHolder(7), fun);
        f.setCallback(this);
        // Showing the FX splash logs nothing; its SDK object becomes the wrapper's view, and
        // dismiss logs close.
        assertEquals("", run(() -> f.showAd(activity, box)));
        assertSame(fun, f.view);
        assertEquals("close", run(f::dismiss));

        // deadline is fixed at construction as the elapsed time plus timeout times 1000; with a
        // timeout of 5 that is now plus 5000.
        AdChannelManager.INSTANCE.timeout = 5;
        assertEquals(SystemClock.elapsedRealtime() + 5000, new SplashAdHolder(1).deadline);

        // Expiry works as in the GDT reward test: an equal time is still valid, one ms later is
        // not, and 0 turns the check off.
        g.setExpireTime(SystemClock.elapsedRealtime());
        assertTrue(g.isValid());
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        assertFalse(g.isValid());
        g.setExpireTime(0);
        assertTrue(g.isValid());
    }

    /**
     * Every listener method of every interface maps to a short word, so one log compares across ad
     * types; onShowReady also keeps the view.
     */
    public void onShow(AdBase a) { log.add("show"); }
    public void onError(AdBase a, int code, String m) { log.add("error" + code); }
    public void onRendered(AdBase a) { log.add("rendered"); }
    public void onClose(AdBase a) { log.add("close"); }
    public void onClick(AdBase a) { log.add("click"); }
    public void onShow(AdLifecycleTracker a) { log.add("show"); }
    public void onClick(AdLifecycleTracker a) { log.add("click"); }
    public void onClose(AdLifecycleTracker a) { log.add("close"); }
    public void onComplete(AdLifecycleTracker a) { log.add("complete"); }
    public void onSkip(AdLifecycleTracker a) { log.add("skip"); }
    public void onShown(BaseRewardAd a) { log.add("show"); }
    public void onClicked(BaseRewardAd a) { log.add("click"); }
    public void onClosed(BaseRewardAd a) { log.add("close"); }
    public void onFailed(BaseRewardAd a) { log.add("failed"); }
    public void onReward(BaseRewardAd a) { log.add("reward"); }
    public void onComplete(BaseRewardAd a) { log.add("complete"); }
    public void onSkipped(BaseRewardAd a) { log.add("skip"); }
    public void onShown(AdData a) { log.add("show"); }
    public void onClicked(AdData a) { log.add("click"); }
    public void onClosed(AdData a) { log.add("close"); }
    public void onShowReady(AdData a, View view) { log.add("ready"); readyView = view; }
}
