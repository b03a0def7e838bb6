/*
 * A single shared holder whose value is typed Object, so readers cast it back to the app info.
 */
package app.ad.runtime.data.config;

/**
 * The held app config: WifiApplication puts the app info in config.value.
 */
public class ConfigHolder {
    public static final ConfigHolder config = new ConfigHolder();

    public Object value;
}
