/*
 * Continuation for ConnectionManager.ignoreTransientState. When resumed, it stores the incoming
 * value, marks itself as resumed and calls that static function again with its owner and itself,
 * so the call picks up at the step held in label.
 */
package app.connection2;

import coroutines.ContinuationImpl;

public final class PairStepContinuation extends ContinuationImpl {
    public ConnectionManager manager;
    public String text;
    public int index;
    public int count;
    /**
     * This holds the value passed to invokeSuspend. The re-entry passes null in that argument
     * slot, so the resumed code must read the value from here.
     */
    public Object result;
    public int label;
    public final ConnectionManager owner;

    public PairStepContinuation(ConnectionManager connectionManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = connectionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return ConnectionManager.ignoreTransientState(this.owner, null, this);
    }
}
