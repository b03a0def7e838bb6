package ad.bridge;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;

import app.common.text.outline.StringOutline;
import ad.core.AdSdkManager;

/**
 * Bridges Pangle splash events. Both skip and time-over end the ad as a close.
 */
public class TtSplashListener implements TTSplashAd.AdInteractionListener {
    public final SplashAdHolder owner;
    public final TTSplashAd ad;

    public TtSplashListener(SplashAdHolder owner, TTSplashAd ad) {
        this.owner = owner;
        this.ad = ad;
    }

    @Override
    public void onAdClicked(View view, int i) {
        StringOutline.appendAndLog(StringOutline.newBuilder("tt "), owner.placement, " clicked", "ad_log");
        // Each click overwrites the debug flag with whether the interaction type equals 4.
        AdSdkManager.Holder.INSTANCE.adService.setDebug(ad.getInteractionType() == 4);
        owner.onClicked();
    }

    @Override
    public void onAdShow(View view, int i) {
        StringOutline.appendAndLog(StringOutline.newBuilder("tt "), owner.placement, " show", "ad_log");
        // The view must be stored before onShowReady, which hands it to the callback.
        owner.view = view;
        owner.onShown();
        owner.onShowReady();
    }

    @Override
    public void onAdSkip() {
        StringOutline.appendAndLog(StringOutline.newBuilder("tt "), owner.placement, " skip", "ad_log");
        owner.onClosed();
    }

    @Override
    public void onAdTimeOver() {
        // Time-over is treated exactly like a skip, and its log text says skip as well.
        StringOutline.appendAndLog(StringOutline.newBuilder("tt "), owner.placement, " skip", "ad_log");
        owner.onClosed();
    }
}
