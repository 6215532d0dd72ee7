/*
 * Saves each value given to invokeSuspend in result, then re-enters
 * StateCollector.handleWearableStatus with null first and itself last, and holds a saved list.
 */
package app.find.repository;

import java.util.List;

public final class ListContinuation2 extends lc.ContinuationImpl {
    public ListContinuation2(StateCollector owner, jc.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Its return value goes back without wrapping.
        return this.owner.handleWearableStatus(null, this);
    }

    public final StateCollector owner;
    public List list;
    public Object result;
    public int label;
}
