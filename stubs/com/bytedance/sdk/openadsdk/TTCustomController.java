package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Pangle ad SDK's TTCustomController, the app's controller handed over at init;
 * the project overrides none of its members.
 */
public abstract class TTCustomController {
}
