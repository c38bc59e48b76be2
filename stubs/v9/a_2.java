// Stands in for Kochava's Event builder (obfuscated v9.a_2).
package v9;

public final class a_2 {
    public static b_2 a(com.kochava.tracker.events.a_2 type) {
        return new b_2(type);
    }
}
