/*
 * Packs a long value and a selector into one function object. When invoked, the selector picks the
 * target: 0 runs HistoryDao_Impl.runWithValue and 1 runs RecordDao_Impl.runWithValue, each with
 * the argument cast to an SQLiteConnection. Any other selector passes the value to a call on the
 * argument instead.
 */
package app.data;

import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

public final class DaoCallFunction implements Function1 {
    public final int switchId;
    public final long value;

    /**
     * The value comes first and the selector second, which is the reverse of the field order;
     * swapping them at a call site still compiles when the literal fits both types.
     */
    public DaoCallFunction(long value, int switchId) {
        this.switchId = switchId;
        this.value = value;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (switchId) {
            case 0:
                return HistoryDao_Impl.runWithValue(value, (SQLiteConnection) argument);
            case 1:
                return RecordDao_Impl.runWithValue(value, (SQLiteConnection) argument);
            // On this path the argument is not treated as a connection, and the call's result is
            // dropped so invoke returns null.
            default:
                ((m0.b_2) argument).e(L4.h_2.b, value);
                return null;
        }
    }
}
