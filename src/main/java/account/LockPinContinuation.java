/*
 * Keeps the suspended state of SaServiceConnection.fetchLockPin: three saved objects, a Mutex kept
 * across suspension and a label; invokeSuspend records the result, sets label's sign bit and
 * re-enters fetchLockPin with itself as continuation.
 */
package account;

import coroutinesimpl.ContinuationImpl;
import sync.Mutex;

public final class LockPinContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Mutex L$3;
    public int label;
    public final SaServiceConnection this$0;
    public Object result;

    public LockPinContinuation(SaServiceConnection connection, ContinuationImpl completion) {
        super(completion);
        this.this$0 = connection;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchLockPin(null, this);
    }
}
