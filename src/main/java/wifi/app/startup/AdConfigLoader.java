/*
 * Runnable singleton that restores the ad channel's configuration from stored preferences and then
 * queues a config sync task on the shared executor. If AdChannel's shared instance is not yet
 * initialized, it reads the extra, position, type, gold, new-user and front configs, plus two
 * timing values, from the ad_configs_file store and parses each into the channel. For the three
 * type configs, a non-null config from the installed ad service replaces the stored JSON. Loaded
 * config items are persisted to AdConfigStore, and the initialized flag is set only at the end.
 */
package wifi.app.startup;

import app.ad.common.pref.PrefUtils;
import app.ad.common.store.config.AdConfigItem;
import app.ad.common.store.config.AdConfigStorage;
import app.ad.common.util.ActivityHolder;
import ad.core.AdSdkManager;
import app.ad.core.channel.AdChannel;
import app.ad.core.type.AdTypeConfig;
import app.ad.report.upload.schedule.ReportScheduler;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONException;
import org.json.JSONObject;

import android.text.TextUtils;

import app.wifi.main.ads.config.AdConfigSink;
import app.wifi.main.ads.config.AdConfigStore;

public final class AdConfigLoader implements Runnable {
    public static final AdConfigLoader INSTANCE;

    static {
        INSTANCE = new AdConfigLoader();
    }

    @Override
    public final void run() {
        ThreadPoolExecutor executor = ExecutorHolder.executor;
        boolean reportDisabled = true;
        if(TextUtils.isEmpty("")) {
        }
        else if(TextUtils.isEmpty("")) {
        }
        else if(TextUtils.isEmpty("")) {
        }
        else if(!TextUtils.isEmpty("")) {
            ReportScheduler.initReport();
            reportDisabled = false;
        }

        if(!reportDisabled) {
            ReportScheduler.startReport();
        }

        AdChannel channel = AdChannel.Holder.INSTANCE;
        AdConfigSink sink = AdConfigStore.INSTANCE;
        DefaultAdConfigProvider provider = DefaultAdConfigProvider.INSTANCE;

        String configFile = "ad_configs_file";
        // The flag becomes true only after every step below, so a non-JSON exception thrown
        // partway leaves it false and the restore runs again on the next call.
        if(!channel.initialized) {
            channel.initialized = false;
            channel.configProvider = provider;
            String extraConfig = PrefUtils.getString("sharepref_key_adExtraConfig", "", configFile);
            String posConfig = PrefUtils.getString("sharepref_key_adPosConfig", "", configFile);
            String typeConfig = PrefUtils.getString("sharepref_key_adTypeConfig", "", configFile);
            String goldTypeConfig = PrefUtils.getString("sharepref_key_goldAdTypeConfig", "", configFile);
            String newUserTypeConfig = PrefUtils.getString("sharepref_key_newUserAdTypeConfig", "", configFile);
            String frontTypeConfig = PrefUtils.getString("sharepref_key_frontAdTypeConfig", "", configFile);
            // When a key is absent, the defaults apply: gold time 1 and new-user time 24.
            int goldTime = PrefUtils.getInt("sharepref_key_gold_time", 1, configFile);
            int newUserTime = PrefUtils.getInt("sharepref_key_new_user_time", 24, configFile);
            channel.goldTime = goldTime;
            channel.newUserTime = newUserTime;
            // If the stored text is not a valid JSON object, the extra config is parsed with null
            // instead, while the blocks below skip parsing altogether.
            try {
                channel.parseExtraConfig(new JSONObject(extraConfig));
            }
            catch(JSONException e) {
                channel.parseExtraConfig(null);
            }

            try {
                channel.parsePosConfig(new JSONObject(posConfig));
            }
            catch(JSONException e) {
            }

            // The stored JSON must parse before the service override is reached, so a parse
            // failure skips the service config too. AdSdkManager's adService must already be set,
            // as AppStartupTask does before posting this runnable.
            try {
                JSONObject config = new JSONObject(typeConfig);
                JSONObject serviceConfig = AdSdkManager.Holder.INSTANCE.adService.getTypeConfig();
                if(serviceConfig != null) {
                    config = serviceConfig;
                }

                // Each type config goes into its own channel target: normal here, then gold and
                // new-user below.
                channel.parseTypeConfig(config, channel.normalTypeConfig);
            }
            catch(JSONException e) {
            }

            try {
                JSONObject config = new JSONObject(goldTypeConfig);
                JSONObject serviceConfig = AdSdkManager.Holder.INSTANCE.adService.getGoldTypeConfig();
                if(serviceConfig != null) {
                    config = serviceConfig;
                }

                channel.parseTypeConfig(config, channel.goldTypeConfig);
            }
            catch(JSONException e) {
            }

            try {
                JSONObject config = new JSONObject(newUserTypeConfig);
                JSONObject serviceConfig = AdSdkManager.Holder.INSTANCE.adService.getNewUserTypeConfig();
                if(serviceConfig != null) {
                    config = serviceConfig;
                }

                channel.parseTypeConfig(config, channel.newUserTypeConfig);
            }
            catch(JSONException e) {
            }

            try {
                // The front config is replaced as a whole; if parsing fails, the previous value
                // stays.
                channel.frontTypeConfig = new AdTypeConfig(new JSONObject(frontTypeConfig));
            }
            catch(JSONException e) {
            }

            // The result is stored only when non-empty, so an empty list leaves AdConfigStore
            // unchanged.
            List<AdConfigItem> configs = channel.loadConfigs(reportDisabled, false);
            if(!ActivityHolder.isEmpty(configs)) {
                AdConfigStorage.store("AdConfigs", sink, true, configs);
            }

            channel.initialized = true;
        }

        // Queued on every run, including when the channel was already initialized.
        executor.execute(new ConfigSyncTask());
    }
}
