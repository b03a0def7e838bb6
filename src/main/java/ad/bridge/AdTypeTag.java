/*
 * Declares an empty marker interface with no methods to implement.
 */
package ad.bridge;

public interface AdTypeTag {
}
