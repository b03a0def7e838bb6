package clear.sdk;

import android.content.Context;

/**
 * Stand-in for the clean SDK's gk: a per-context part the authorization builds.
 */
public class gk {
    public static gk a(Context context) {
        return new gk();
    }
}
