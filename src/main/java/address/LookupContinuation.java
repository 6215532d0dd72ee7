/*
 * Holds the last result of a paused LocationDecryptHelper.fetchKeyPair call and resumes it with
 * itself as the continuation.
 */
package address;

import suspending.ContinuationImpl;

public final class LookupContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LocationDecryptHelper helper;

    public LookupContinuation(LocationDecryptHelper locationDecryptHelper, ContinuationImpl continuation) {
        super(continuation);
        this.helper = locationDecryptHelper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set; the lower bits keep the resume point.
        this.label |= Integer.MIN_VALUE;
        return this.helper.fetchKeyPair(null, this);
    }
}
