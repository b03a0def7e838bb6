package ad.base.channel;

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

    public int getTimeout() {
        return timeout;
    }
}
