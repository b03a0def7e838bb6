package com.qq.e.comm.managers;

import android.content.Context;

/**
 * Stand-in for the GDT ad SDK's GDTADManager: initWith keeps what it was started with and reports
 * whether an app id was given.
 */
public class GDTADManager {
    public static final GDTADManager INSTANCE = new GDTADManager();
    public Context context;
    public String appId;

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    public boolean initWith(Context context, String appId) {
        this.context = context;
        this.appId = appId;
        return appId != null && !appId.isEmpty();
    }
}
