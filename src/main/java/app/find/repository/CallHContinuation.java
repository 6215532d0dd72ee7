/*
 * Saves each value given to invokeSuspend in result, then re-enters
 * LeftBehindAlertRepositoryImpl.getRecommendedSafePlaceLocations with null first and itself last.
 */
package app.find.repository;

public final class CallHContinuation extends lc.ContinuationImpl {

    public Object result;
    public int label;
    public final LeftBehindAlertRepositoryImpl owner;

    public CallHContinuation(LeftBehindAlertRepositoryImpl repository, lc.ContinuationImpl continuation) {
        super(continuation);
        owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR has no further effect when repeated: applied again to 0x80000001, it leaves
        // 0x80000001.
        label |= 0x80000000;
        return owner.getRecommendedSafePlaceLocations(null, this);
    }
}
