/*
 * Declares an empty marker interface with no methods; AdHolder implements it to share this type.
 */
package ad.bridge;

public interface AdSlot2 {
}
