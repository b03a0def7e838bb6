/*
 * Static holder for ad type config entries keyed by string; it stays null until some caller
 * assigns it.
 */
package wifi.app.startup;

import app.ad.core.type.AdTypeConfigEntry;

import java.util.Map;

public class AdConfigCache {
    public static Map<String, AdTypeConfigEntry> configs;
}
