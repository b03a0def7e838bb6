/*
 * Starts each ad network SDK on demand from a shared AdConfig, keyed by an integer type. initSdk
 * returns early without config or once a type is recorded true, then sets the type up inline or
 * posts a task to Dispatcher. Type 7 records lastInitTime, which the delayed path of type 4 needs,
 * so type 7 must be started first for that path to run.
 */
package ad.core;

import android.text.TextUtils;

import com.fun.xm.ad.FSAD;
import com.qq.e.comm.managers.GDTADManager;

import ad.bridge.AdTypeTag;
import ad.bridge.SdkInitializer;
import ad.config.AdConfig;
import common.app.AppGlobals;
import common.log.AdLogger;
import app.ad.common.thread.Dispatcher;
import app.ad.common.util.ActivityHolder;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告管理器
 */
public class AdSdkManager {
    /**
     * No entry means never recorded, true blocks further setup, and false is recorded but does not
     * block initSdk.
     */
    public final ConcurrentHashMap<Integer, Boolean> initialized = new ConcurrentHashMap<>();
    public AdConfig config;
    public String channelCode;
    public AdService adService = AdService.EMPTY;
    /**
     * Stays -1 until type 7 setup succeeds, then holds that time in millis.
     */
    public long lastInitTime = -1;

    public static class Holder {
        public static final AdSdkManager INSTANCE = new AdSdkManager();
    }

    /**
     * 获取助手
     */
    public AdTypeTag getHelper() {
        return new SdkInitializer.TagHelper();
    }

    /**
     * 获取对应广告位
     */
    public int getSlotId(String name) {
        // Without config this falls back to the screen width; otherwise "small_feed" gets
        // smallFeedSize and any other name, null included, gets feedSize.
        AdConfig config = this.config;
        if (config == null) {
            return ActivityHolder.getScreenWidth(AppGlobals.context);
        }
        return "small_feed".equals(name) ? config.smallFeedSize : config.feedSize;
    }


    /**
     * 初始化广告SDK
     */
    public void initSdk(int type) {
        AdConfig config = this.config;
        if (config == null) {
            return;
        }
        // Types missing an app id record nothing, and unknown types fall through the switch, so
        // later calls can still try them.
        Boolean state = initialized.get(type);
        if (state != null && state) {
            return;
        }
        AdLogger.info("sdk", "init sdk: " + type);
        switch (type) {
            // 穿山甲
            case 1:
                if (!TextUtils.isEmpty(config.ttAppId)) {
                    // Types 1 and 8 record nothing in this method; setup runs later on the posted
                    // task.
                    Dispatcher.post(new TtInitTask(this));
                }
                break;

            // 广点通
            case 2:
                if (!TextUtils.isEmpty(config.gdtAppId)) {
                    GDTADManager.getInstance().initWith(AppGlobals.context, config.gdtAppId);
                    initialized.put(type, true);
                }
                break;

            // 快手
            case 4:
                if (!TextUtils.isEmpty(config.ksAppId)) {
                    if (config.ksDelayInit) {
                        // Delayed path: 6000 ms after type 7 setup it runs, while at 3000 ms it is
                        // skipped with nothing recorded, since 45 * 100 is 4500 ms.
                        if (lastInitTime != -1) {
                            if (System.currentTimeMillis() - lastInitTime > 45 * 100) {
                                // Recorded false, so isUninitialized turns false while later
                                // initSdk calls still pass the check at the top.
                                initialized.put(type, false);
                                AdLogger.debug("ad_log", "init ks sdk" + System.currentTimeMillis()
                                        + " thread " + Thread.currentThread().getName());
                                new SdkInitializer().initKs(config);
                            }
                        }

                    } else {
                        AdLogger.debug("ad_log", "init ks sdk" + System.currentTimeMillis());
                        new SdkInitializer().initKs(config);
                        initialized.put(type, true);
                    }
                }
                break;
            case 5:
                if (!TextUtils.isEmpty(config.torchAppId)) {
                    channelCode = config.torchAppId;
                    initialized.put(type, true);
                    SdkInitializer initializer = new SdkInitializer();
                    initializer.initTorch(channelCode, config.debug, config.torchOption);
                }
                break;
            case 7:
                if (!TextUtils.isEmpty(config.fxAppId)) {
                    FSAD.initFsLoader(AppGlobals.context);
                    FSAD.init(AppGlobals.context, config.fxAppId);
                    initialized.put(type, true);
                    AdLogger.debug("ad_log", "init fx sdk " + System.currentTimeMillis());
                    lastInitTime = System.currentTimeMillis();
                }
                break;
            case 8:
                if (!TextUtils.isEmpty(config.klevinAppId)) {
                    Dispatcher.post(new KlevinInitTask(this));
                }
                break;
        }
    }

    public String getCode() {
        // channelCode stays null if config is missing or torchAppId is empty.
        initSdk(5);
        return channelCode;
    }

    public boolean isUninitialized(int type) {
        return initialized.get(type) == null;
    }


    public interface KlevinCallback {


    }

    public interface TtCallback {

    }
}
