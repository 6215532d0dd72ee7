/*
 * Sends analytics records through MultiTypeDelegate.getInstance().sendLog and mirrors each one as
 * a debug line under the "SALogUtil" tag. sendEvent and sendScreenView build a string map, stamp
 * it with "t" and "ts", copy it and pass it on. sendSettings does the same for a batch of
 * notification key counts. Every other public method forwards to one of these three or to
 * sendEvent$default. isUserBuild only masks the debug line, because the sent maps carry the real
 * value and detail.
 */
package analytics;

import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.find.compat.MultiTypeDelegate;
import app.log.Logger2;
import app.analytics2.AnalyticsUtils;
import kotlin.jvm.internal.Intrinsics;
import app.pool.StringUtil;

public final class AnalyticsLogger {
    /**
     * True only when Build.TYPE is exactly "user", and read once at class initialisation.
     */
    public static final boolean isUserBuild = Intrinsics.areEqual(Build.TYPE, "user");

    /**
     * screen and event must be non-null, or the checks throw before anything is logged; value and
     * detail may be null. Take screen "Home"/"Main", event "Tap"/"Nav", value 5 and detail "x" in
     * a non-user build. The debug line is "[Home(Main)] - Tap(Nav), value(5), detail(x)", and the
     * sent map holds pn, en, ev "5", cd, t "ev" and ts.
     */
    public static void sendEvent(AnalyticsScreen analyticsScreen, AnalyticsEvent analyticsEvent, Long value, String detail) {
        Intrinsics.checkNotNullParameter(analyticsScreen, "screen");
        Intrinsics.checkNotNullParameter(analyticsEvent, "event");
        Logger2 logger2 = Logger2.INSTANCE;
        String screenName = analyticsScreen.name;
        String screenClass = analyticsScreen.className;
        String eventName = analyticsEvent.name;
        String eventCategory = analyticsEvent.category;
        String suffix = "";
        // The detail part of the debug line is built inside this block, so a detail with a null
        // value is left out of the line, though it still reaches the sent map.
        if (value != null) {
            long longValue = value;
            String masked = "xxx";
            boolean userBuild = isUserBuild;
            // value and detail are masked in user builds
            String valueText = userBuild ? "xxx" : String.valueOf(longValue);
            if (detail != null) {
                suffix = ", detail(" + (!userBuild ? detail : masked) + ")";
            }
            suffix = ", value(" + valueText + ")" + suffix;
        }
        StringBuilder builder = new StringBuilder("[").append(screenName).append("(").append(screenClass).append(")] - ");
        StringUtil.appendAll(builder, eventName, "(", eventCategory, ")");
        Logger2.logDebug("SALogUtil", "insertLog", builder.append(suffix).toString());
        MultiTypeDelegate multiTypeDelegate = MultiTypeDelegate.getInstance();
        HashMap hashMap = new HashMap();
        if (!TextUtils.isEmpty(screenName)) {
            hashMap.put("pn", screenName);
        }
        // An empty or null event name only triggers the debug assertion; "en" is still stored
        // below with that value.
        if (TextUtils.isEmpty(eventName)) {
            AnalyticsUtils.assertDebugOnly("Failure to build Log : Event id cannot be null");
        }
        hashMap.put("en", eventName);
        if (value != null) {
            hashMap.put("ev", String.valueOf(value.longValue()));
        }
        if (detail != null) {
            // The detail is wrapped in a one-entry map under "det" and encoded by
            // buildQueryString, and that string is stored as "cd".
            Map linkedHashMap = new LinkedHashMap();
            linkedHashMap.put("det", detail);
            hashMap.put("cd", AnalyticsUtils.buildQueryString(2, linkedHashMap));
        }
        HashMap eventLog;
        if (!hashMap.containsKey("en")) {
            AnalyticsUtils.assertDebugOnly("Failure to build Log : Event name cannot be null");
            eventLog = null;
        } else {
            hashMap.put("t", "ev");
            hashMap.put("ts", String.valueOf(System.currentTimeMillis()));
            eventLog = new HashMap(hashMap);
        }
        multiTypeDelegate.sendLog(eventLog);
    }

    /**
     * Bit 4 of mask drops value; other bits are ignored, and detail is always null. Mask 5 gives 5
     * & 4 = 4, so value becomes null; mask 3 gives 0, so value is kept.
     */
    public static void sendEvent$default(AnalyticsScreen analyticsScreen, AnalyticsEvent analyticsEvent, Long value, int mask) {
        if ((mask & 4) != 0) {
            value = null;
        }
        sendEvent(analyticsScreen, analyticsEvent, value, null);
    }

    // The same members under the names other callers use.
    public static final boolean enabled = isUserBuild;

    public static void sendEvent(AnalyticsScreen screen, AnalyticsEvent event, Long value, int mask) {
        sendEvent$default(screen, event, value, mask);
    }

    public static void sendEventDefaults(AnalyticsScreen screen, AnalyticsEvent event, Long value, int mask) {
        sendEvent$default(screen, event, value, mask);
    }

    public static void sendUsageInsights$default(AnalyticsScreen screen, AnalyticsEvent event, Long value, int mask) {
        sendEvent$default(screen, event, value, mask);
    }

    public static void logEvent(AnalyticsScreen screen, AnalyticsEvent event, Long value, int mask) {
        sendEvent$default(screen, event, value, mask);
    }

    public static void logEvent(AnalyticsScreen screen, AnalyticsEvent event) {
        // Sends the event with no value and no detail, so neither "ev" nor "cd" is set.
        sendEvent(screen, event, null, null);
    }

    public static void logEvent(AnalyticsScreen screen, AnalyticsEvent event, Long value, String detail) {
        sendEvent(screen, event, value, detail);
    }

    public static void sendEventWithValue(AnalyticsScreen screen, AnalyticsEvent event, Long value, String detail) {
        sendEvent(screen, event, value, detail);
    }

    public static void logScreen(AnalyticsScreen screen) {
        sendScreenView(screen);
    }

    /**
     * Records a screen view with "t" set to "pv". A null screen throws NullPointerException at the
     * first field read. An empty name fails the debug assertion twice, and sendLog is then called
     * with null.
     */
    public static void sendScreenView(AnalyticsScreen analyticsScreen) {
        HashMap hashMap;
        Logger2 logger2 = Logger2.INSTANCE;
        String screenName = analyticsScreen.name;
        Logger2.logDebug("SALogUtil", "insertLog", StringUtil.join("[", screenName, "(", analyticsScreen.className, ")]"));
        MultiTypeDelegate multiTypeDelegate = MultiTypeDelegate.getInstance();
        HashMap hashMap2 = new HashMap();
        if (TextUtils.isEmpty(screenName)) {
            AnalyticsUtils.assertDebugOnly("Failure to set Screen View : Screen name cannot be null.");
        } else {
            hashMap2.put("pn", screenName);
        }
        if (TextUtils.isEmpty((CharSequence) hashMap2.get("pn"))) {
            AnalyticsUtils.assertDebugOnly("Failure to build Log : Screen name cannot be null");
            hashMap = null;
        } else {
            hashMap2.put("t", "pv");
            hashMap2.put("ts", String.valueOf(System.currentTimeMillis()));
            hashMap = new HashMap(hashMap2);
        }
        multiTypeDelegate.sendLog(hashMap);
    }

    /**
     * Keys must be NotificationKeys and values must be Numbers, or the casts throw. Values are
     * truncated by intValue, so 3.9 is sent as "3". Empty keys, and keys equal to "t" in any case,
     * are skipped after a debug assertion. When entries share a key string, the one iterated last
     * wins.
     */
    public static void sendSettings(Map map) {
        Logger2 logger2 = Logger2.INSTANCE;
        ArrayList arrayList = new ArrayList(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            arrayList.add(((NotificationKeys) entry.getKey()).key + "(" + ((NotificationKeys) entry.getKey()).alias + ") - " + entry.getValue());
        }
        Logger2.logDebug("SALogUtil", "insertLog", String.valueOf(arrayList));
        MultiTypeDelegate multiTypeDelegate = MultiTypeDelegate.getInstance();
        HashMap hashMap = new HashMap();
        for (Map.Entry entry2 : (Set<Map.Entry>) map.entrySet()) {
            String key = ((NotificationKeys) entry2.getKey()).key;
            String count = Integer.toString(((Number) entry2.getValue()).intValue());
            if (TextUtils.isEmpty(key)) {
                AnalyticsUtils.assertDebugOnly("Failure to build logs [setting] : Key cannot be null.");
            } else if (key.equalsIgnoreCase("t")) {
                AnalyticsUtils.assertDebugOnly("Failure to build logs [setting] : 't' is reserved word, choose another word.");
            } else {
                hashMap.put(key, count);
            }
        }
        HashMap hashMap2 = new HashMap();
        // With no usable entries the map stays empty, and that empty map, not null, is still
        // passed to sendLog.
        if ((!hashMap.isEmpty() ? hashMap : null) != null) {
            hashMap2.put("sti", AnalyticsUtils.buildQueryString(2, hashMap));
            hashMap2.put("ts", String.valueOf(System.currentTimeMillis()));
            hashMap2.put("t", "st");
        }
        multiTypeDelegate.sendLog(hashMap2);
    }
}
