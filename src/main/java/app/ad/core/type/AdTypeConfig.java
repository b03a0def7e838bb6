/*
 * Turns one position's JSON object into a list of platform-and-weight entries, in the order
 * json.keys() returns them, with no checks on the weights.
 */
package app.ad.core.type;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Which platforms serve a position, with weights: {"1": 60, "2": 40} (platform type to weight).
 * A platform key that is not a number fails the whole config with a JSONException.
 */
public class AdTypeConfig {
    public final List<AdTypeConfigEntry> entries = new ArrayList<>();

    public AdTypeConfig(JSONObject json) throws JSONException {
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            try {
                // optInt gives 0 for a non-numeric weight, so {"1": "x"} yields weight 0 instead
                // of failing.
                entries.add(new AdTypeConfigEntry(Integer.parseInt(key), json.optInt(key)));
            } catch (NumberFormatException e) {
                // Rethrowing as JSONException lets callers catch one exception type; a key such as
                // "abc" fails the whole config.
                throw new JSONException("platform key is not a number: " + key);
            }
        }
    }
}
