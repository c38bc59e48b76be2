// Stands in for Kochava's EventType (obfuscated com.kochava.tracker.events.a_2).
package com.kochava.tracker.events;

public enum a_2 {
    DEEPLINK,
    PURCHASE
}
