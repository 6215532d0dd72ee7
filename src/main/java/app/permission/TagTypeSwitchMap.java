/*
 * Builds one table in which slots 0, 1 and 2, the first three TagType ordinals, hold 1, 2 and 3;
 * any further slots stay 0.
 */
package app.permission;

import app.finddevice.model.TagType;

public abstract class TagTypeSwitchMap {

    public static final int[] $SwitchMap$L9$c_2;

    static {
        int[] numArray = new int[TagType.values().length];
        try {
            numArray[0] = 1;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            numArray[1] = 2;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            numArray[2] = 3;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        $SwitchMap$L9$c_2 = numArray;
    }
}
