/*
 * Keeps a splash ad as a SplashLoader callback; the holder argument is accepted but not stored.
 */
package ad.bridge;

import com.qq.e.ads.splash.SplashAD;

import ad.splash.SplashLoader;

public class QqSplashListener implements SplashLoader.SplashCallback {
    public final SplashAD splashAd;

    public QqSplashListener(AdHolder holder, SplashAD ad) {
        splashAd = ad;
    }
}
