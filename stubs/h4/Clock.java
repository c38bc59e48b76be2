// Stands in for the shipped game's obfuscated clock (h4.Clock): the system's wall clock in milliseconds.
package h4;

public final class Clock {
    private static final Clock INSTANCE = new Clock();

    public static Clock instance() {
        return INSTANCE;
    }

    public long now() {
        return System.currentTimeMillis();
    }
}
