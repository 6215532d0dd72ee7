package app.weltatro;

import com.samsung.android.app.find.weltatro.WeltaTroReceiver;

/**
 * A continuation used by the <code>getPeopleShareModel</code> suspend function
 * that keeps {@link #first} and {@link #second} between suspensions.
 */
public final class ConsentRequestContinuation extends lc.c_2 {
    public int label;
    public Object result;
    public Object first;
    public Object second;
    public final WeltaTroReceiver receiver;

    /**
     * The receiver is held so getPeopleShareModel can be re-entered when this continuation
     * resumes.
     */
    public ConsentRequestContinuation(WeltaTroReceiver receiver, lc.c_2 continuation) {
        super(continuation);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the sign bit marks this as a resumption so the saved first and second values are
        // reused.
        label |= Integer.MIN_VALUE;
        int unset = WeltaTroReceiver.UNSET;
        return receiver.getPeopleShareModel(null, this);
    }
}
