// Stands in for Kochava's Event builder.
package com.kochava.tracker.events;

public final class Event {
    public static EventApi buildWithEventType(EventType type) {
        return new EventApi(type);
    }
}
