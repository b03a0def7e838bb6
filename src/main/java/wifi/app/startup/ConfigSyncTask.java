/*
 * Runnable that reads the ad service's config JSON and does nothing when there is none. For each
 * listed section present as a JSON object, it may store that object's text under "sharepref_key_"
 * + section, stamp the time and send one tracker event. Afterwards it copies the optional gold and
 * new-user time values as ints. Reads and writes all use "ad_configs_file".
 */
package wifi.app.startup;

import org.json.JSONObject;

import java.util.HashMap;

import ad.core.AdSdkManager;
import app.ad.common.pref.PrefUtils;
import app.ad.common.util.ActivityHolder;
import app.ad.runtime.track.EventModels;
import app.ad.runtime.track.EventTracker;

/**
 * Copies the ad service's config sections into "ad_configs_file", where AdConfigLoader reads them.
 * A section is taken at most once an hour, timed by "last_update_time_" + section (an
 * upgrade zeroes these for all but the gold and new-user sections, so the next run takes those
 * four again); each update goes to the tracker with the app info.
 */
public final class ConfigSyncTask implements Runnable {
    public static final String[] SECTIONS = {"adExtraConfig", "adPosConfig", "adTypeConfig",
            "goldAdTypeConfig", "newUserAdTypeConfig", "frontAdTypeConfig"};

    @Override
    public final void run() {
        String file = "ad_configs_file";
        JSONObject config = AdSdkManager.Holder.INSTANCE.adService.getConfig();
        if (config == null) {
            return;
        }
        for (String section : SECTIONS) {
            String timeKey = "last_update_time_" + section;
            JSONObject value = config.optJSONObject(section);
            // A section is skipped when it is absent or not an object, or unless hoursSince of its
            // stamp is above 0. A stamp that was never written reads 0, which lets the section
            // through on its first run.
            if (value != null && ActivityHolder.hoursSince(PrefUtils.getLong(timeKey, 0, file)) > 0) {
                PrefUtils.putString("sharepref_key_" + section, value.toString(), file);
                // The stamp is written after the text, so if the run stops between the two writes
                // the section is still due next run.
                PrefUtils.putLong(timeKey, System.currentTimeMillis(), file);
                HashMap<String, Object> params = new HashMap<>();
                params.put("app", ApplicationInfoHandler.INSTANCE.apply(section));
                EventTracker.getInstance().send(new EventModels.TrackEvent("ad_config", "update", section, params));
            }
        }
        // The has checks keep a stored int when the key is missing, instead of overwriting it with
        // optInt's 0.
        if (config.has("gold_time")) {
            PrefUtils.putInt("sharepref_key_gold_time", config.optInt("gold_time"), file);
        }
        if (config.has("new_user_time")) {
            PrefUtils.putInt("sharepref_key_new_user_time", config.optInt("new_user_time"), file);
        }
    }
}
