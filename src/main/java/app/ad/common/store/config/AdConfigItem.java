/*
 * Immutable record: every field is final and set once in the constructor, which stores the given
 * objects as they are, including the mutable JSONObject.
 */
package app.ad.common.store.config;

import org.json.JSONObject;

import app.ad.core.type.AdTypeConfig;

/**
 * One ad position's config: its code ids by platform type, the type config in force and the
 * channel it was loaded for.
 */
public class AdConfigItem {
    public final String pos;
    public final String channel;
    /**
     * Platform type ("1", "2", ...) to code id, e.g. {"1": "945123", "2": "801234"}.
     */
    public final JSONObject ids;
    public final AdTypeConfig types;
    public final boolean report;

    /**
     * Nothing is validated here; null arguments are stored as given.
     */
    public AdConfigItem(String pos, String channel, JSONObject ids, AdTypeConfig types, boolean report) {
        this.pos = pos;
        this.channel = channel;
        this.ids = ids;
        this.types = types;
        this.report = report;
    }
}
