/*
 * Keeps the paused state of LocationDecryptHelper.fetchAndDecryptPin and, when resumed, re-enters
 * that method with itself as the continuation.
 */
package address;

import suspending.ContinuationImpl;

public final class AddressContinuation extends ContinuationImpl {
    public String savedString;
    public Object result;
    public int label;
    public final LocationDecryptHelper helper;

    public AddressContinuation(LocationDecryptHelper locationDecryptHelper, ContinuationImpl continuation) {
        super(continuation);
        this.helper = locationDecryptHelper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit, so the lower bits that record the resume point survive the flag.
        this.label |= Integer.MIN_VALUE;
        return this.helper.fetchAndDecryptPin(null, null, this);
    }
}
