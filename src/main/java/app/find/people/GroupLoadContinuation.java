/*
 * Saves one Flow and the last result across a pause in PairFlowCombiner.combinePair and resumes
 * that method with itself as continuation.
 */
package app.find.people;

import flow.Flow;
import suspending.ContinuationImpl;

public final class GroupLoadContinuation extends ContinuationImpl {
    public Flow savedFlow;
    public Object result;
    public int label;
    public final PairFlowCombiner combiner;

    public GroupLoadContinuation(PairFlowCombiner pairFlowCombiner, ContinuationImpl continuation) {
        super(continuation);
        this.combiner = pairFlowCombiner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call; the lower bits keep the resume point.
        this.label |= Integer.MIN_VALUE;
        return this.combiner.combinePair(this);
    }
}
