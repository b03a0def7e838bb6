/*
 * A refused authorization with a null argument throws a SecurityException that names the given
 * code and has no cause.
 */
package app.fenbevik.init;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import common.app.AppGlobals;

@RunWith(RobolectricTestRunner.class)
public class FenbeVikLoaderTest {
    @Test
    public void refusedLicenceThrowsOwnSecurityException() {
        try {
            FenbeVikLoader.authorize(AppGlobals.context, null, "code1");
            fail();
        } catch (SecurityException e) {
            assertEquals("clear_sdk authorization code error, please check code1", e.getMessage());
            // A null cause shows the exception was raised directly, not wrapped around another.
            assertNull(e.getCause());
        }
    }
}
