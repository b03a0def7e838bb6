/*
 * Treats any choice in a type-1 feed ad's dislike dialog as closing its FeedAdItem.
 */
package ad.bridge;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public class TtDislikeListener implements TTAdDislike.DislikeInteractionCallback {
    public final FeedAdItem owner;

    public TtDislikeListener(FeedAdItem item) {
        owner = item;
    }

    /**
     * Showing or cancelling the dialog changes nothing.
     */
    @Override
    public void onShow() {

    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        Log.d("ad_log", "tt " + owner.placement + " close");
        owner.onClosed();
    }

    @Override
    public void onCancel() {

    }
}
