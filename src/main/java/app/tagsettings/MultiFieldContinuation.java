package app.tagsettings;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for ItemFlowCombiner.combineSources, saving four flows across suspension.
 */
public final class MultiFieldContinuation extends ContinuationImpl {
    public Flow first;
    public Flow second;
    public Flow third;
    public Flow fourth;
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
        // Sign bit marks resumption into combineSources.
        this.label |= Integer.MIN_VALUE;
        return this.owner.combineSources(this);
    }
}
