// The system's wall clock in milliseconds.
package app.throttle;

public final class Clock {
    private static final Clock INSTANCE = new Clock();

    public static Clock instance() {
        return INSTANCE;
    }

    public long now() {
        return System.currentTimeMillis();
    }
}
