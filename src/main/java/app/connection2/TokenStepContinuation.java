/*
 * Continuation for ConnectionManager.connect. invokeSuspend keeps the resumed value in result,
 * flags label and calls connect on owner again with null and itself, so the call goes on from its
 * saved step instead of starting over.
 */
package app.connection2;

import coroutines.ContinuationImpl;

public final class TokenStepContinuation extends ContinuationImpl {
    public ConnectionManager manager;
    public String text;
    public Object result;
    public int label;
    public final ConnectionManager owner;

    public TokenStepContinuation(ConnectionManager connectionManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = connectionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.owner.connect(null, this);
    }
}
