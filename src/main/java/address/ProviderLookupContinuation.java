/*
 * Keeps two strings, an extra object and the last result across a pause in
 * LocationDecryptHelper.decryptByUserId, then resumes that method with itself as continuation.
 */
package address;

import suspending.ContinuationImpl;

public final class ProviderLookupContinuation extends ContinuationImpl {
    public String firstString;
    public String secondString;
    public Object savedObject;
    public Object result;
    public int label;
    public final LocationDecryptHelper helper;

    public ProviderLookupContinuation(LocationDecryptHelper locationDecryptHelper, ContinuationImpl continuation) {
        super(continuation);
        this.helper = locationDecryptHelper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit to mark re-entry, keeping the resume point in the lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.helper.decryptByUserId(null, null, null, this);
    }
}
