package ad.core;

import android.widget.LinearLayout;

import com.ludashi.ad.AdTestActivity;

import ad.listener.AdCallback;
import ad.model.AdBase;
import ad.model.AdLifecycleTracker;
import common.log.AdLogger;
import common.util.ActivityHolder;

public class AdTestLoadListener implements AdCallback {
    public final AdTestActivity activity;

    public AdTestLoadListener(AdTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(AdLifecycleTracker tracker) {
        // Assumes the tracker is an AdBase. Any other type throws ClassCastException.
        AdBase adBase = (AdBase) tracker;
        AdLogger.debug("demo_log", "加载成功");
        ActivityHolder.showToast("加载成功");
        AdTestActivity activity = this.activity;
        LinearLayout mContainer = activity.container;
        AdLogger.debug("ad_log", "开始render");
        // The listener is attached before render so its success callback can place the view into
        // the activity's container.
        adBase.setRenderListener(new AdTestRenderListener(activity, mContainer));
        adBase.render(activity);
    }

    @Override
    public void onAdError(int errorCode, String errorMessage) {
        AdLogger.debug("demo_log", "errorCode = " + errorCode + "  errorMessage=" + errorMessage);
        ActivityHolder.showToast("失败了");
    }
}
