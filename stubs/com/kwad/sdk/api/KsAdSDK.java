package com.kwad.sdk.api;

import android.content.Context;

/**
 * Stand-in for the Kuaishou ad SDK's init entry: keeps what it was started with.
 */
public class KsAdSDK {
    public static Context context;
    public static String appId;
    public static String appName;
    public static boolean debug;

    public static void init(Context context, String appId, String appName, boolean debug) {
        KsAdSDK.context = context;
        KsAdSDK.appId = appId;
        KsAdSDK.appName = appName;
        KsAdSDK.debug = debug;
    }
}
