/*
 * Load callback for the ad test screen. On success it toasts, installs a render listener that
 * fills the activity's container, and attaches the ad to the activity; on failure it logs the code
 * and message and toasts.
 */
package ad.core;

import com.ludashi.ad.AdTestActivity;

import app.core.ad.callback.AdCallback;
import ad.base.AdBase;
import common.log.AdLogger;
import app.ad.common.util.ActivityHolder;

public class AdTestLoadListener implements AdCallback<AdBase> {
    public final AdTestActivity activity;

    public AdTestLoadListener(AdTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AdBase adBase) {
        AdLogger.debug("demo_log", "加载成功");
        ActivityHolder.showToast("加载成功");
        AdLogger.debug("ad_log", "开始render");
        // The render listener is set before attach so it is in place for any callback that attach
        // triggers.
        adBase.setListener(new AdTestRenderListener(activity, activity.container));
        adBase.attach(activity);
    }

    @Override
    public void onFail(int errorCode, String errorMessage) {
        AdLogger.debug("demo_log", "errorCode = " + errorCode + "  errorMessage=" + errorMessage);
        ActivityHolder.showToast("失败了");
    }
}
