/*
 * Builds one stored table and two discarded ones, each setting fixed slots by literal index rather
 * than by looking up a constant's ordinal.
 */
package app.permission;

public abstract class EnumSwitchMaps {

    public static final int[] $SwitchMap$j9$h_2;

    static {
        // Only slot 0, the first EventType ordinal, gets a value (1); every other slot stays 0.
        int[] nArray = new int[EventType.values().length];
        try {
            nArray[0] = 1;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        $SwitchMap$j9$h_2 = nArray;
        // The message and dialog type mappings are built but not stored.
        int[] nArray2 = new int[MessageType.values().length];
        try {
            nArray2[0] = 1;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            // This local only references the constant; the slot written is the literal index 1,
            // not the constant's ordinal.
            MessageType messageType = MessageType.String;
            nArray2[1] = 2;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        int[] nArray3 = new int[DialogType.values().length];
        try {
            nArray3[0] = 1;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            DialogType dialogType = DialogType.Toast;
            nArray3[1] = 2;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
    }
}
