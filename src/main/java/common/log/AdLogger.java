/*
 * Android log helpers in which d and debug log at debug level, info and log at info level, and all
 * four format their parts through join.
 */
package common.log;

import android.util.Log;

/**
 * Logs its parts joined by spaces under the given tag.
 */
public class AdLogger {
    public static void d(String tag, Object... parts) {
        Log.d(tag, join(parts));
    }

    public static void debug(String tag, Object... parts) {
        Log.d(tag, join(parts));
    }

    public static void info(String tag, Object... parts) {
        Log.i(tag, join(parts));
    }

    public static void log(String tag, Object... parts) {
        Log.i(tag, join(parts));
    }

    /**
     * Parts go through StringBuilder.append, so null prints as "null". A space is added only once
     * the builder holds text: join("a", 1) gives "a 1", an empty first part adds no space, and no
     * parts give "".
     */
    public static String join(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(part);
        }
        return sb.toString();
    }
}
