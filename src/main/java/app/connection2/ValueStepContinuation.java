/*
 * Continuation for the static ConnectionManager.requestConnection. On resume it saves the value in
 * result, flags label and re-enters that function with owner as its first argument, null for the
 * value and itself as the continuation.
 */
package app.connection2;

import coroutines.ContinuationImpl;

public final class ValueStepContinuation extends ContinuationImpl {
    public ConnectionManager manager;
    public String text;
    public Object result;
    public int label;
    public final ConnectionManager owner;

    public ValueStepContinuation(ConnectionManager connectionManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = connectionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return ConnectionManager.requestConnection(this.owner, null, this);
    }
}
