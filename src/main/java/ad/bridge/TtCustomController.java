/*
 * Subclass of TTCustomController handed to the Pangle SDK at init. It keeps the initializer it was
 * built with and overrides no base method.
 */
package ad.bridge;

import com.bytedance.sdk.openadsdk.TTCustomController;

/**
 * The app's Pangle custom controller; it keeps the SDK's defaults.
 */
public class TtCustomController extends TTCustomController {
    public final SdkInitializer initializer;

    public TtCustomController(SdkInitializer initializer) {
        this.initializer = initializer;
    }
}
