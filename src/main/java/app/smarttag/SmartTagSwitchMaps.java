/*
 * Holds a static table, built once when the class is initialized, that maps option ordinals to
 * small case numbers used by SmartTagRequestFunction.
 */
package app.smarttag;

import com.samsung.android.smarttagsdk.smarttag.base.data.TagPriorityConnectionOptions;

// Maps each priority connection option to its case number in SmartTagRequestFunction
public abstract class SmartTagSwitchMaps {
    public static final int[] $SwitchMap$com$samsung$android$smarttagsdk$smarttag$base$data$TagPriorityConnectionOptions;

    static {
        // Sized by the enum's constant count at runtime, so ordinals that are not listed stay 0.
        int[] ordinals = new int[TagPriorityConnectionOptions.values().length];
        try {
            ordinals[TagPriorityConnectionOptions.LEFT_BEHIND_ALERTS_OFF_FOR_EXTERNAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[TagPriorityConnectionOptions.LEFT_BEHIND_ALERTS_ON_FOR_EXTERNAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$samsung$android$smarttagsdk$smarttag$base$data$TagPriorityConnectionOptions = ordinals;
    }
}
