package app.weltatro;

import com.samsung.android.app.find.weltatro.WeltaTroReceiver;

import java.util.Iterator;

/**
 * A continuation used by the <code>isGuardianOfChild</code> suspend function
 * that keeps {@link #id}, {@link #iterator} and {@link #currentId} between suspensions.
 */
public final class ConsentCheckContinuation extends lc.c_2 {
    public int label;
    public Object result;
    public String id;
    public Iterator iterator;
    public String currentId;
    public final WeltaTroReceiver receiver;

    /**
     * The receiver is stored so invokeSuspend can re-enter isGuardianOfChild with this same
     * continuation.
     */
    public ConsentCheckContinuation(WeltaTroReceiver receiver, lc.c_2 continuation) {
        super(continuation);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the sign bit marks a resumption, so the re-entered function reuses this frame
        // instead of creating a new one.
        label |= Integer.MIN_VALUE;
        int unset = WeltaTroReceiver.UNSET;
        // The null argument is ignored on resumption; saved id, iterator and currentId carry the
        // state.
        return receiver.isGuardianOfChild(null, this);
    }
}
