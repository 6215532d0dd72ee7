/*
 * Builds the work-library log tag for charging-state broadcasts once, at class load, and rejects a
 * null result from tagWithPrefix.
 */
package app.task;

import androidx.work.Logger;
import kotlin.jvm.internal.Intrinsics;

public abstract class BatteryChargingTag {
    public static final String TAG;

    static {
        String tagWithPrefix = Logger.tagWithPrefix("BatteryChrgTracker");
        Intrinsics.checkNotNullExpressionValue(tagWithPrefix, "tagWithPrefix(\"BatteryChrgTracker\")");
        TAG = tagWithPrefix;
    }
}
