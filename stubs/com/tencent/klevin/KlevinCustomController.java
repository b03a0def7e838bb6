package com.tencent.klevin;

/**
 * Stand-in for the Klevin ad SDK's custom controller, the app's controller handed over at init;
 * the project overrides none of its members.
 */
public abstract class KlevinCustomController {
}
