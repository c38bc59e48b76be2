package app.throttle;

public final class RateLimiter {
    
    private long interval;
    /**
     * Minimum start lets the first tryAcquire succeed for any non-negative interval.
     */
    private long lastTime = Long.MIN_VALUE;
    private final Object lock = new Object();
    
    public RateLimiter(long millis) {
        this.interval = millis;
    }
    
    public final void setInterval(long millis) {
        synchronized(lock) {
            interval = millis;
        }
    }
    
    // Succeeds and records the time only if the interval has passed since the last success.
    public final boolean tryAcquire() {
        synchronized(lock) {
            long currentTime = Clock.instance().now();
            // A call exactly one interval later succeeds: lastTime 0, interval 100, now 100.
            if (lastTime + interval > currentTime)
                return false;
            else {
                lastTime = currentTime;
                return true;
            }
        }    
    }

}
