/*
 * Tests AdSdkManager's SDK start-up. initSdk(type) posts each SDK's initialization to the main
 * looper with the config's app ids and records the outcome in initialized; getCode, getSlotId and
 * getHelper expose the config. setUp idles the looper first so tasks left from the previous test
 * run before the shared singleton and the SDK classes' static fields are reset.
 */
package ad.core;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.fun.xm.ad.FSAD;
import com.kwad.sdk.api.KsAdSDK;
import com.qq.e.comm.managers.GDTADManager;
import com.tencent.klevin.KlevinManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ad.bridge.SdkInitializer;
import ad.config.AdConfig;
import common.app.AppGlobals;

@RunWith(RobolectricTestRunner.class)
public class AdSdkManagerTest {
    /**
     * In the tests below, types 1, 2 and 4 start TT, GDT and KS.
     */
    private static final int[] TYPES = {1, 2, 4, 5, 7, 8};
    private final AdSdkManager m = AdSdkManager.Holder.INSTANCE;
    private AdConfig c;

    @Before
    public void setUp() {
        // Runs tasks the previous test posted before resetting state, so they cannot write into
        // this test.
        shadowOf(getMainLooper()).idle();
        c = new AdConfig();
        c.ttAppId = "tt";
        c.gdtAppId = "gdt";
        c.ksAppId = "ks";
        c.torchAppId = "torch";
        c.fxAppId = "fx";
        c.klevinAppId = "klevin";
        c.appName = "app";
        c.feedSize = 360;
        c.smallFeedSize = 180;
        m.config = c;
        m.initialized.clear();
        // -1 is the unset value; emptyIdsOrNoConfigStartNothing expects it to survive when nothing
        // starts.
        m.lastInitTime = -1;
        m.channelCode = null;
        TTAdSdk.config = null;
        KlevinManager.config = null;
        KsAdSDK.appId = null;
        GDTADManager.getInstance().appId = null;
        FSAD.appId = null;
    }

    @Test
    public void initSdkStartsEverySdkWithConfigIds() {
        for (int type : TYPES) {
            m.initSdk(type);
        }
        // The posted inits have not run yet, so types 1 and 8 still count as uninitialized until
        // the looper idles.
        assertTrue(m.isUninitialized(1));
        assertTrue(m.isUninitialized(8));
        shadowOf(getMainLooper()).idle();
        for (int type : TYPES) {
            assertEquals(Boolean.TRUE, m.initialized.get(type));
        }
        assertEquals("tt", TTAdSdk.config.appId);
        assertEquals("app", TTAdSdk.config.appName);
        assertEquals("klevin", KlevinManager.config.appId);
        assertSame(AppGlobals.context, KlevinManager.context);
        assertEquals("ks", KsAdSDK.appId);
        assertEquals("app", KsAdSDK.appName);
        assertEquals("gdt", GDTADManager.getInstance().appId);
        assertEquals("fx", FSAD.appId);
        // getCode returns the torch app id once that SDK has started.
        assertEquals("torch", m.getCode());
        // Feed slot ids come from the config's feedSize and smallFeedSize.
        assertEquals(180, m.getSlotId("small_feed"));
        assertEquals(360, m.getSlotId("feed"));
        assertTrue(m.getHelper() instanceof SdkInitializer.TagHelper);
    }

    @Test
    public void onlyStoredTrueStopsRepeat_getCodeInitsTorchOnce() {
        // getCode keeps the first torch id, so a later config change does not alter it.
        assertEquals("torch", m.getCode());
        c.torchAppId = "other";
        assertEquals("torch", m.getCode());
        // A stored false does not count as uninitialized, yet initSdk still runs; only a stored
        // true stops a repeat, as the later call that leaves appId null shows.
        m.initialized.put(2, false);
        assertFalse(m.isUninitialized(2));
        m.initSdk(2);
        assertEquals("gdt", GDTADManager.getInstance().appId);
        GDTADManager.getInstance().appId = null;
        m.initSdk(2);
        assertNull(GDTADManager.getInstance().appId);
        // The posted TT init reads the config when it runs: a refused init records nothing.
        m.initSdk(1);
        c.ttAppId = "";
        shadowOf(getMainLooper()).idle();
        assertTrue(m.isUninitialized(1));
    }

    @Test
    public void emptyIdsOrNoConfigStartNothing() {
        // Empty ids make every initSdk a no-op: nothing is recorded, no SDK is configured and
        // lastInitTime stays -1.
        c.ttAppId = c.gdtAppId = c.ksAppId = c.torchAppId = c.fxAppId = c.klevinAppId = "";
        for (int type : TYPES) {
            m.initSdk(type);
        }
        shadowOf(getMainLooper()).idle();
        assertNull(m.getCode());
        assertTrue(m.initialized.isEmpty());
        assertNull(TTAdSdk.config);
        assertNull(KlevinManager.config);
        assertNull(KsAdSDK.appId);
        assertNull(GDTADManager.getInstance().appId);
        assertNull(FSAD.appId);
        assertEquals(-1, m.lastInitTime);
        // Without a config, initSdk does nothing and the small_feed slot falls back to the screen
        // width in pixels.
        m.config = null;
        m.initSdk(5);
        assertTrue(m.isUninitialized(5));
        assertEquals(AppGlobals.context.getResources().getDisplayMetrics().widthPixels, m.getSlotId("small_feed"));
    }

    @Test
    public void delayedKsRunsOnlyAfterType7And4500ms() {
        // With ksDelayInit, KS waits until type 7 has started and enough time has passed since
        // lastInitTime: 4300 ms is too early and 4600 ms is enough.
        c.ksDelayInit = true;
        m.initSdk(4);
        m.initSdk(7);
        m.lastInitTime -= 4300;
        m.initSdk(4);
        assertNull(KsAdSDK.appId);
        assertTrue(m.isUninitialized(4));
        m.lastInitTime -= 300;
        m.initSdk(4);
        assertEquals("ks", KsAdSDK.appId);
        // The delayed KS start records false, so a later initSdk(4) starts it again.
        assertEquals(Boolean.FALSE, m.initialized.get(4));
        KsAdSDK.appId = null;
        m.initSdk(4);
        assertEquals("ks", KsAdSDK.appId);
    }
}
