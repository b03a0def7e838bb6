/*
 * Static helpers that add and remove views in an ad container. load and attach each add one child
 * and return it, hide removes every AdLayerView child, and isActive guards work bound to an
 * activity.
 */
package ad.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ad.base.AdLoaderCallback;
import ad.config.AdInfo;
import ad.config.AdItem;
import ad.feed.AdLayerView;
import app.base.common.image.loader.request.IconLoader;
import common.log.AdLogger;

/**
 * Puts the ad layer over an ad and takes it off again, adds a slot's banner, and tells whether an
 * activity may still be finished.
 */
public class AdViewHelper {
    /**
     * Adds an AdLayerView for info over the whole container, calling back on the callback's ad,
     * and returns it.
     */
    public static AdLayerView load(String placement, Context context, ViewGroup container, AdInfo info, AdItem adData, AdLoaderCallback callback) {
        AdLayerView layer = new AdLayerView(context, info);
        // Set before adding, so the layer already has its callback when it is attached.
        layer.setFakeCallback(callback);
        // MATCH_PARENT in both directions covers the whole container. Added last, the layer comes
        // after earlier children in drawing order.
        container.addView(layer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        AdLogger.d("ad_log", placement, "layer added");
        return layer;
    }

    /**
     * Adds a banner image with id slot to the container, showing the image at url, and returns it.
     */
    public static View attach(Context context, ViewGroup container, int slot, String url) {
        ImageView banner = new ImageView(context);
        // The view id is the slot number, so the caller can find this banner again by that id.
        banner.setId(slot);
        IconLoader loader = new IconLoader(context);
        loader.url = url;
        loader.into(banner);
        container.addView(banner);
        return banner;
    }

    /**
     * Removes every layer that load added to the container.
     */
    public static void hide(Context context, ViewGroup container) {
        // Walking backwards keeps the remaining indexes valid while removing; walking forwards
        // would skip the child after each removed one.
        for (int i = container.getChildCount() - 1; i >= 0; i--) {
            if (container.getChildAt(i) instanceof AdLayerView) {
                container.removeViewAt(i);
            }
        }
    }

    /**
     * True for an activity that is neither null, finishing nor destroyed.
     */
    public static boolean isActive(Activity activity) {
        // Activity.isDestroyed needs API level 17 or higher.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
