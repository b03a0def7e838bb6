/*
 * Render callback for the ad test screen that acts only on render success, swapping the ad's view
 * into the given container; render errors are logged and other events ignored.
 */
package ad.core;

import android.view.ViewGroup;

import com.ludashi.ad.AdTestActivity;

import ad.bridge.FeedAdItem;
import ad.listener.AdEventListener;
import ad.base.AdBase;
import common.log.AdLogger;

public class AdTestRenderListener implements AdEventListener {
    public final ViewGroup container;

    public AdTestRenderListener(AdTestActivity activity, ViewGroup container) {
        this.container = container;
    }

    @Override
    public void onShow(AdBase ad) {

    }

    @Override
    public void onError(AdBase ad, int errorCode, String errorMessage) {
        AdLogger.debug("ad_log", "onRenderFail errorCode=" + errorCode + "   errorMessage=" + errorMessage);
    }

    @Override
    public void onRendered(AdBase ad) {
        AdLogger.debug("ad_log", "onRenderSuc");
        // Clearing first keeps a single ad in the container; the cast needs the ad to be a
        // FeedAdItem or it throws ClassCastException.
        container.removeAllViews();
        container.addView(((FeedAdItem) ad).adContainer);
    }

    @Override
    public void onClose(AdBase ad) {

    }

    @Override
    public void onClick(AdBase ad) {

    }
}
