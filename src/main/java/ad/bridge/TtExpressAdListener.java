/*
 * Receives a type-1 express feed ad's callbacks for its FeedAdItem. It builds the item's container
 * once rendering succeeds and reports render failures to the app listener. It also forwards clicks
 * and only the first show.
 */
package ad.bridge;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import ad.core.AdService;
import ad.core.AdSdkManager;
import common.log.AdLogger;

public class TtExpressAdListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final FeedAdItem owner;
    public final TTNativeExpressAd ttAd;

    public TtExpressAdListener(FeedAdItem item, TTNativeExpressAd ad) {
        owner = item;
        ttAd = ad;
    }

    @Override
    public void onAdClicked(View view, int type) {
        Log.d("ad_log", "tt " + owner.placement + " clicked");
        AdService adService = AdSdkManager.Holder.INSTANCE.adService;
        // interaction type 4 is a download ad
        boolean isDownload = ttAd.getInteractionType() == 4;
        // The debug flag becomes true for download ads and false for any other click, so each
        // click overwrites it.
        adService.setDebug(isDownload);
        owner.onClicked();
    }

    @Override
    public void onAdShow(View view, int type) {
        // awaitingShow lets only the first show after attach() count; later show events are
        // ignored.
        if (owner.awaitingShow) {
            Log.d("ad_log", "tt " + owner.placement + " show");
            owner.awaitingShow = false;
            owner.onShown();
        }
    }

    @Override
    public void onRenderFail(View view, String message, int code) {
        Log.d("ad_log", "tt " + owner.placement + " render fail");
        if (owner.listener != null) {
            owner.listener.onError(owner, code, message);
        }
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        // A success callback without a view is reported as error -1 with an empty message.
        if (view == null) {
            Log.d("ad_log", "tt " + owner.placement + " render fail");
            if (owner.listener != null) {
                owner.listener.onError(owner, -1, "");
            }
        } else {
            AdLogger.d("ad_log", "tt " + owner.placement + " render suc");
            // Wraps the view in a centred FrameLayout sized by buildLayoutParams, using the
            // context that attach() stored on the item.
            FrameLayout parent = new FrameLayout(owner.context);
            parent.addView(view, owner.buildLayoutParams());
            owner.adContainer = parent;
            owner.notifyRendered();
        }
    }
}
