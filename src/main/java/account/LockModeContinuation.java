/*
 * Holds the suspended state of SaServiceConnection.fetchLockMode, one saved value and a label; on
 * resume it stores the result, sets label's sign bit and calls fetchLockMode again with itself as
 * continuation.
 */
package account;

import coroutinesimpl.ContinuationImpl;

public final class LockModeContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final SaServiceConnection this$0;
    public Object result;

    public LockModeContinuation(SaServiceConnection saServiceConnection, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = saServiceConnection;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchLockMode(null, this);
    }
}
