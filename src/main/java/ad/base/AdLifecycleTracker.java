/*
 * Holds the state shared by every ad wrapper, along with default lifecycle hooks that subclasses
 * override, calling super to keep the show time and the click and close flags current. isValid()
 * combines sdkAd with the closed flag, and destroy() drops the SDK ad. The static track helpers
 * all funnel through one private method to the shared tracker.
 */
package ad.base;

import android.os.SystemClock;
import android.view.View;

import ad.config.AdInfo;
import ad.config.AdItem;
import ad.feed.AdLayerView;
import app.ad.runtime.track.EventTracker;

/**
 * Root of every ad wrapper: the state all kinds share, the show time, the click and close flags
 * and the lifecycle the kinds override. The static track* methods record an ad's events with the
 * project's event tracker as (placement, event, adType).
 */
public class AdLifecycleTracker {
    /**
     * Where the ad shows: "feed", "splash", "reward_video", "full_screen_video_ad" or the request
     * name.
     */
    public String placement;
    /**
     * Platform: 1 Pangle, 2 GDT, 4 Kuaishou, 7 Fun, 8 Klevin.
     */
    public int adType;
    /**
     * The platform SDK ad object. isValid() tests it and destroy() nulls it, so a subclass must
     * set it for the wrapper to count as valid.
     */
    public Object sdkAd;
    /**
     * The layer load() puts over the ad, and the ad item handed along with it.
     */
    public AdInfo info;
    public AdItem adData;
    public AdLayerView loadHandle;
    /**
     * Id of the banner attachPlacement() adds, and that banner.
     */
    public int slot;
    public View attachHandle;
    /**
     * Passed to HideIconManager.recordCpm when InterstitialAdWrapper shows; nothing in this class
     * sets it, so it stays 0 unless assigned elsewhere.
     */
    public int cpm;
    /**
     * Set by onClicked and never cleared here; InterstitialAdWrapper reads it to tell a first
     * click from a repeat.
     */
    public boolean clicked;
    /**
     * Set by onClosed; once true, isValid() returns false even while sdkAd is still held.
     */
    public boolean closed;
    /**
     * elapsedRealtime of the last show, 0 before any.
     */
    public long showTime;

    public AdLifecycleTracker(String placement) {
        this.placement = placement;
    }

    /**
     * The no-op hooks load, hide, attachPlacement and dismiss do nothing until a subclass
     * overrides them.
     */
    public void load() {
    }

    /**
     * An override should call super, or showTime is never stamped.
     */
    public void onShown() {
        showTime = SystemClock.elapsedRealtime();
    }

    public void onClicked() {
        clicked = true;
    }

    public void onClosed() {
        closed = true;
    }

    public void hide() {
    }

    public void attachPlacement(String place) {
    }

    public void dismiss() {
    }

    /**
     * Valid while it holds an SDK ad and has not been closed.
     */
    public boolean isValid() {
        return sdkAd != null && !closed;
    }

    /**
     * Drops the SDK ad, so the wrapper is no longer valid.
     */
    public void destroy() {
        sdkAd = null;
    }

    public static void trackShow(AdLifecycleTracker ad) {
        track(ad, "show");
    }

    public static void trackClick(AdLifecycleTracker ad) {
        track(ad, "click");
    }

    public static void trackClose(AdLifecycleTracker ad) {
        track(ad, "close");
    }

    public static void trackSkip(AdLifecycleTracker ad) {
        track(ad, "skip");
    }

    private static void track(AdLifecycleTracker ad, String event) {
        // adType is sent as its decimal string, for example 8 becomes "8", so the events of one
        // placement are split by platform.
        EventTracker.getInstance().track(ad.placement, event, String.valueOf(ad.adType));
    }
}
