/*
 * Pairs an ad's data record with the view that displays it.
 */
package ad.bridge;

import android.view.View;

import ad.base.AdData;

public class AdHolder implements AdSlot2 {
    public AdData adData;
    public View adView;
}
