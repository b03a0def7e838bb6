/*
 * Forwards the feed SDK's click, show and dislike callbacks for a type-4 FeedAdItem to its
 * onClicked, onShown and onClosed, logging each.
 */
package ad.bridge;

import android.util.Log;

import com.kwad.sdk.api.KsFeedAd;

import ad.core.AdService;
import ad.core.AdSdkManager;

public class KsFeedAdListener implements KsFeedAd.AdInteractionListener {
    public final FeedAdItem owner;

    public KsFeedAdListener(FeedAdItem item) {
        owner = item;
    }

    @Override
    public void onAdClicked() {
        Log.d("ad_log", "ks " + owner.placement + " clicked");
        AdService adService = AdSdkManager.Holder.INSTANCE.adService;
        // The service's debug flag is set on every click, before the item's own first-click
        // handling runs.
        adService.setDebug(true);
        owner.onClicked();
    }

    @Override
    public void onAdShow() {
        Log.d("ad_log", "ks " + owner.placement + " show");
        owner.onShown();
    }

    @Override
    public void onDislikeClicked() {
        Log.d("ad_log", "ks " + owner.placement + " close");
        owner.onClosed();
    }
}
