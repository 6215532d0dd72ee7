/*
 * Resume state for FlowSwitchCollector.emit. On resumption it stores the result, marks the label
 * as resumed through its sign bit, and calls emit again with a null value and itself so the
 * collector continues.
 */
package app.find.items;

import app.devicedetail.FlowSwitchCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItemStateEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowSwitchCollector owner;

    public ItemStateEmitContinuation(FlowSwitchCollector flowSwitchCollector, Continuation continuation) {
        super(continuation);
        this.owner = flowSwitchCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
