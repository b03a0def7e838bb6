package app.ad.core.type;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * Which platforms serve a position, with weights: {"1": 60, "2": 40} (platform type to weight).
 */
public class AdTypeConfig {
    public final List<AdTypeConfigEntry> entries = new ArrayList<>();

    public AdTypeConfig(JSONObject json) {
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            entries.add(new AdTypeConfigEntry(Integer.parseInt(key), json.optInt(key)));
        }
    }
}
