/*
 * Static entry points that forward configs to an AdConfigSink, defaulting the table name so
 * callers may pass null.
 */
package app.ad.common.store.config;

import java.util.List;

import app.wifi.main.ads.config.AdConfigSink;

/**
 * Hands loaded ad configs to a sink under a table name ("AdConfigs" when none is given).
 */
public class AdConfigStorage {
    /**
     * replace clears what the sink holds under the name first.
     */
    public static void store(String name, AdConfigSink sink, boolean replace, List<AdConfigItem> configs) {
        sink.save(name == null ? "AdConfigs" : name, configs, replace);
    }

    /**
     * Puts the given configs over the stored ones with the same position.
     */
    public static void update(String name, AdConfigSink sink, List<AdConfigItem> configs) {
        // Same as store with replace false, so the sink is not asked to clear the table first.
        store(name, sink, false, configs);
    }
}
