/*
 * Builds two int tables indexed by enum ordinal. In the first, PHONE maps to 1; in the second,
 * Tag2, BagId and KbCard map to 1, 2 and 3. Every other slot stays 0.
 */
package app.permission;

import com.samsung.android.app.find.core.model.type.DeviceType;
import com.samsung.android.app.find.domain.model.pathfinder.TagProduct;

public abstract class DeviceSwitchMaps {

    public static final int[] $SwitchMap$com$samsung$android$app$find$core$model$type$DeviceType;
    public static final int[] $SwitchMap$com$samsung$android$app$find$domain$model$pathfinder$TagProduct;

    static {
        int[] nArray = new int[DeviceType.values().length];
        // Referencing a constant the enum lacks at run time throws NoSuchFieldError. Catching it
        // leaves that slot at 0 instead of failing class setup.
        try {
            nArray[DeviceType.PHONE.ordinal()] = 1;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        $SwitchMap$com$samsung$android$app$find$core$model$type$DeviceType = nArray;
        int[] nArray2 = new int[TagProduct.values().length];
        try {
            nArray2[TagProduct.Tag2.ordinal()] = 1;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            nArray2[TagProduct.BagId.ordinal()] = 2;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            nArray2[TagProduct.KbCard.ordinal()] = 3;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        $SwitchMap$com$samsung$android$app$find$domain$model$pathfinder$TagProduct = nArray2;
    }
}
