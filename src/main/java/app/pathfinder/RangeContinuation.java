/*
 * Continuation for UwbSupportChecker.checkUwbSupport. invokeSuspend stores the resumed value, sets
 * the sign bit of label, and calls checkUwbSupport again with itself as the continuation.
 */
package app.pathfinder;

import continuations.Continuation;

public final class RangeContinuation extends Continuation {
    public int label;
    public Object result;
    public final UwbSupportChecker this$0;

    public RangeContinuation(UwbSupportChecker uwbSupportChecker, Continuation completion) {
        super(completion);
        this.this$0 = uwbSupportChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.checkUwbSupport(this);
    }
}
