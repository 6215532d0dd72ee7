/*
 * Holds a ListType ordinal table with the same values as ListTypeOrdinalMap: People 1, Devices 2,
 * Items 3, and 0 for any constant left unset.
 */
package app.obtazo.ui;

import com.samsung.android.app.find.core.model.type.ListType;

// Ordinal lookup table for switch statements over ListType.
public abstract class ListTypeSwitchMapHolder {
    public static final int[] $SwitchMap$com$samsung$android$app$find$core$model$type$ListType;

    static {
        // The array is sized from values(), so constants added later get a slot with 0. A
        // NoSuchFieldError for a removed constant is swallowed and leaves that slot at 0.
        int[] iArr = new int[ListType.values().length];
        try {
            iArr[ListType.People.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ListType.Devices.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[ListType.Items.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$com$samsung$android$app$find$core$model$type$ListType = iArr;
    }
}
