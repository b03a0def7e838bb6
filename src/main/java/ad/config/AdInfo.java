/*
 * Plain data holder that AdViewHelper.load passes to the AdLayerView it builds.
 */
package ad.config;

/**
 * Per-ad layer settings: which layer style covers the ad and the texts it shows.
 */
public class AdInfo {
    public int layerStyle;
    public String title;
    public String subTitle;
    public String buttonText;
}
