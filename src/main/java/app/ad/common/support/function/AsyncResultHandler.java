/*
 * Single untyped function from one Object to another, so callers cast on both sides.
 */
package app.ad.common.support.function;

/**
 * Takes a result (e.g. the old channel) and gives back a value, or null.
 */
public interface AsyncResultHandler {
    Object apply(Object input);
}
