/*
 * Holds the suspended state of ItemListMapper.emit. Each resume records the incoming value and
 * calls that emit again with this object.
 */
package app.item;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
    public final ItemListMapper collector;
    public Object result;
    /**
     * Step index of emit's state machine, with the high bit added on each resume.
     */
    public int label;

    public EmitContinuation(ItemListMapper itemListMapper, Continuation continuation) {
        super(continuation);
        this.collector = itemListMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
