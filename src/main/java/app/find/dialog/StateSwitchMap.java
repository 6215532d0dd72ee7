/*
 * Fills a lookup table with one slot per DialogState constant, which a switch can index by
 * ordinal. Slots 1, 2, 3, 5 and 6 get labels 1 to 5. Every other slot stays 0, which a switch
 * treats as its default branch.
 */
package app.find.dialog;

import state.DialogState;

// Maps DialogState ordinals to switch case labels.
public abstract class StateSwitchMap
{
    public static final int[] $SwitchMap$state$DialogState;
    
    static {
        // Writing slot 6 needs at least seven DialogState constants. With fewer, the
        // ArrayIndexOutOfBoundsException is not caught and class initialization fails.
        final int[] map = new int[DialogState.values().length];
        try {
            final DialogState state = DialogState.NONE;
            map[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            final DialogState state = DialogState.NONE;
            map[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            final DialogState state = DialogState.NONE;
            map[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            final DialogState state = DialogState.NONE;
            // Slot 4 is skipped, so ordinal 4 maps to 0 while ordinal 5 maps to label 4.
            map[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            final DialogState state = DialogState.NONE;
            map[6] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$state$DialogState = map;
    }
}
