/*
 * Saves each value given to invokeSuspend in result, then re-enters
 * LeftBehindAlertRepositoryImpl.insertSafePlace with null first and itself last.
 */
package app.find.repository;

public final class CallCContinuation extends lc.ContinuationImpl {

    public Object result;
    public int label;
    public final LeftBehindAlertRepositoryImpl owner;

    public CallCContinuation(LeftBehindAlertRepositoryImpl repository, lc.ContinuationImpl continuation) {
        super(continuation);
        owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // The first argument is null, so only this object carries the stored result and flagged
        // label into the call.
        return owner.insertSafePlace(null, this);
    }
}
