/*
 * Plain settings holder with public fields and no logic. Whoever builds it sets every field, and
 * readers such as SdkInitializer.initKs take ksAppId, appName and debug from it.
 */
package ad.config;

/**
 * The ad SDKs' settings: app ids, flags and feed sizes in dp. WifiApplication fills it from
 * res/values/ad_config.xml.
 */
public class AdConfig {
    public String ttAppId;
    public String gdtAppId;
    public String ksAppId;
    public String torchAppId;
    public String fxAppId;
    public String klevinAppId;
    public String appName;
    public boolean debug;
    public boolean allowShowNotify;
    public boolean ksDelayInit;
    public Object torchOption;
    public int feedSize;
    public int smallFeedSize;
}
