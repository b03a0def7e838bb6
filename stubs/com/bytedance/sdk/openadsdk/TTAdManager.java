// Stand-in for the Pangle ad SDK's ad manager: reports its version and creates ad natives.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Ad manager handed out by TTAdSdk.getAdManager().
 */
public class TTAdManager {
    public String getSDKVersion() {
        return "stand-in";
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
