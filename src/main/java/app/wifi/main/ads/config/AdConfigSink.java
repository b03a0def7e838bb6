/*
 * The replace flag in save decides whether a table's earlier positions survive a new load.
 */
package app.wifi.main.ads.config;

import java.util.List;

import app.ad.common.store.config.AdConfigItem;

/**
 * Where AdConfigStorage puts loaded ad configs.
 */
public interface AdConfigSink {
    void save(String name, List<AdConfigItem> configs, boolean replace);
}
