/*
 * Keeps two Flow references and the last result across a pause in ResultCombiner.combineStates and
 * re-enters it with itself as continuation.
 */
package app.find.people;

import flow.Flow;
import suspending.ContinuationImpl;

public final class MergeFlowContinuation extends ContinuationImpl {
    public Flow firstFlow;
    public Flow secondFlow;
    public Object result;
    public int label;
    public final ResultCombiner combiner;

    public MergeFlowContinuation(ResultCombiner resultCombiner, ContinuationImpl continuation) {
        super(continuation);
        this.combiner = resultCombiner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set, so the resume point in the lower bits survives.
        this.label |= Integer.MIN_VALUE;
        return this.combiner.combineStates(this);
    }
}
