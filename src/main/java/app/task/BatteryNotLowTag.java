/*
 * Holds the prefixed log tag, built once at class load, under which the receiver logs battery-low
 * and battery-okay broadcasts.
 */
package app.task;

import androidx.work.Logger;
import kotlin.jvm.internal.Intrinsics;

public abstract class BatteryNotLowTag {
    public static final String TAG;

    static {
        String tagWithPrefix = Logger.tagWithPrefix("BatteryNotLowTracker");
        Intrinsics.checkNotNullExpressionValue(tagWithPrefix, "tagWithPrefix(\"BatteryNotLowTracker\")");
        TAG = tagWithPrefix;
    }
}
