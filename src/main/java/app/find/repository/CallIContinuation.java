/*
 * Saves each value given to invokeSuspend in result, then re-enters
 * LeftBehindAlertRepositoryImpl.observeSafePlaces with itself as the sole argument.
 */
package app.find.repository;

public final class CallIContinuation extends lc.ContinuationImpl {

    public Object result;
    public int label;
    public final LeftBehindAlertRepositoryImpl owner;

    public CallIContinuation(LeftBehindAlertRepositoryImpl repository, lc.ContinuationImpl continuation) {
        super(continuation);
        owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // This overwrites any earlier value, so only the latest one is kept.
        this.result = result;
        label |= 0x80000000;
        return owner.observeSafePlaces(this);
    }
}
