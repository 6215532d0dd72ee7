// Stand-in for the maker's push SDK (SMP, not served): its time helpers for a marketing message's display window and
// do-not-disturb window (the first commit's MarketingMessage imports them as app.task.BitmapUtils, an R8 name). Times
// of day are minutes in a 24-hour clock; a range runs from start (inclusive) to end (exclusive) and may wrap past
// midnight; a range whose start equals its end is the whole day, one with an hour of -1 is off (empty). Called members
// only. createCustomContentResult is the SDK's step that turns a partner's custom content (the "/nudge" answer of the
// marketing server) into the message's user data; its body is in no file of the tree: here the answer's fields replace
// those of the same name in the user data, and an empty answer is a failure.
package app.task;

import app.device2.TimeOfDay;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class TimeUtils {
    private static final int DAY_MINUTES = 24 * 60;

    private TimeUtils() {
    }

    /** Whether hour:minute lies in [start, end). */
    public static boolean isInRange(TimeOfDay start, TimeOfDay end, int hour, int minute) {
        if (start.hour < 0 || end.hour < 0) {
            // an hour of -1 is a window that is off (do-not-disturb off)
            return false;
        }
        int from = start.hour * 60 + start.minute;
        int to = end.hour * 60 + end.minute;
        int at = hour * 60 + minute;
        if (from == to) {
            return true;
        }
        if (from < to) {
            return from <= at && at < to;
        }
        return at >= from || at < to;
    }

    /** Whether the local clock time of millis lies in [start, end). */
    public static boolean isInTimeRange(TimeOfDay start, TimeOfDay end, long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return isInRange(start, end, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }

    /**
     * A "local" time type gives times as the wall-clock time written in UTC millis; this returns the instant at which
     * the device's clock shows that wall-clock time.
     */
    public static long convertLocalMillis(long utcWallClockMillis) {
        TimeZone zone = TimeZone.getDefault();
        return utcWallClockMillis - zone.getOffset(utcWallClockMillis - zone.getOffset(utcWallClockMillis));
    }

    /** A UTC time of day as the device's local time of day (today's offset). */
    public static TimeOfDay toLocalTimeOfDay(TimeOfDay utc) {
        long offsetMinutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000L;
        return minutesToTime(utc.hour * 60 + utc.minute + offsetMinutes);
    }

    /** The time of day moved forward by millis (wrapping past midnight). */
    public static TimeOfDay shift(TimeOfDay time, long millis) {
        return minutesToTime(time.hour * 60 + time.minute + millis / 60000L);
    }

    public static String formatMillis(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    public static String formatHourMinute(int hour, int minute) {
        return String.format(Locale.US, "%02d:%02d", hour, minute);
    }

    public static CustomContentResult createCustomContentResult(String mid, JSONObject userData, JSONObject response) throws JSONException {
        if (response.length() == 0) {
            return CustomContentResult.failure("empty_custom_content");
        }
        JSONObject merged = new JSONObject(userData.toString());
        Iterator<String> keys = response.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            merged.put(key, response.get(key));
        }
        return CustomContentResult.success(merged.toString());
    }

    private static TimeOfDay minutesToTime(long minutes) {
        int inDay = (int) (((minutes % DAY_MINUTES) + DAY_MINUTES) % DAY_MINUTES);
        return new TimeOfDay(inDay / 60, inDay % 60);
    }
}
