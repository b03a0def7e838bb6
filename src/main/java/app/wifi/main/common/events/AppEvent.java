/*
 * A Runnable that copies the current app channel into ChannelStore. It needs WifiApplication to
 * have set ActivityHolder.appInfo first.
 */
package app.wifi.main.common.events;

import app.ad.common.store.config.ChannelStore;
import app.ad.common.util.ActivityHolder;
import common.log.AdLogger;

/**
 * Posted at start (false) and after a channel change (true): stores the channel now in use.
 */
public class AppEvent implements Runnable {
    public final boolean channelChanged;

    public AppEvent(boolean channelChanged) {
        this.channelChanged = channelChanged;
    }

    @Override
    public void run() {
        ChannelStore.currentChannel = ActivityHolder.appInfo.channel;
        // channelChanged only goes to the log; the store is updated the same way either way.
        AdLogger.log("app_event", "channel", ChannelStore.currentChannel, "changed", channelChanged);
    }
}
