/*
 * Turns epoch-millisecond times into display strings: relative phrases such as just now or minutes
 * ago for recent times, and locale-aware date and time text otherwise. Patterns come from the
 * platform's best-fit pattern for the default locale, switched between 24-hour and 12-hour
 * skeletons by the device setting. The methods that check for a zero or missing time return an
 * empty string for it. formatElapsed falls back to formatLocalTime once an hour has passed.
 */
package app.permission;

import com.samsung.android.app.find.R;

import android.content.Context;
import android.content.res.Resources;
import android.icu.text.SimpleDateFormat;
import android.text.format.DateUtils;

import app.log.Logger2;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class TimeUtil {

    public static final TimeUtil INSTANCE = new TimeUtil();

    public static String formatRelativeTime(Context context, long lastStarted) {
        if (lastStarted == 0L) {
            return "";
        }

        String relativeTime;
        long currentTime = System.currentTimeMillis();
        Resources resources = context.getResources();
        // Future times and times not on today's date get absolute text, with date style 1 (long)
        // and time style 3 (short) in the first configured locale.
        if (lastStarted >= currentTime || !DateUtils.isToday(lastStarted)) {
            Locale locale = context.getResources().getConfiguration().getLocales().get(0);
            relativeTime = DateFormat.getDateTimeInstance(1, 3, locale).format(lastStarted);
            Intrinsics.checkNotNullExpressionValue(relativeTime, "format(...)");
        }  else {
            // Each time is truncated to whole seconds before subtracting. For example, 150 s ago
            // gives 2 minutes and 5400 s gives 1 hour. Because the time is today, the hour count
            // stays below 24.
            long elapsedInSec = (currentTime / 1000 - lastStarted / 1000);
            if (elapsedInSec < 60) {
                relativeTime = resources.getString(R.string.add_accessory_to_setting_just_now);
                Intrinsics.checkNotNull(relativeTime);
            } else if (elapsedInSec < 60 * 60) {
                int minutes = (int) (elapsedInSec / 60);
                relativeTime = resources.getQuantityString(R.plurals.time_mins_ago, minutes, minutes);
                Intrinsics.checkNotNull(relativeTime);
            } else {
                int hours = (int) (elapsedInSec / 3600);
                relativeTime = resources.getQuantityString(R.plurals.u2209_hours_ago, hours, hours);
                Intrinsics.checkNotNull(relativeTime);
            }
        }

        return relativeTime;
    }


    public static String formatLocalTime(Context context, String timeStamp) {
        long time;
        if (timeStamp != null && timeStamp.length() != 0) {
            // The string must be decimal epoch milliseconds; other text throws
            // NumberFormatException, which the catch below does not handle.
            time = Long.parseLong(timeStamp);
        } else {
            time = 0L;
        }
        if (time == 0L) {
            return "";
        }
        try {
            // The formatter never throws ParseException; this keeps the handler below legal.
            if (false) {
                throw (ParseException) null;
            }
            // The skeleton is adapted to the default locale's field order, so the output order
            // varies by locale.
            String pattern = android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(),
                    android.text.format.DateFormat.is24HourFormat(context) ? "d MMM HH:mm" : "d MMM h:mm a");
            String formattedTime = new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
            Intrinsics.checkNotNull(formattedTime);
            return formattedTime;
        } catch (ParseException e) {
            Logger2.logError("TimeUtil", "getFormattedLocalTime", String.valueOf(e.getMessage()));
            return "";
        }
    }

    public static String formatTimePattern(long timeStamp, String patten, Context context) {
        String str;
        Locale locale = Locale.getDefault();
        // With a 24-hour device setting the caller's pattern is replaced by HH:mm; a null context
        // always keeps the caller's pattern.
        if ((context == null) ? false : android.text.format.DateFormat.is24HourFormat(context)) {
            str = "HH:mm";
        } else {
            str = patten;
        }

        String newPatten = android.text.format.DateFormat.getBestDateTimePattern(locale, str);
        String formattedTime = new SimpleDateFormat(newPatten).format(timeStamp);
        Intrinsics.checkNotNullExpressionValue(formattedTime, "format(...)");
        return formattedTime;
    }

    public static String formatDateTime(Context context, long timeStamp) {
        String formattedTime;
        String pattern;
        try {
            // The formatter never throws ParseException; this keeps the handler below legal.
            if (false) {
                throw (ParseException) null;
            }
            // Unlike formatLocalTime there is no zero check, so 0 is formatted as the epoch
            // instant in the local zone.
            pattern = android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(),
                    android.text.format.DateFormat.is24HourFormat(context) ? "d MMM HH:mm" : "d MMM h:mm a");
            formattedTime = new SimpleDateFormat(pattern, Locale.getDefault()).format(timeStamp);
            Intrinsics.checkNotNull(formattedTime);
            return formattedTime;
        } catch (ParseException e) {
            Logger2.logError("TimeUtil", "getTimeString", String.valueOf(e.getMessage()));
            return "";
        }
    }

    public static String formatElapsed(Context context, final String timestamp) {
        String elapsed;

        if (!(timestamp == null || timestamp.length() == 0)) {
            // Whole minutes elapsed, truncated: 90 s ago gives 1. A future timestamp gives a
            // negative count and so reads as just now.
            long minutes = (System.currentTimeMillis() - Long.parseLong(timestamp)) / 60000;
            if (minutes < 1L) {
                elapsed = context.getString(R.string.add_accessory_to_setting_just_now);
                Intrinsics.checkNotNull(elapsed);
                return elapsed;
            }
            if (minutes < 60L) {
                elapsed = context.getResources().getQuantityString(R.plurals.n_mins_ago, (int) minutes, minutes);
                Intrinsics.checkNotNull(elapsed);
                return elapsed;
            }
            // An hour or more falls back to the absolute day, month and time text.
            return formatLocalTime(context, timestamp);
        }
        // A null or empty timestamp yields the scanning message instead of a time.
        elapsed = context.getString(R.string.scanning_your_area);
        Intrinsics.checkNotNullExpressionValue(elapsed, "getString(...)");
        return elapsed;
    }
}
