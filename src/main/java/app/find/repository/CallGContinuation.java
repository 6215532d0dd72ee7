/*
 * Saves each value given to invokeSuspend in result, then re-enters
 * LeftBehindAlertRepositoryImpl.observeLbaDeviceList with itself as the sole argument.
 */
package app.find.repository;

public final class CallGContinuation extends lc.ContinuationImpl {

    public Object result;
    public int label;
    public final LeftBehindAlertRepositoryImpl owner;

    public CallGContinuation(LeftBehindAlertRepositoryImpl repository, lc.ContinuationImpl continuation) {
        super(continuation);
        owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Whatever observeLbaDeviceList returns is passed straight back to the caller without
        // wrapping.
        label |= 0x80000000;
        return owner.observeLbaDeviceList(this);
    }
}
