/*
 * Same shape as EmitContinuation for ItemListMapper.emit: resuming stores the incoming value and
 * re-enters that emit with this object.
 */
package app.item;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class MapEmitContinuation extends ContinuationImpl {
    public final ItemListMapper collector;
    public Object result;
    /**
     * Step index of emit's state machine; it stays with this object between resumes.
     */
    public int label;

    public MapEmitContinuation(ItemListMapper itemListMapper, Continuation continuation) {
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
