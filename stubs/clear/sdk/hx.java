package clear.sdk;

import android.content.Context;

import com.qihoo.cleandroid.sdk.i.IClearModule;
import com.qihoo.cleandroid.sdk.i.IFunctionManager;

/**
 * Stand-in for the clean SDK's module hx: the one instance with the context and function manager
 * an authorization gives it.
 */
public class hx implements IClearModule {
    public static final hx INSTANCE = new hx();
    public static gq h;
    public Context a_4;
    public IFunctionManager b;

    public static hx a() {
        return INSTANCE;
    }
}
