package com.qihoo.cleandroid.sdk.utils;

import android.util.Log;

/**
 * Stand-in for the clean SDK's OpLog: logs the message under the tag.
 */
public class OpLog {
    public static void log(int level, String tag, String message, String module) {
        Log.i(tag, message);
    }
}
