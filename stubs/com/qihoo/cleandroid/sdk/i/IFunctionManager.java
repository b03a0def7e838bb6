package com.qihoo.cleandroid.sdk.i;

/**
 * Stand-in for the clean SDK's IFunctionManager, the app's functions handed to the module.
 */
public interface IFunctionManager {
}
