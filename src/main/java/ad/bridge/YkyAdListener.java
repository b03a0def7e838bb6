/*
 * Bridges a type-8 native ad's custom-view callbacks to its FeedAdItem. Clicks, shows and closes
 * call the item's handlers. Render success wraps the view into adContainer, and render failure
 * goes to the app listener.
 */
package ad.bridge;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.tencent.klevin.ads.ad.NativeAd;

import ad.core.AdService;
import ad.core.AdSdkManager;
import app.base.ad.listener.AdEventListener;
import common.log.AdLogger;

public class YkyAdListener implements AdEventListener {
    public final FeedAdItem owner;

    public YkyAdListener(FeedAdItem item) {
        owner = item;
    }

    @Override
    public void onClicked(NativeAd ad, View view) {
        Log.d("ad_log", "yky " + owner.placement + " clicked");
        AdService adService = AdSdkManager.Holder.INSTANCE.adService;
        // Every click sets the service's debug flag; onClicked then decides whether this is the
        // first click.
        adService.setDebug(true);
        owner.onClicked();
    }

    @Override
    public void onShow(NativeAd ad) {
        Log.d("ad_log", "yky " + owner.placement + " show");
        owner.onShown();
    }

    @Override
    public void onClose(View view) {
        Log.d("ad_log", "yky " + owner.placement + " close");
        owner.onClosed();
    }

    @Override
    public void onRenderSuccess(View view) {
        AdLogger.d("ad_log", "yky " + owner.placement + " render suc");
        // Uses the same wrapping as the type-1 render path: a centred FrameLayout sized by
        // buildLayoutParams, followed by notifyRendered.
        FrameLayout parent = new FrameLayout(owner.context);
        parent.addView(view, owner.buildLayoutParams());
        owner.adContainer = parent;
        owner.notifyRendered();
    }

    @Override
    public void onRenderFail(@Nullable NativeAd ad, int code, String message) {
        Log.d("ad_log", "yky " + owner.placement + " render fail");
        if (owner.listener != null) {
            owner.listener.onError(owner, code, message);
        }
    }
}
