/*
 * Both track overloads build a TrackEvent and pass it to send, which logs it and then appends it.
 * Every event stays in memory for the life of the process.
 */
package app.ad.runtime.track;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import common.log.AdLogger;

/**
 * The app's statistic events. No analytics server exists here: each event is logged and kept, in
 * order, in events.
 */
public class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();

    /**
     * CopyOnWriteArrayList lets readers iterate while other threads append, but each add copies
     * the whole array.
     */
    public final List<EventModels.TrackEvent> events = new CopyOnWriteArrayList<>();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void track(String category, String action) {
        // The two-argument form sends a null label and null params.
        track(category, action, null);
    }

    public void track(String category, String action, String label) {
        send(new EventModels.TrackEvent(category, action, label, null));
    }

    public void send(EventModels.TrackEvent event) {
        AdLogger.log("event", event.category, event.action, event.label, event.params);
        events.add(event);
    }
}
