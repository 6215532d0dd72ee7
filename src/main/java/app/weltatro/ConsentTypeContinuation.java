package app.weltatro;

import com.samsung.android.app.find.weltatro.WeltaTroReceiver;

import app.entity.WeltaTroEntity;

import app.sharing2.AppComponents;

/**
 * A continuation used by the <code>getResponse</code> suspend function
 * that keeps {@link #consentType} and {@link #state} between suspensions.
 */
public final class ConsentTypeContinuation extends lc.c_2 {
    public int label;
    public Object result;
    public AppComponents consentType;
    public WeltaTroEntity state;
    public final WeltaTroReceiver receiver;

    /**
     * Keeps the receiver so getResponse can be re-entered on resumption with this frame.
     */
    public ConsentTypeContinuation(WeltaTroReceiver receiver, lc.c_2 continuation) {
        super(continuation);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The high bit tells getResponse it is resuming, so consentType and state are read back
        // from here.
        label |= Integer.MIN_VALUE;
        int unset = WeltaTroReceiver.UNSET;
        // Both arguments are null because resumption reads the saved fields instead.
        return receiver.getResponse(null, null, this);
    }
}
