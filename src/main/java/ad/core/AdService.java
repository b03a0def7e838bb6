/*
 * Contract between the ad code and a host service that supplies config, user and device data,
 * per-code long values and ad lists, and receives lifecycle events such as report, bind, click and
 * close. EMPTY is a no-op default: it reports disabled, returns null from every object getter and
 * 0 from every long getter, and ignores all setters and events. Callers that may hold EMPTY must
 * therefore handle null results.
 */
package ad.core;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import ad.config.AdInfo;
import ad.config.AdItem;
import ad.base.AdLifecycleTracker;

/**
 * 广告基础服务
 * */
public interface AdService {
    /**
     * Default held by AdSdkManager.adService until a real service is assigned.
     */
    AdService EMPTY = new AdService() {
        @Override
        public boolean isEnabled() {
            return false;
        }

        @Override
        public void setParam(final String key, final String value) {
        }

        @Override
        public void report(final AdLifecycleTracker tracker) {

        }

        @Override
        public Map<String, AdInfo> getAdInfos() {
            return null;
        }

        @Override
        public List<AdItem> getAdList(final String adCode) {
            return null;
        }

        @Override
        public JSONObject getConfig() {
            return null;
        }

        @Override
        public JSONObject getUserInfo() {
            return null;
        }

        @Override
        public String getOAID() {
            return null;
        }

        @Override
        public JSONObject getExtra() {
            return null;
        }

        @Override
        public long getTimestamp() {
            return 0;
        }

        @Override
        public JSONObject getSettings() {
            return null;
        }

        @Override
        public void bindAd(final AdLifecycleTracker adLifecycleTracker) {

        }

        @Override
        public JSONObject getDeviceInfo() {
            return null;
        }

        // Reads return 0 and putLong drops its value, so stored counts never advance through
        // EMPTY.
        @Override
        public long getLongValue(final String adId) {
            return 0;
        }

        @Override
        public void setDebug(final boolean isDebug) {

        }

        @Override
        public long getDelay(final String adCode, final int type) {
            // Returns 0 whatever type is passed, rather than echoing it back.
            return 0;
        }

        @Override
        public void onAdClick(final AdLifecycleTracker adLifecycleTracker) {

        }

        @Override
        public void putLong(final String adId, final long cnt) {

        }

        @Override
        public void onAdClose(final AdLifecycleTracker adLifecycleTracker) {

        }

        @Override
        public JSONObject getTypeConfig() {
            return null;
        }

        @Override
        public JSONObject getGoldTypeConfig() {
            return null;
        }

        @Override
        public JSONObject getNewUserTypeConfig() {
            return null;
        }
    };

    /**
     * 是否可用
     */
    boolean isEnabled();


    /**
     * 设置扩展配置
     * */
    void setParam(String key, String value);

    void report(AdLifecycleTracker tracker);

    long getTimestamp();

    /**
     * 开启debug模式
     * */
    void setDebug(boolean isDebug);

    JSONObject getConfig();

    JSONObject getSettings();

    JSONObject getUserInfo();

    JSONObject getDeviceInfo();

    JSONObject getExtra();

    long getDelay(String adCode, int defaultDelay);

    long getLongValue(String adCode);

    void putLong(String adCode, long value);

    String getOAID();

    Map<String, AdInfo> getAdInfos();

    List<AdItem> getAdList(String adCode);

    void bindAd(AdLifecycleTracker tracker);

    void onAdClick(AdLifecycleTracker tracker);

    void onAdClose(AdLifecycleTracker tracker);

    /**
     * Type configs that replace the stored ones in AdConfigLoader; null keeps the stored one.
     */
    JSONObject getTypeConfig();

    /**
     * Gold and new-user variants of getTypeConfig; the EMPTY service returns null for both.
     */
    JSONObject getGoldTypeConfig();

    JSONObject getNewUserTypeConfig();


}
