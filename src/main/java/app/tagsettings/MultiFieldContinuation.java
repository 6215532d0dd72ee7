/*
 * Suspended-call state for ItemFlowCombiner.combineSources. It keeps four Flow2 references alive
 * across suspension. On resume it stores the result, sets the sign bit of label and calls
 * combineSources again with this object.
 */
package app.tagsettings;

import flow.Flow2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MultiFieldContinuation extends ContinuationImpl {
    public Flow2 first;
    public Flow2 second;
    public Flow2 third;
    public Flow2 fourth;
    public Object result;
    public int label;
    public final ItemFlowCombiner owner;

    public MultiFieldContinuation(ItemFlowCombiner itemFlowCombiner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = itemFlowCombiner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.combineSources(this);
    }
}
