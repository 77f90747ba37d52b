/*
 * Holds an event count over an interval in some unit and converts it to a per-second rate.
 */
package util;

import java.util.concurrent.TimeUnit;

public class Rate {
    public long value;
    public long interval;
    public TimeUnit unit;

    public Rate(long rate, long interval, TimeUnit unit) {
        this.value = rate;
        this.interval = interval;
        this.unit = unit;
    }

    /**
     * For example, 5 over 500 ms gives 5 / 500 × 1000 = 10.0, and 60 over 2 minutes gives 60 / 120
     * = 0.5. A zero interval gives Infinity or NaN, since the division is done in double.
     */
    public double perSecond() {
        switch (unit) {
            case NANOSECONDS:
                return (double) value / interval * TimeUnit.SECONDS.toNanos(1L);
            case MICROSECONDS:
                return (double) value / interval * TimeUnit.SECONDS.toMicros(1L);
            case MILLISECONDS:
                return (double) value / interval * TimeUnit.SECONDS.toMillis(1L);
            default:
                return (double) value / unit.toSeconds(interval);
        }
    }
}
