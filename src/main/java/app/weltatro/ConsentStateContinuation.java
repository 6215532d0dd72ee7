package app.weltatro;

import com.samsung.android.app.find.weltatro.WeltaTroReceiver;

import app.sharing2.AppComponents;

/**
 * A continuation used by the <code>handlePeopleShareResponse</code> suspend function
 * that keeps {@link #first}, {@link #second} and {@link #consentType} between suspensions.
 */
public final class ConsentStateContinuation extends lc.c_2 {
    public int label;
    public AppComponents consentType;
    public Object first;
    public Object second;
    public Object result;
    public final WeltaTroReceiver receiver;

    /**
     * Holds the receiver for re-entering the static handlePeopleShareResponse on resume.
     */
    public ConsentStateContinuation(WeltaTroReceiver receiver, lc.c_2 continuation) {
        super(continuation);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Marks resumption so consentType, first and second are restored rather than rebuilt.
        label |= Integer.MIN_VALUE;
        return WeltaTroReceiver.handlePeopleShareResponse(receiver, null, null, this);
    }
}
