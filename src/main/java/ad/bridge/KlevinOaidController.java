/*
 * Subclass of KlevinCustomController passed to the Klevin SDK at init. It keeps the initializer
 * and manager callback it was built with and overrides no base method.
 */
package ad.bridge;

import com.tencent.klevin.KlevinCustomController;

import ad.core.AdSdkManager;

/**
 * The app's Klevin custom controller; it keeps the SDK's defaults, OAID included.
 */
public class KlevinOaidController extends KlevinCustomController {
    public final SdkInitializer initializer;
    public final AdSdkManager.KlevinCallback callback;

    public KlevinOaidController(SdkInitializer initializer, AdSdkManager.KlevinCallback callback) {
        this.initializer = initializer;
        this.callback = callback;
    }
}
