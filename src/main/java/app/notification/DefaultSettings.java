/*
 * Shared constant defaults: image extension names, durations built from TimeConstants, and two
 * fixed two-element integer lists.
 */
package app.notification;

import java.util.Arrays;
import java.util.List;

// Default intervals, number pairs and image extensions
public abstract class DefaultSettings {
    /**
     * Each extension appears in lower and upper case, so a case-sensitive match accepts both forms
     * but not mixed case such as Jpg.
     */
    public static final String[] IMAGE_EXTENSIONS =
            {"jpg", "png", "bmp", "JPG", "PNG", "BMP"};

    public static final long DAY_MILLIS = TimeConstants.DAY_MILLIS;
    public static final long DAY_MILLIS_ALT = DAY_MILLIS; // same 1 day
    /**
     * 7 × 86400000 gives 604800000 ms.
     */
    public static final long WEEK_MILLIS = DAY_MILLIS * 7;

    public static final long HALF_HOUR_MILLIS = TimeConstants.HOUR_MILLIS / 2;
    public static final long HALF_HOUR_MILLIS_ALT = TimeConstants.HOUR_MILLIS / 2;
    public static final long HOUR_MILLIS = TimeConstants.HOUR_MILLIS;
    public static final long SIX_HOURS_MILLIS = HOUR_MILLIS * 6; // 6 hours -> 21600000ms

    /**
     * Arrays.asList gives a fixed-size list: add or remove throws UnsupportedOperationException,
     * while set would change these shared lists for every reader.
     */
    public static final List ZERO_PAIR = Arrays.asList(new Integer[]{0, 0});
    public static final List CODE_PAIR = Arrays.asList(new Integer[]{21, 8});
}
