/*
 * Builds a lookup table at class load for switch statements over HistoryState. Slot k, from 0 to
 * 5, is set to k+1, so a switch reading the table sees case numbers 1 to 6.
 */
package app.locationhistory;

public abstract class HistoryStateSwitchMap {
    public static final int[] $SwitchMap$app$locationhistory$HistoryState;

    static {
        // Sized by the enum's current constant count.
        int[] ordinals = new int[HistoryState.values().length];
        try {
            HistoryState state = HistoryState.Initializing;
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            HistoryState state = HistoryState.Initializing;
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            HistoryState state = HistoryState.Initializing;
            ordinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            HistoryState state = HistoryState.Initializing;
            ordinals[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            HistoryState state = HistoryState.Initializing;
            ordinals[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            HistoryState state = HistoryState.Initializing;
            ordinals[5] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$locationhistory$HistoryState = ordinals;
    }
}
