package clear.sdk;

import android.app.Application;

/**
 * Stand-in for the clean SDK's gu: e() is the current process name.
 */
public class gu {
    public static String e() {
        return Application.getProcessName();
    }
}
