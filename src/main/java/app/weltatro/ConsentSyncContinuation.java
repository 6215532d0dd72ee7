package app.weltatro;

import com.samsung.android.app.find.weltatro.WeltaTroReceiver;

/**
 * A continuation used by the <code>sync</code> suspend function;
 * it keeps no state besides its result and label.
 */
public final class ConsentSyncContinuation extends lc.c_2 {
    public int label;
    public Object result;
    public final WeltaTroReceiver receiver;

    /**
     * Keeps the receiver so sync can be re-entered with this continuation on resume.
     */
    public ConsentSyncContinuation(WeltaTroReceiver receiver, lc.c_2 continuation) {
        super(continuation);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit tells sync it is resuming and should reuse this frame.
        label |= Integer.MIN_VALUE;
        int unset = WeltaTroReceiver.UNSET;
        return receiver.sync(this);
    }
}
