/*
 * Stateless singleton that AdConfigLoader attaches to AdChannel as its config provider; it
 * declares no members of its own.
 */
package wifi.app.startup;

import app.ad.core.channel.AdChannel;

public final class DefaultAdConfigProvider implements AdChannel.AdConfigProvider {
    public static final DefaultAdConfigProvider INSTANCE;

    static {
        INSTANCE = new DefaultAdConfigProvider();
    }
}
