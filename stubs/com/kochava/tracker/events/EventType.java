// Stands in for Kochava's EventType.
package com.kochava.tracker.events;

public enum EventType {
    DEEPLINK,
    PURCHASE
}
