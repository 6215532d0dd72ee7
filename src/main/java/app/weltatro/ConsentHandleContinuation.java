package app.weltatro;

import com.samsung.android.app.find.weltatro.WeltaTroReceiver;

import app.sharing2.AppComponents;

/**
 * A continuation used by the <code>handleWeltaTroResult</code> suspend function
 * that keeps {@link #first}, {@link #consentType}, {@link #result} and {@link #key}
 * between suspensions.
 */
public final class ConsentHandleContinuation extends lc.c_2 {
    public int label;
    public Object value;
    public String key;
    public Object first;
    public AppComponents consentType;
    public final WeltaTroReceiver receiver;
    public Object result;

    /**
     * Stores the receiver for re-entering the static handleWeltaTroResult on resumption.
     */
    public ConsentHandleContinuation(WeltaTroReceiver receiver, lc.c_2 continuation) {
        super(continuation);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value goes to value, since result is a separately saved local of the
        // function.
        value = obj;
        label |= Integer.MIN_VALUE;
        // Nulls and 0 are placeholders; on resumption state comes from the saved fields.
        return WeltaTroReceiver.handleWeltaTroResult(receiver, null, null, 0, this);
    }
}
