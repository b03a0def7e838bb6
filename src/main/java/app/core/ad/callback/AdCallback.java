/*
 * Generic over ad wrappers that extend AdLifecycleTracker, so each AdLoader method fixes T to its
 * own ad type.
 */
package app.core.ad.callback;

import ad.base.AdLifecycleTracker;

/**
 * Answer of an ad load: the wrapped ad, or the failure code and message.
 */
public interface AdCallback<T extends AdLifecycleTracker> {
    void onSuccess(T ad);

    void onFail(int code, String message);
}
