/*
 * Plain data types for the tracker; fields are final references set once in the constructors.
 */
package app.ad.runtime.track;

import java.util.HashMap;

/**
 * The tracker's event shapes.
 */
public class EventModels {
    /**
     * One statistic event: category, action, optional label and params.
     */
    public static class TrackEvent {
        public final String category;
        public final String action;
        public final String label;
        /**
         * A raw HashMap that may be null, as the track overloads pass it. It is stored by
         * reference, so later changes by the caller show in the kept event.
         */
        public final HashMap params;

        public TrackEvent(String category, String action, String label, HashMap params) {
            this.category = category;
            this.action = action;
            this.label = label;
            this.params = params;
        }
    }
}
