package app.analytics2;

import account.ContextBroadcastReceiver;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public abstract class AnalyticsUtils {
    public abstract void writeBlock(int position, int bytes, byte[] buffer) throws IOException;

    public static int mode = -1;
    public static Context appContext;
    public static boolean initialized;
    public static ContextBroadcastReceiver logSender;
    public static Boolean cachedInstantApp;
    public static final int FLAG_PRIMARY = 0x0;
    public static final int FLAG_SECONDARY = 0x0;
    public static final int FLAG_TERTIARY = 0x0;
    public static final int FLAG_DEFAULT = 0x0;
    public static final int FLAG_QUATERNARY = 0x0;
    public static final int FLAG_QUINARY = 0x0;
    public static final int FLAG_SENARY = 0x0;
    public static final int FLAG_SEPTENARY = 0x0;
    public static final int FLAG_OCTONARY = 0x0;
    public static final int FLAG_NONARY = 0x0;

    public static boolean isExpired(int n, Long n2) {
        return System.currentTimeMillis() > (n * 86400000L) + n2.longValue();
    }

    public static long getTimeZoneOffsetMinutes() {
        long offsetMillis = (long) TimeZone.getDefault().getRawOffset();
        android.icu.util.TimeZone icuTimeZone = android.icu.util.TimeZone.getDefault();
        long dstSavingsMillis = icuTimeZone.inDaylightTime(new java.util.Date()) ? icuTimeZone.getDSTSavings() : 0;
        return TimeUnit.MILLISECONDS.toMinutes(offsetMillis + dstSavingsMillis);
    }

    public static boolean isOlderThanVersion(Context context) {
        int n;
        // The version code of the device's usage-log agent, 0 when it is not installed.
        try {
            n = context.getPackageManager().getPackageInfo("com.sec.android.log.diagmonagent", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            n = 0;
        }
        return 712601000 > n;
    }

    public static boolean isSmallScreen(Context context) {
        int width = context.getResources().getConfiguration().screenWidthDp;
        return width <= 480;
    }

    public static float getRelativeHeight(Context context, float dimension) {
        if (isSmallScreen(context)
                || context.getResources().getConfiguration().screenHeightDp > 480) {
            return context.getResources().getFloat(2131101692);
        }
        float screenHeightDp = (float) context.getResources().getConfiguration().screenHeightDp;
        float densityDpi = dimension / context.getResources().getDisplayMetrics().density;
        return (screenHeightDp - densityDpi) / screenHeightDp;
    }

    public static int getPaddingWithOffset(Context context, int n) {
        int paddingDefault = context.getResources().getDimensionPixelSize(2131101690);
        int paddingBottom = context.getResources().getDimensionPixelSize(2131101691);
        int minPadding = n + paddingDefault;
        if (paddingBottom < minPadding) {
            return minPadding;
        }
        return paddingBottom;
    }

    public static int getRemainingHeight(Context context, int height, int padding, int padding2) {
        int extra = context.getResources().getDimensionPixelSize(2131101697);
        return height - padding - (extra + padding2);
    }

    public static String buildQueryString(int flag, Map map) {
        StringBuilder builder = new StringBuilder();
        Iterator iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry next = (Map.Entry) iterator.next();
            // each format uses its own pair of control characters as separators
            if (builder.length() > 0) {
                String entrySeparator;
                if (flag == 1) {
                    entrySeparator = "\u0002";
                } else if (flag == 2) {
                    entrySeparator = "\u0004";
                } else if (flag == 3) {
                    entrySeparator = "\u0006";
                } else {
                    throw null;
                }
                builder.append(entrySeparator);
            }
            builder.append((String) next.getKey());
            String valueSeparator;
            if (flag == 1) {
                valueSeparator = "\u0003";
            } else if (flag == 2) {
                valueSeparator = "\u0005";
            } else if (flag == 3) {
                valueSeparator = "\u0007";
            } else {
                throw null;
            }
            builder.append(valueSeparator);
            builder.append((String) next.getValue());
        }
        return builder.toString();
    }

    public static void assertDebugOnly(String tag) {
        boolean matches = Build.TYPE.equals("user");
        if (!matches) {
            throw new IllegalStateException(tag);
        }
        Log.e("SamsungAnalytics", tag);
    }

    public static synchronized boolean isInstantApp2(Context context) {
        Context applicationContext = context.getApplicationContext();
        Context cachedContext = appContext;
        if (cachedContext != null) {
            Boolean cachedValue = cachedInstantApp;
            if (cachedValue != null && cachedContext == applicationContext) {
                return cachedValue.booleanValue();
            }
        }
        cachedInstantApp = null;
        Boolean cachedVal = applicationContext.getPackageManager().isInstantApp();
        cachedInstantApp = cachedVal;
        appContext = applicationContext;

        return cachedVal.booleanValue();
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T{
        throw (T) thrown;
    }

    public static void requireNonNull(Object t, String message) {
        if (t == null) {
                throw new NullPointerException(message);
            }
    }
}
