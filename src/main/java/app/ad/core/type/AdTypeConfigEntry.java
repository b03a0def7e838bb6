/*
 * Immutable pair of a platform type and its weight, taken straight from one key and value.
 */
package app.ad.core.type;

/**
 * One platform of a type config and its weight.
 */
public class AdTypeConfigEntry {
    public final int type;
    public final int weight;

    public AdTypeConfigEntry(int type, int weight) {
        this.type = type;
        this.weight = weight;
    }
}
