/*
 * Thin static wrappers over SharedPreferences. Every getter and putter resolves its file through
 * get(), and the shorter getters read the default file. Writes use apply(), so they are queued and
 * return before the data reaches disk.
 */
package app.ad.common.pref;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import common.app.AppGlobals;

/**
 * SharedPreferences by file name; a null file is the app's default preferences file.
 */
public class PrefUtils {
    public static SharedPreferences get(String file) {
        // Mode 0 is Context.MODE_PRIVATE; AppGlobals.context must be set before any call.
        return file == null ? PreferenceManager.getDefaultSharedPreferences(AppGlobals.context)
                : AppGlobals.context.getSharedPreferences(file, 0);
    }

    public static boolean getBoolean(String key, boolean def) {
        return getBoolean(key, def, null);
    }

    public static boolean getBoolean(String key, boolean def, String file) {
        return get(file).getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value, String file) {
        get(file).edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int def) {
        return getInt(key, def, null);
    }

    public static int getInt(String key, int def, String file) {
        // If a key was stored under another type, SharedPreferences throws ClassCastException
        // instead of returning def.
        return get(file).getInt(key, def);
    }

    public static void putInt(String key, int value, String file) {
        get(file).edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long def) {
        return getLong(key, def, null);
    }

    public static long getLong(String key, long def, String file) {
        return get(file).getLong(key, def);
    }

    public static void putLong(String key, long value, String file) {
        get(file).edit().putLong(key, value).apply();
    }

    public static String getString(String key, String def, String file) {
        return get(file).getString(key, def);
    }

    public static void putString(String key, String value, String file) {
        get(file).edit().putString(key, value).apply();
    }
}
