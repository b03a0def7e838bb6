package com.fun.xm.ad;

import android.content.Context;

/**
 * Stand-in for the Fun ad SDK's entry FSAD: keeps what its loader and init were started with.
 */
public class FSAD {
    public static Context context;
    public static String appId;

    public static void initFsLoader(Context context) {
        FSAD.context = context;
    }

    public static void init(Context context, String appId) {
        FSAD.context = context;
        FSAD.appId = appId;
    }
}
