/*
 * Fills, once at class load, a table indexed by ShareOperationType ordinal: ACCEPT becomes case 1,
 * STOP 2 and FINISH 3, and any other constant stays 0.
 */
package app.find.repository;

import com.samsung.android.app.find.core.model.type.ShareOperationType;

// Maps ShareOperationType ordinals to switch case indices.
public abstract class ShareOperationTypeMappings {
    public static final int[] $SwitchMap$com$samsung$android$app$find$core$model$type$ShareOperationType;

    static {
        int[] mapping = new int[ShareOperationType.values().length];
        // A constant missing at run time raises NoSuchFieldError, which is caught so loading still
        // succeeds and that slot stays 0.
        try {
            mapping[ShareOperationType.ACCEPT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ShareOperationType.STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ShareOperationType.FINISH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$samsung$android$app$find$core$model$type$ShareOperationType = mapping;
    }
}
