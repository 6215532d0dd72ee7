/*
 * Saves each value given to invokeSuspend in result and holds a String key, then re-enters
 * LeftBehindAlertRepositoryImpl.observeLbaDevices with null first and itself last.
 */
package app.find.repository;

public final class CallFContinuation extends lc.ContinuationImpl {

    public Object result;
    public int label;
    /**
     * This class never assigns key, so it stays null unless other code that holds this object sets
     * it.
     */
    public String key;
    public final LeftBehindAlertRepositoryImpl owner;

    public CallFContinuation(LeftBehindAlertRepositoryImpl repository, lc.ContinuationImpl continuation) {
        super(continuation);
        owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.observeLbaDevices(null, this);
    }
}
