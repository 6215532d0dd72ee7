/*
 * Holds the last result of a paused LocationDecryptHelper.loadPinCache call and re-enters it with
 * itself as the continuation.
 */
package address;

import suspending.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LocationDecryptHelper helper;

    public RetryContinuation(LocationDecryptHelper locationDecryptHelper, ContinuationImpl continuation) {
        super(continuation);
        this.helper = locationDecryptHelper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit changes, so the saved resume point is preserved.
        this.label |= Integer.MIN_VALUE;
        return this.helper.loadPinCache(this);
    }
}
