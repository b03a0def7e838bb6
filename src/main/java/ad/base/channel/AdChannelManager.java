/*
 * Keeps channel-wide ad switches in one shared instance and counts placement shows in
 * SharedPreferences through PrefUtils.
 */
package ad.base.channel;

import app.ad.common.pref.PrefUtils;

/**
 * The ad channel's switches. AdChannel.parseExtraConfig sets replaceEnabled and timeout from the
 * stored extra config.
 */
public class AdChannelManager {
    public static final AdChannelManager INSTANCE = new AdChannelManager();

    /**
     * Whether a shown full-screen ad may be replaced.
     */
    public boolean replaceEnabled;
    /**
     * Splash timeout in seconds.
     */
    public int timeout = 3;

    /**
     * Returns the field as is, 3 until the extra config sets something else.
     */
    public int getTimeout() {
        return timeout;
    }

    /**
     * Counts the shows of each placement in the "ad_channel" prefs file, under
     * "show_count_" + placement.
     */
    public void recordShow(String placement) {
        String key = "show_count_" + placement;
        // A missing key reads as 0, so the first show of a placement stores 1. The write goes
        // through apply(), so it is queued rather than written immediately.
        PrefUtils.putInt(key, PrefUtils.getInt(key, 0, "ad_channel") + 1, "ad_channel");
    }
}
