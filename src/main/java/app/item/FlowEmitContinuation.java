/*
 * Holds the suspended state of ItemCollector.emit. On resume it stores the incoming value and
 * calls that emit again with this continuation.
 */
package app.item;

import continuations.ContinuationImpl;
import coroutines.Continuation;
import items.ItemCollector;

public final class FlowEmitContinuation extends ContinuationImpl {
    public final ItemCollector collector;
    public Object result;
    /**
     * Step index of emit's state machine, with the high bit added on resume.
     */
    public int label;

    public FlowEmitContinuation(ItemCollector itemCollector, Continuation continuation) {
        super(continuation);
        this.collector = itemCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
