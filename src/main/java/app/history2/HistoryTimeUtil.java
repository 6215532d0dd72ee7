/*
 * Computes day-based times from baseTime, a millisecond value that getTimeDaysAgo sets to the
 * start of the current local day when it finds it at 0. It also formats a time with the locale's
 * best pattern for month, day and 12-hour time with seconds.
 */
package app.history2;

import android.text.format.DateFormat;

import app.log.Logger2;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryTimeUtil {
    public final int kind;
    public long baseTime;

    public static String getTimeText(HistoryTimeUtil historyTimeUtil, long j) {
        historyTimeUtil.getClass();
        Locale locale = Locale.getDefault();
        String format = new SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, "MMM d, h:mm:ss a")).format(Long.valueOf(j));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    public final long getTimeDaysAgo(int i) {
        if (this.baseTime == 0) {
            resetBaseTime();
        }
        // The product is int arithmetic, so i must stay at or below 24 to fit: 24 gives
        // 2,073,600,000, while 6 gives 518,400,000.
        return this.baseTime - (i * 86400000);
    }

    public final void resetBaseTime() {
        long epochSecond = LocalDate.now().atStartOfDay().atZone(ZoneId.systemDefault()).toEpochSecond() * 1000;
        Logger2 logger2 = Logger2.INSTANCE;
        Logger2.logInfo("HistoryDateTimeUtil", "resetBaseTime", "baseTime:" + epochSecond);
        this.baseTime = epochSecond;
    }

    public HistoryTimeUtil(long j, int i) {
        this.kind = i;
        this.baseTime = j;
    }

    public HistoryTimeUtil() {
        this.kind = 0;
    }
}
