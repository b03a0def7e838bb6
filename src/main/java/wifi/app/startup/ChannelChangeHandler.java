/*
 * Handles a channel change, receiving the previous channel name as input. It clears the cached
 * current channel and posts an AppEvent flagged true. It then reloads ad config items from the
 * shared AdChannel, writes them into AdConfigStore and tracks the switch, always returning null.
 */
package wifi.app.startup;

import app.ad.common.store.config.AdConfigItem;
import app.ad.common.store.config.AdConfigStorage;
import app.ad.common.store.config.ChannelStore;
import app.ad.common.support.function.AsyncResultHandler;
import app.ad.common.thread.Dispatcher;
import app.ad.common.util.ActivityHolder;
import app.ad.core.channel.AdChannel;
import app.ad.runtime.track.EventTracker;
import app.wifi.main.ads.config.AdConfigStore;
import app.wifi.main.common.events.AppEvent;

import java.util.List;

public final class ChannelChangeHandler implements AsyncResultHandler {
    public static final ChannelChangeHandler INSTANCE;

    static {
        INSTANCE = new ChannelChangeHandler();
    }

    @Override
    public final Object apply(Object input) {
        // The input must be a String or null; any other type makes this cast throw
        // ClassCastException.
        String oldChannel = (String)input;

        ChannelStore.currentChannel = null;
        Dispatcher.post(new AppEvent(true));

        List<AdConfigItem> configs = AdChannel.Holder.INSTANCE.loadConfigs(false, true);
        AdConfigStorage.update(null, AdConfigStore.INSTANCE, configs);

        // Example: an old channel a and a current channel b give the label a_to_b; a null input
        // gives null_to_b.
        EventTracker.getInstance().track("change_channel", String.format("%s_to_%s", oldChannel, ActivityHolder.appInfo.channel));

        return null;
    }
}
