/*
 * An immutable description of one load, with the context kept private behind a getter.
 */
package app.core.ad.request;

import android.content.Context;

/**
 * One ad load: the placement name, the SDK's code id and the width in dp.
 */
public class AdRequest {
    public final String name;
    public final String id;
    /**
     * Callers supply this: AdTestActivity passes AdSdkManager's getSlotId("feed") value, and
     * AdBridgeLoader passes 0.
     */
    public final int width;
    private final Context context;

    public AdRequest(Context context, String name, String id, int width) {
        this.context = context;
        this.name = name;
        this.id = id;
        this.width = width;
    }

    public Context getContext() {
        return context;
    }
}
