/*
 * Saves the state of StatusCombiner.combineStatuses across a suspension: two Flow2 values in L$0
 * and L$1, and the resumed value in result. invokeSuspend sets label's sign bit and re-enters
 * combineStatuses with this frame.
 */
package app.family;

import continuation.ContinuationImpl;
import flow.Flow2;

public final class PairContinuation extends ContinuationImpl {
    public Flow2 L$0;
    public Flow2 L$1;
    public Object result;
    public int label;
    public final StatusCombiner this$0;

    public PairContinuation(StatusCombiner statusCombiner, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = statusCombiner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.combineStatuses(this);
    }
}
