package com.tencent.klevin;

import android.content.Context;

import com.tencent.klevin.listener.InitializationListener;

/**
 * Stand-in for the Klevin ad SDK's KlevinManager: init keeps the context (native ad views are
 * built with it) and config, and answers the listener (success with an app id, error without).
 */
public class KlevinManager {
    public static Context context;
    public static KlevinConfig config;

    public static void init(Context context, KlevinConfig config, InitializationListener listener) {
        KlevinManager.context = context;
        KlevinManager.config = config;
        if (config.appId == null || config.appId.isEmpty()) {
            listener.onError(-1, "app id is empty");
        } else {
            listener.onSuccess();
        }
    }
}
