package clear.sdk;

import android.content.Context;

import java.security.SignatureException;

/**
 * Stand-in for the clean SDK's licence check hz. No licence exists here, so every code is refused:
 * a() always answers 0.
 */
public class hz {
    public static int a(Context context, String authCode) throws SignatureException {
        return 0;
    }
}
