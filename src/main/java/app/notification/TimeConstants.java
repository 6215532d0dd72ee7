/*
 * Base durations come from TimeUnit conversions, and the other constants are multiples of them.
 */
package app.notification;

import java.util.concurrent.TimeUnit;

// Common durations in milliseconds
public abstract class TimeConstants {
    /**
     * One day is 86400000 ms, so FIVE_DAYS_MILLIS is 432000000.
     */
    public static final long DAY_MILLIS = TimeUnit.DAYS.toMillis(1L);
    public static final long FIVE_DAYS_MILLIS = DAY_MILLIS * 5;
    public static final long HOUR_MILLIS = TimeUnit.HOURS.toMillis(1L);
    public static final long MINUTE_MILLIS = TimeUnit.MINUTES.toMillis(1L);
    public static final long SECOND_MILLIS = TimeUnit.SECONDS.toMillis(1L);
    /**
     * These are multiples of 60000: 30 minutes is 1800000, 3 is 180000, 20 is 1200000 and 5 is
     * 300000. Static initializers run in textual order, so each base must stay declared above its
     * users.
     */
    public static final long THIRTY_MINUTES_MILLIS = MINUTE_MILLIS * 30;
    public static final long THREE_MINUTES_MILLIS = MINUTE_MILLIS * 3;
    public static final long TWENTY_MINUTES_MILLIS = MINUTE_MILLIS * 20;
    public static final long ONE_DAY_MILLIS = DAY_MILLIS;
    public static final long FIVE_MINUTES_MILLIS = MINUTE_MILLIS * 5;
}
