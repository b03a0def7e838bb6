/*
 * Records each load result in arrival order, successes as the wrapper itself and failures as code
 * and message joined by a space, so a test can compare the whole list at once.
 */
package app.ad.loader;

import java.util.ArrayList;
import java.util.List;

import ad.base.AdLifecycleTracker;
import app.core.ad.callback.AdCallback;

/** Every answer of the loads, in order: the wrapper, or "code message". */
public class Answers implements AdCallback {
    public final List<Object> got = new ArrayList<>();

    public void onSuccess(AdLifecycleTracker ad) {
        got.add(ad);
    }

    public void onFail(int code, String message) {
        got.add(code + " " + message);
    }
}
