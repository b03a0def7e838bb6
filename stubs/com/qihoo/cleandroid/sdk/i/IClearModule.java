package com.qihoo.cleandroid.sdk.i;

/**
 * Stand-in for the clean SDK's IClearModule, the module an authorization returns.
 */
public interface IClearModule {
}
