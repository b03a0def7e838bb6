/*
 * Implements the SDK's AdService by keeping everything in one preferences file. setParam stores
 * raw text and the JSON getters parse it again on every call. getLongValue and putLong keep
 * per-code numbers in the same file. Each lifecycle callback (report, bindAd, onAdClick,
 * onAdClose) sends exactly one tracker event. No ad lists, ad infos or per-code delays are
 * supplied. isEnabled is always true and getTimestamp is the wall clock.
 */
package wifi.app.startup;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

import ad.base.AdLifecycleTracker;
import ad.config.AdInfo;
import ad.config.AdItem;
import ad.core.AdService;
import app.ad.common.pref.PrefUtils;
import app.ad.runtime.track.EventTracker;

/**
 * The app's ad service. The service config is kept in the "ad_service" preferences, written by
 * setParam (JSON texts under "config", "typeConfig", "goldTypeConfig", "newUserTypeConfig", ...);
 * ad events go to the tracker as "ad_service" / show, bind, click, close with the placement.
 */
public final class AdServiceImpl implements AdService {
    /**
     * File name shared by every read and write below; the tracker category "ad_service" is a
     * separate literal.
     */
    public static final String FILE = "ad_service";
    /**
     * Set through setDebug or by direct field writes; nothing in this class reads it.
     */
    public boolean debug;

    /**
     * Builds a new JSONObject from the stored text on each call, so edits to the result are never
     * written back. A missing, empty or malformed value yields null instead of an exception.
     */
    private static JSONObject json(String key) {
        String text = PrefUtils.getString(key, null, FILE);
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * The event has category "ad_service", the given action, and the tracker's placement as label;
     * for example, onAdClick on a "feed" ad gives ad_service/click/feed.
     */
    private static void track(String action, AdLifecycleTracker tracker) {
        EventTracker.getInstance().track("ad_service", action, tracker.placement);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void setParam(String key, String value) {
        // Stores the value verbatim; whether it is valid JSON is checked only when a getter parses
        // it.
        PrefUtils.putString(key, value, FILE);
    }

    @Override
    public void report(AdLifecycleTracker tracker) {
        track("show", tracker);
    }

    @Override
    public long getTimestamp() {
        return System.currentTimeMillis();
    }

    @Override
    public void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    @Override
    public JSONObject getConfig() {
        return json("config");
    }

    @Override
    public JSONObject getSettings() {
        return json("settings");
    }

    @Override
    public JSONObject getUserInfo() {
        return json("userInfo");
    }

    @Override
    public JSONObject getDeviceInfo() {
        return json("deviceInfo");
    }

    @Override
    public JSONObject getExtra() {
        return json("extra");
    }

    /**
     * No per-code delay is configured here: the caller's fallback.
     */
    @Override
    public long getDelay(String adCode, int defaultDelay) {
        return defaultDelay;
    }

    @Override
    public long getLongValue(String adCode) {
        // A code that was never stored reads as 0.
        return PrefUtils.getLong(adCode, 0, FILE);
    }

    @Override
    public void putLong(String adCode, long value) {
        PrefUtils.putLong(adCode, value, FILE);
    }

    @Override
    public String getOAID() {
        return PrefUtils.getString("oaid", null, FILE);
    }

    /**
     * No ad info or ad list source exists here.
     */
    @Override
    public Map<String, AdInfo> getAdInfos() {
        return null;
    }

    @Override
    public List<AdItem> getAdList(String adCode) {
        return null;
    }

    @Override
    public void bindAd(AdLifecycleTracker tracker) {
        track("bind", tracker);
    }

    @Override
    public void onAdClick(AdLifecycleTracker tracker) {
        track("click", tracker);
    }

    @Override
    public void onAdClose(AdLifecycleTracker tracker) {
        track("close", tracker);
    }

    @Override
    public JSONObject getTypeConfig() {
        return json("typeConfig");
    }

    @Override
    public JSONObject getGoldTypeConfig() {
        return json("goldTypeConfig");
    }

    @Override
    public JSONObject getNewUserTypeConfig() {
        return json("newUserTypeConfig");
    }
}
