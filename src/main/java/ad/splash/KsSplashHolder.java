/*
 * A single static slot, so binding a new Kuaishou splash replaces the previous one.
 */
package ad.splash;

import com.kwad.sdk.api.KsSplashScreenAd;

/**
 * Keeps the Kuaishou splash ad that SplashAdHelper bound, for its zoom-out.
 */
public class KsSplashHolder {
    public static KsSplashScreenAd splashAd;
}
