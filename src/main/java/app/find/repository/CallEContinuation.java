/*
 * Saves each value given to invokeSuspend in result, then re-enters
 * LeftBehindAlertRepositoryImpl.insertLbaDevice with null first and itself last.
 */
package app.find.repository;

public final class CallEContinuation extends lc.ContinuationImpl {

    public Object result;
    public int label;
    public final LeftBehindAlertRepositoryImpl owner;

    public CallEContinuation(LeftBehindAlertRepositoryImpl repository, lc.ContinuationImpl continuation) {
        super(continuation);
        owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // With null as the first argument, state reaches the call only through this object.
        return owner.insertLbaDevice(null, this);
    }
}
