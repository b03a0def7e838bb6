package app.ad.common.stat.listener;

import java.util.HashMap;

/**
 * Receives the guide ads' statistic events; the app registers one on ReportScheduler.
 */
public interface GuideAdStatListener {
    /**
     * Single-method callback taking a category, action and label, plus an untyped map of extra
     * parameters.
     */
    void reportGuideAd(String category, String action, String label, HashMap params);
}
