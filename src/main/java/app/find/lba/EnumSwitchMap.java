/*
 * Fills slots 0 to 3 of an array sized to AddressType's constant count with the values 1 to 4.
 * Each slot is set in its own try block that ignores NoSuchFieldError, and the resulting table is
 * published as $EnumSwitchMapping$0.
 */
package app.find.lba;

import app.device.ui.AddressType;

public abstract class EnumSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[AddressType.values().length];
        try {
            AddressType addressType = AddressType.CURRENT;
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            AddressType addressType = AddressType.CURRENT;
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            AddressType addressType = AddressType.CURRENT;
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            AddressType addressType = AddressType.CURRENT;
            is[3] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
