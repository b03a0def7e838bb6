/*
 * Checks the app's start-up task and the ad config loading it starts. It covers install and
 * upgrade events, capped crash reports, parsing of stored config sections into the AdChannel
 * singleton and AdConfigStore, channel-change tracking, the delayed guide-ad listener and the
 * service start. setUp takes the events the application launch logged and resets the shared
 * singletons these tests read. drain then waits for the shared executor after each test, so queued
 * config syncs end inside the test that queued them.
 */
package wifi.app.startup;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;

import com.wifi.free.business.clean.service.MonitorNotificationService;
import com.wifi.free.service.WifiService;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.TimeUnit;

import ad.base.channel.AdChannelManager;
import ad.core.AdSdkManager;
import app.ad.common.pref.PrefUtils;
import app.ad.common.store.config.AdConfigItem;
import app.ad.common.store.config.ChannelStore;
import app.ad.common.util.ActivityHolder;
import app.ad.core.channel.AdChannel;
import app.ad.report.upload.schedule.ReportScheduler;
import app.ad.runtime.track.EventModels;
import app.ad.runtime.track.EventTracker;
import app.wifi.main.ads.config.AdConfigStore;
import app.wifi.main.common.crash.CrashReportDirs;
import app.wifi.main.flags.AppInitFlags;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WifiStartupTest {
    /**
     * The preference file that holds the config sections and their update times.
     */
    private static final String CONF = "ad_configs_file";
    private Application app;
    private AdChannel channel;
    private List<String> startEvents;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // take() also clears the tracker, so this keeps the launch events and later calls see only
        // the test's own events.
        startEvents = take();
        ReportScheduler.guideAdListener = null;
        channel = AdChannel.Holder.INSTANCE;
        // A loader run sets this flag, so clearing it lets a test see whether a run happened.
        channel.initialized = false;
        channel.posConfig.clear();
        channel.normalTypeConfig.clear();
        channel.goldTypeConfig.clear();
        channel.newUserTypeConfig.clear();
        channel.frontTypeConfig = null;
        AdConfigStore.INSTANCE.tables.clear();
    }

    /** Returns once every pool thread has reached a barrier task, so all work queued before is done. */
    @After
    public void drain() throws Exception {
        // One barrier task per possible pool thread, plus the test thread, makes 1 + threads
        // parties. A task blocks its thread until all have arrived, so the wait ends only when no
        // earlier task is still running.
        int threads = ExecutorHolder.executor.getMaximumPoolSize();
        CyclicBarrier barrier = new CyclicBarrier(threads + 1);
        for (int i = 0; i < threads; i++) {
            ExecutorHolder.executor.execute(() -> {
                try {
                    barrier.await();
                } catch (Exception ignored) {
                }
            });
        }
        // A stuck pool fails the test with a timeout after 10 seconds instead of hanging it.
        barrier.await(10, TimeUnit.SECONDS);
    }

    private static List<String> take() {
        List<String> names = new ArrayList<>();
        for (EventModels.TrackEvent e : EventTracker.getInstance().events) {
            // Events read as category/action, with "/label" only when a label is set.
            names.add(e.category + "/" + e.action + (e.label == null ? "" : "/" + e.label));
        }
        EventTracker.getInstance().events.clear();
        return names;
    }

    private static List<String> list(String... names) {
        return Arrays.asList(names);
    }

    private static void start() {
        // Runs the task on the test thread, then runs the main-looper messages that are due now.
        // Delayed ones are left queued.
        AppStartupTask.INSTANCE.run();
        ShadowLooper.idleMainLooper();
    }

    private static void write(File dir, String text) throws Exception {
        // Always writes a file named crash_report in the given dir, replacing any earlier one.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "crash_report"))) {
            out.write(text.getBytes("UTF-8"));
        }
    }

    private static void crashPrefs(long time, int count) {
        // Writes both the default preference file (null) and the named one, because the tests read
        // counts from both.
        for (String file : new String[]{null, "pref_crash_report"}) {
            PrefUtils.putLong("last_report_crash_time", time, file);
            PrefUtils.putInt("report_crash_count", count, file);
        }
    }

    private static Map<String, AdConfigItem> stored() {
        return AdConfigStore.INSTANCE.tables.get("AdConfigs");
    }

    private List<String> startedServices() {
        List<String> names = new ArrayList<>();
        // Each call removes one started intent from the queue, so a later call returns only
        // services started since.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            names.add(i.getComponent().getClassName());
        }
        return names;
    }

    /** The first run done by WifiApplication. */
    @Test
    public void firstRun() {
        assertTrue(PrefUtils.getBoolean("installed", false, "app"));
        assertEquals(41, PrefUtils.getInt("dataver", 0, "app"));
        assertTrue(PrefUtils.getBoolean("indtalled_statis", false));
        assertTrue(PrefUtils.getLong("indtalled_time", 0) > 0);
        // The launch ends with the install event followed by the main event.
        assertEquals(list("app/inst", "app/main"), startEvents.subList(startEvents.size() - 2, startEvents.size()));
        assertTrue(AdSdkManager.Holder.INSTANCE.adService instanceof AdServiceImpl);
        assertEquals(1, app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, MonitorNotificationService.class)));
        // Nothing due now registers the guide listener. It appears only once 100 ms of looper time
        // has passed.
        ShadowLooper.idleMainLooper();
        assertNull(ReportScheduler.guideAdListener);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertSame(GuideAdReporter.INSTANCE, ReportScheduler.guideAdListener);
    }

    /** Start-up rules: install event once, alive/update only after an upgrade, none for an unrecorded dataver. */
    @Test
    public void upgradeRules() {
        start();
        assertEquals(list("app/main"), take());
        // dataver 40 is below the current 41, so the next start counts as an upgrade.
        PrefUtils.putInt("dataver", 40, "app");
        PrefUtils.putLong("last_update_time_adPosConfig", 5, CONF);
        start();
        assertEquals(list("app/alive", "app/update", "app/main"), take());
        assertEquals(41, PrefUtils.getInt("dataver", 0, "app"));
        // Reading with a default of 5 returns 0, so the upgrade wrote 0 rather than removing the
        // key.
        assertEquals(0, PrefUtils.getLong("last_update_time_adPosConfig", 5, CONF));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        start();
        assertEquals(list("app/main"), take());
        // With no recorded dataver, start-up logs neither alive nor update.
        PrefUtils.get("app").edit().remove("dataver").commit();
        start();
        assertEquals(list("app/main"), take());
    }

    /** A report in each dir goes out once, counted; a repeat is deleted. */
    @Test
    public void crashReports() throws Exception {
        write(ActivityHolder.getDir(), "r1");
        write(CrashReportDirs.getDir(), "r2");
        start();
        // The first dir's report goes out before app/main and the second after it. Each counter
        // reads 1, although two reports were sent.
        assertEquals(list("crash/report/r1", "app/main", "crash/report/r2"), take());
        assertEquals(1, PrefUtils.getInt("report_crash_count", 0));
        assertEquals(1, PrefUtils.getInt("report_crash_count", 0, "pref_crash_report"));
        start();
        // A second start sends nothing, and both files are gone.
        assertEquals(list("app/main"), take());
        assertFalse(new File(ActivityHolder.getDir(), "crash_report").exists());
        assertFalse(new File(CrashReportDirs.getDir(), "crash_report").exists());
    }

    /** The crash-report cap: 10 reports within the hour block further sends; an hour later they go again. */
    @Test
    public void crashCap() throws Exception {
        // Nine sends ten minutes ago leave room for one more in the hour. Both r1 files still go
        // out, and the named file's count reaches 10.
        crashPrefs(System.currentTimeMillis() - 600000, 9);
        write(ActivityHolder.getDir(), "r1");
        write(CrashReportDirs.getDir(), "r1");
        start();
        assertEquals(list("crash/report/r1", "app/main", "crash/report/r1"), take());
        assertEquals(10, PrefUtils.getInt("report_crash_count", 0, "pref_crash_report"));
        write(ActivityHolder.getDir(), "r2");
        write(CrashReportDirs.getDir(), "r2");
        start();
        // With 10 sends within the hour, the new r2 reports are held back.
        assertEquals(list("app/main"), take());
        // A last send two hours ago puts the window in the past, so both r2 reports go and the
        // default count restarts at 1.
        crashPrefs(System.currentTimeMillis() - 2 * 3600000, 10);
        start();
        assertEquals(list("crash/report/r2", "app/main", "crash/report/r2"), take());
        assertEquals(1, PrefUtils.getInt("report_crash_count", 0));
    }

    /** The start-up's posted AdConfigLoader parses the stored sections once; sync queued every run. */
    @Test
    public void configLoad() throws Exception {
        PrefUtils.putString("sharepref_key_adExtraConfig", "{\"replace\": true, \"timeout\": 5}", CONF);
        PrefUtils.putString("sharepref_key_adPosConfig", "{\"feed\": {\"1\": \"945\"}}", CONF);
        PrefUtils.putString("sharepref_key_adTypeConfig", "{\"feed\": {\"1\": 60}}", CONF);
        PrefUtils.putString("sharepref_key_goldAdTypeConfig", "{\"feed\": {\"2\": 40}}", CONF);
        PrefUtils.putString("sharepref_key_frontAdTypeConfig", "{\"1\": 100}", CONF);
        // The service's typeConfig param replaces the stored adTypeConfig. The normal feed entry
        // below therefore has type 4, not 1.
        AdSdkManager.Holder.INSTANCE.adService.setParam("typeConfig", "{\"feed\": {\"4\": 7}}");
        AdSdkManager.Holder.INSTANCE.adService.setParam("config", "{\"adPosConfig\": {\"splash\": {\"2\": \"8\"}}}");
        // Runs the config loader that start-up posted to the main looper.
        ShadowLooper.idleMainLooper();
        assertTrue(AdChannelManager.INSTANCE.replaceEnabled);
        assertEquals(5, AdChannelManager.INSTANCE.timeout);
        assertEquals("945", channel.posConfig.get("feed").getString("1"));
        assertEquals(4, channel.normalTypeConfig.get("feed").entries.get(0).type);
        assertEquals(100, channel.frontTypeConfig.entries.get(0).weight);
        // Without stored times, the gold time is 1 and the new-user time is 24.
        assertEquals(1, channel.goldTime);
        assertEquals(24, channel.newUserTime);
        AdConfigItem item = stored().get("feed");
        // Outside the new-user window, the store's feed item takes the gold type config.
        assertSame(channel.goldTypeConfig.get("feed"), item.types);
        assertEquals("test", item.channel);
        // The sync the loader queued writes the config param's section into the preferences and
        // tracks an update event.
        drain();
        assertEquals("{\"splash\":{\"2\":\"8\"}}", PrefUtils.getString("sharepref_key_adPosConfig", null, CONF));
        EventModels.TrackEvent update = EventTracker.getInstance().events.get(0);
        assertEquals("ad_config/update/adPosConfig", take().get(0));
        assertSame(ActivityHolder.appInfo, update.params.get("app"));
        AdSdkManager.Holder.INSTANCE.adService.setParam("config", "{\"adExtraConfig\": {\"timeout\": 7}}");
        // The channel is already initialized, so this run does not parse again and splash stays
        // out of posConfig.
        AdConfigLoader.INSTANCE.run();
        assertFalse(channel.posConfig.containsKey("splash"));
        // The sync is still queued, though, and it stores the new extra section.
        drain();
        assertEquals("{\"timeout\":7}", PrefUtils.getString("sharepref_key_adExtraConfig", null, CONF));
    }

    /** Config-load rules: malformed extra gives defaults, other malformed sections (bad JSON or a non-numeric platform key) are skipped, empty configs aren't stored; times and the new-user window. */
    @Test
    public void configRules() throws Exception {
        // Set away from the defaults, so the assertions show that a malformed extra section resets
        // them to false and 3.
        AdChannelManager.INSTANCE.replaceEnabled = true;
        AdChannelManager.INSTANCE.timeout = 9;
        for (String s : new String[]{"adExtraConfig", "adPosConfig", "adTypeConfig", "goldAdTypeConfig", "newUserAdTypeConfig", "frontAdTypeConfig"}) {
            PrefUtils.putString("sharepref_key_" + s, "{bad", CONF);
        }
        AdSdkManager.Holder.INSTANCE.adService.setParam("typeConfig", "{\"feed\": {\"4\": 7}}");
        AdConfigLoader.INSTANCE.run();
        assertFalse(AdChannelManager.INSTANCE.replaceEnabled);
        assertEquals(3, AdChannelManager.INSTANCE.timeout);
        assertTrue(channel.posConfig.isEmpty() && channel.normalTypeConfig.isEmpty() && channel.goldTypeConfig.isEmpty());
        assertNull(channel.frontTypeConfig);
        // Every section failed, so nothing is stored, yet the channel is still marked initialized.
        assertNull(stored());
        assertTrue(channel.initialized);

        channel.initialized = false;
        PrefUtils.putString("sharepref_key_adPosConfig", "{\"feed\": {\"1\": \"945\"}}", CONF);
        PrefUtils.putString("sharepref_key_goldAdTypeConfig", "{\"feed\": {\"2\": 40}}", CONF);
        PrefUtils.putString("sharepref_key_newUserAdTypeConfig", "{\"feed\": {\"8\": 50}}", CONF);
        PrefUtils.putInt("sharepref_key_gold_time", 3, CONF);
        PrefUtils.putInt("sharepref_key_new_user_time", 48, CONF);
        // Installed five hours ago, which is inside the stored 48-hour new-user window. The
        // store's feed item therefore takes the new-user config over the gold one.
        PrefUtils.putLong("indtalled_time", System.currentTimeMillis() - 5 * 3600000, null);
        AdConfigLoader.INSTANCE.run();
        assertEquals(3, channel.goldTime);
        assertEquals(48, channel.newUserTime);
        assertSame(channel.newUserTypeConfig.get("feed"), stored().get("feed").types);

        channel.initialized = false;
        channel.posConfig.clear();
        AdConfigStore.INSTANCE.tables.clear();
        // The platform key "tt" is not a number, so both of these sections are skipped as a whole.
        PrefUtils.putString("sharepref_key_frontAdTypeConfig", "{\"tt\": 100}", CONF);
        PrefUtils.putString("sharepref_key_goldAdTypeConfig", "{\"feed\": {\"tt\": 40}}", CONF);
        channel.goldTypeConfig.clear();
        // Lets earlier queued syncs finish before a new config param is set.
        drain();
        AdSdkManager.Holder.INSTANCE.adService.setParam("config", "{\"adPosConfig\": {\"splash\": {\"2\": \"8\"}}}");
        AdConfigLoader.INSTANCE.run();
        assertNull(channel.frontTypeConfig);
        assertTrue(channel.goldTypeConfig.isEmpty());
        // posConfig was cleared and re-read from the stored section, which no sync had changed
        // yet.
        assertEquals("945", channel.posConfig.get("feed").getString("1"));
        assertSame(channel.newUserTypeConfig.get("feed"), stored().get("feed").types);
        assertTrue(channel.initialized);
        drain();
        // Only this run's sync writes the splash section.
        assertEquals("{\"splash\":{\"2\":\"8\"}}", PrefUtils.getString("sharepref_key_adPosConfig", null, CONF));
    }

    /** A channel change reloads the configs into the store and tracks old_to_new; also reached from start-up. */
    @Test
    public void channelChange() throws Exception {
        channel.posConfig.put("feed", new JSONObject("{\"1\": \"945\"}"));
        // A channel change from "a" returns null, tracks a_to_test and reloads the store with
        // report set. The current channel is updated by a posted message, so it stays null until
        // the looper runs.
        assertNull(ChannelChangeHandler.INSTANCE.apply("a"));
        assertEquals(list("change_channel/a_to_test"), take());
        assertTrue(stored().get("feed").report);
        assertNull(ChannelStore.currentChannel);
        ShadowLooper.idleMainLooper();
        assertEquals("test", ChannelStore.currentChannel);
        // A stored channel "b" that differs makes start-up run the same change handling.
        PrefUtils.putString("channel", "b", "app");
        AppStartupTask.INSTANCE.run();
        assertTrue(take().contains("change_channel/b_to_test"));
    }

    /** The listener start-up registers sends the guide-ad event to the tracker. */
    @Test
    public void guideAd() {
        // The guide listener is registered only after 100 ms of main-looper time.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        HashMap<String, Object> params = new HashMap<>();
        ReportScheduler.guideAdListener.reportGuideAd("guide", "show", "feed", params);
        EventModels.TrackEvent event = EventTracker.getInstance().events.get(0);
        assertEquals(list("guide/show/feed"), take());
        // The listener hands the caller's map to the tracker itself, not a copy.
        assertSame(params, event.params);
    }

    /** Start-up's message 1001 starts WifiService below API 26; at 35 nothing starts. */
    @Test
    public void wifiService() {
        int sdk = Build.VERSION.SDK_INT;
        // Pretends to run at API 25 during start. The finally block restores the real level even
        // if start throws.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
        try {
            // Reset before the start, so its outcome does not depend on the launch that ran before
            // the test.
            AppInitFlags.started = false;
            start();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertTrue(startedServices().contains(WifiService.class.getName()));
        WifiServiceStarter.INSTANCE.run();
        // At the real API level this run starts nothing. startedServices already took the earlier
        // start, so the list is empty.
        assertEquals(Collections.emptyList(), startedServices());
    }

    /** The held app config. */
    @Test
    public void applicationInfo() {
        // Returns the app info that ActivityHolder holds.
        assertSame(ActivityHolder.appInfo, ApplicationInfoHandler.INSTANCE.apply("x"));
    }
}
