/*
 * Singleton listener that logs each guide ad statistic under the statist_guide_ad tag and then
 * sends it as a TrackEvent through the shared EventTracker, passing category, action, label and
 * params through unchanged.
 */
package wifi.app.startup;

import app.ad.common.stat.listener.GuideAdStatListener;
import common.log.AdLogger;
import app.ad.runtime.track.EventModels;
import app.ad.runtime.track.EventTracker;

import java.util.HashMap;

public final class GuideAdReporter implements GuideAdStatListener {
    public static final GuideAdReporter INSTANCE;

    static {
        INSTANCE = new GuideAdReporter();
    }

    public final void reportGuideAd(String category, String action, String label, HashMap params) {
        AdLogger.log("statist_guide_ad", "try statist", category, action, label, params);
        EventTracker.getInstance().send(new EventModels.TrackEvent(category, action, label, params));
    }
}
