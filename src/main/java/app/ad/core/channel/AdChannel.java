/*
 * Parses the stored ad sections into this object's maps, then joins them into per-position config
 * items. The parse methods fill posConfig and the type-config maps, except parseExtraConfig, which
 * writes into the shared AdChannelManager. loadConfigs then picks one type map by the hours since
 * install and pairs it with every position. The maps are never cleared, so a second parse
 * overwrites the positions it names and keeps the ones it leaves out. If loadConfigs runs before
 * parsePosConfig, it returns an empty list.
 */
package app.ad.core.channel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import ad.base.channel.AdChannelManager;
import app.ad.common.pref.PrefUtils;
import app.ad.common.store.config.AdConfigItem;
import app.ad.common.util.ActivityHolder;
import app.ad.core.type.AdTypeConfig;
import common.log.AdLogger;

/**
 * The ad settings parsed from the stored config sections, and the per-position configs built from
 * them. Shapes: extra {"replace": true, "timeout": 5}; pos {"feed": {"1": "945123", "2": "801234"}};
 * type, gold and new-user configs {"feed": {"1": 60, "2": 40}}; front {"1": 100}.
 */
public class AdChannel {
    /**
     * INSTANCE is built when Holder is first touched, and JVM class initialization builds it only
     * once.
     */
    public static class Holder {
        public static final AdChannel INSTANCE = new AdChannel();
    }

    /**
     * Marks what supplies the channel's configs.
     */
    public interface AdConfigProvider {
    }

    public boolean initialized;
    public AdConfigProvider configProvider;
    /**
     * Hours after install during which the gold, then the new-user, type configs apply.
     */
    public int goldTime;
    public int newUserTime;
    /**
     * Position to its platform-to-code-id object, kept as raw JSON and handed to AdConfigItem
     * unparsed.
     */
    public final Map<String, JSONObject> posConfig = new HashMap<>();
    public final Map<String, AdTypeConfig> normalTypeConfig = new HashMap<>();
    public final Map<String, AdTypeConfig> goldTypeConfig = new HashMap<>();
    public final Map<String, AdTypeConfig> newUserTypeConfig = new HashMap<>();
    public AdTypeConfig frontTypeConfig;

    /**
     * Sets the replace switch and the splash timeout (seconds); null gives the defaults, off and 3.
     */
    public void parseExtraConfig(JSONObject extra) {
        AdChannelManager manager = AdChannelManager.INSTANCE;
        // A missing "replace" key gives false, the same as a null extra.
        manager.replaceEnabled = extra != null && extra.optBoolean("replace");
        // A missing or non-numeric "timeout" also falls back to 3, so {"timeout": 5} gives 5 and
        // {} gives 3.
        manager.timeout = extra == null ? 3 : extra.optInt("timeout", 3);
    }

    public void parsePosConfig(JSONObject config) throws JSONException {
        for (Iterator<String> keys = config.keys(); keys.hasNext(); ) {
            String pos = keys.next();
            // getJSONObject throws when a position's value is not an object, and the positions put
            // before it stay in the map.
            posConfig.put(pos, config.getJSONObject(pos));
        }
    }

    public void parseTypeConfig(JSONObject config, Map<String, AdTypeConfig> target) throws JSONException {
        for (Iterator<String> keys = config.keys(); keys.hasNext(); ) {
            String pos = keys.next();
            // One method serves the normal, gold and new-user maps through target; an AdTypeConfig
            // that throws leaves the earlier positions in place.
            target.put(pos, new AdTypeConfig(config.getJSONObject(pos)));
        }
    }

    /**
     * One item per position for the current channel, with the gold, new-user or normal type
     * config by the hours since install. reportDisabled marks the items as not reported.
     */
    public List<AdConfigItem> loadConfigs(boolean reportDisabled, boolean channelChanged) {
        // Reads the install time under "indtalled_time", with 0 when the pref is unset.
        long hours = ActivityHolder.hoursSince(PrefUtils.getLong("indtalled_time", 0));
        // Gold is tested first, and an empty map falls through to the next one. For example, with
        // goldTime 24, newUserTime 72 and hours 30, the gold test fails and newUserTypeConfig is
        // chosen if it is non-empty. At hours 80, normalTypeConfig is chosen.
        Map<String, AdTypeConfig> types = hours < goldTime && !goldTypeConfig.isEmpty() ? goldTypeConfig
                : hours < newUserTime && !newUserTypeConfig.isEmpty() ? newUserTypeConfig : normalTypeConfig;
        List<AdConfigItem> items = new ArrayList<>();
        for (Map.Entry<String, JSONObject> entry : posConfig.entrySet()) {
            // types.get returns null for a position with no type config, and the item gets that
            // null. The channel is read at load time, and the report flag is inverted here.
            items.add(new AdConfigItem(entry.getKey(), ActivityHolder.appInfo.channel, entry.getValue(),
                    types.get(entry.getKey()), !reportDisabled));
        }
        // channelChanged is only logged; it does not change what is loaded.
        AdLogger.log("ad_channel", "load configs", items.size(), "channel changed", channelChanged);
        return items;
    }
}
