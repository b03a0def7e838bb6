/*
 * Wraps one ad wrapper as the layer view's FakeCallback, keeping a final reference to the ad it
 * was added for.
 */
package ad.base;

import ad.feed.AdLayerView;

/**
 * What the ad layer view calls back on: the ad it covers.
 */
public class AdLoaderCallback implements AdLayerView.FakeCallback {
    public final AdLifecycleTracker ad;

    public AdLoaderCallback(AdLifecycleTracker ad) {
        this.ad = ad;
    }
}
