package app.common.text.outline;

import common.log.AdLogger;

/**
 * Builds a log line from a prefix, a value and a suffix, and logs it.
 */
public class StringOutline {
    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder(prefix);
    }

    public static void appendAndLog(StringBuilder builder, Object value, String suffix, String tag) {
        AdLogger.d(tag, builder.append(value).append(suffix));
    }
}
