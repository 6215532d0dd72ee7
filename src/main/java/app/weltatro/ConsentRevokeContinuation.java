package app.weltatro;

import com.samsung.android.app.find.weltatro.WeltaTroReceiver;

/**
 * A continuation used by the <code>updateShare</code> suspend function
 * that keeps {@link #receiverRef} and {@link #key} between suspensions.
 */
public final class ConsentRevokeContinuation extends lc.c_2 {
    public int label;
    public Object result;
    public String key;
    public final WeltaTroReceiver receiver;
    public WeltaTroReceiver receiverRef;

    /**
     * The receiver is kept so that a resume re-enters updateShare with this continuation.
     */
    public ConsentRevokeContinuation(WeltaTroReceiver receiver, lc.c_2 continuation) {
        super(continuation);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit flags a resumption so updateShare reuses this frame and its saved key.
        label |= Integer.MIN_VALUE;
        int unset = WeltaTroReceiver.UNSET;
        // Null is passed because on resumption the saved fields, not the argument, drive progress.
        return receiver.updateShare(null, this);
    }
}
