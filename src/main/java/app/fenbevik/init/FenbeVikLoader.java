/*
 * Authorizes an SDK module for a context and auth code, then returns the configured module. It
 * first fills gd.a from gk.a(context) if unset, loads the native library, and passes the code to
 * hz.a, whose integer result decides the outcome. A result of 0 or 2 ends in a SecurityException,
 * and so does any failure other than the four listed security exceptions, which leave the result
 * at 0. On success the module from hx.a() gets the context and function manager, hx.h is set from
 * gq.a, and a version line with the pid is logged.
 */
package app.fenbevik.init;

import android.content.Context;
import android.os.Process;

import clear.sdk.gd;
import clear.sdk.gk;
import clear.sdk.gq;
import clear.sdk.gu;
import clear.sdk.hx;
import clear.sdk.hz;

import com.qihoo.cleandroid.sdk.ClearSDKException;
import com.qihoo.cleandroid.sdk.i.IClearModule;
import com.qihoo.cleandroid.sdk.i.IFunctionManager;
import com.qihoo.cleandroid.sdk.plugins.NativeFuncsImpl;
import com.qihoo.cleandroid.sdk.utils.OpLog;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;

public class FenbeVikLoader {
    public static final String LOG_TAG = "a";

    public static IClearModule authorize(Context context, IFunctionManager functionManager, String authCode) {
        // gd.a is filled only once; later calls reuse whatever value is already there.
        if(gd.a == null) {
            gd.a = gk.a(context);
        }

        int result = 0;
        try {
            // Keeps the checked security exceptions catchable below
            if(false) {
                throw (NoSuchAlgorithmException) null;
            }
            if(false) {
                throw (InvalidKeySpecException) null;
            }
            if(false) {
                throw (InvalidKeyException) null;
            }
            if(NativeFuncsImpl.getInstance(context).tryLoadNativeLib()) {
                result = hz.a(context, authCode);
            }
            else {
                // This is caught by the Throwable handler below and rethrown as a
                // SecurityException that carries the auth code and this cause.
                throw new ClearSDKException("native load failed!", 4);
            }
        }
        catch(NoSuchAlgorithmException | InvalidKeySpecException | InvalidKeyException | SignatureException e) {
            // result stays 0 and is rejected below
        }
        catch(Throwable t) {
            throw new SecurityException("clear_sdk authorization code error, please check " + authCode, t);
        }

        // Zero covers both a rejected code and any swallowed security exception, while 2 is
        // reported as an expired code; any other value, such as 1, passes on to module setup.
        if(result == 0) {
            throw new SecurityException("clear_sdk authorization code error, please check " + authCode);
        }
        if(2 == result) {
            throw new SecurityException("clear_sdk authorization code out of date " + authCode);
        }

        // The context and function manager must be set before the module is returned to the
        // caller.
        hx module = hx.a();
        module.a_4 = context;
        module.b = functionManager;
        hx.h = gq.a(context);

        OpLog.log(1, LOG_TAG, "clear_sdk version:6.5.4.1025 pid:" + Process.myPid() + ",pname: " + gu.e(), "clear_sdk_trash_clear");

        return module;
    }
}
