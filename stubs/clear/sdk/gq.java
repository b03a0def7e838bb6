package clear.sdk;

import android.content.Context;

/**
 * Stand-in for the clean SDK's gq: a per-context part the authorization builds.
 */
public class gq {
    public static gq a(Context context) {
        return new gq();
    }
}
