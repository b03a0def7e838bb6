package com.qihoo.cleandroid.sdk.plugins;

import android.content.Context;

/**
 * Stand-in for the clean SDK's NativeFuncsImpl. The stand-in has no native library, so there is
 * nothing to fail: tryLoadNativeLib answers true and the licence check runs.
 */
public class NativeFuncsImpl {
    public static final NativeFuncsImpl INSTANCE = new NativeFuncsImpl();

    public static NativeFuncsImpl getInstance(Context context) {
        return INSTANCE;
    }

    public boolean tryLoadNativeLib() {
        return true;
    }
}
