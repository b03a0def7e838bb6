/*
 * Holds the configs in nested maps, and save is synchronized so concurrent saves to one table
 * don't interleave.
 */
package app.wifi.main.ads.config;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.ad.common.store.config.AdConfigItem;

/**
 * The app's ad configs in memory: table name to position to config.
 */
public class AdConfigStore implements AdConfigSink {
    public static final AdConfigStore INSTANCE = new AdConfigStore();

    public final Map<String, Map<String, AdConfigItem>> tables = new HashMap<>();

    @Override
    public synchronized void save(String name, List<AdConfigItem> configs, boolean replace) {
        Map<String, AdConfigItem> table = tables.get(name);
        // A first save or replace=true starts a fresh table. For example, if a table holds feed
        // and banner, save([feed], false) updates feed and keeps banner, while save([feed], true)
        // leaves only feed.
        if (table == null || replace) {
            table = new LinkedHashMap<>();
            tables.put(name, table);
        }
        for (AdConfigItem item : configs) {
            // A repeated position keeps the last item, and LinkedHashMap keeps the order of first
            // insertion.
            table.put(item.pos, item);
        }
    }
}
