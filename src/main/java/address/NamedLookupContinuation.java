/*
 * Saves a string, a LocationDecryptHelper and the last result while
 * LocationDecryptHelper.getCachedPin is paused, then re-enters that method with itself as
 * continuation.
 */
package address;

import suspending.ContinuationImpl;

public final class NamedLookupContinuation extends ContinuationImpl {
    public String savedString;
    public LocationDecryptHelper savedHelper;
    public Object result;
    public int label;
    public final LocationDecryptHelper helper;

    public NamedLookupContinuation(LocationDecryptHelper locationDecryptHelper, ContinuationImpl continuation) {
        super(continuation);
        this.helper = locationDecryptHelper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks re-entry in the sign bit and leaves the resume point in the low bits.
        this.label |= Integer.MIN_VALUE;
        return this.helper.getCachedPin(null, this);
    }
}
