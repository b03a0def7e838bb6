/*
 * A single static field with no access control; any code may read or assign it.
 */
package app.ad.common.store.config;

/**
 * The channel the stored ad configs belong to; cleared on a channel change and set again by
 * AppEvent.
 */
public class ChannelStore {
    public static String currentChannel;
}
