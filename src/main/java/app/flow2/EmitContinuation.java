/*
 * Resumption frame for ItemsCollector.emit: invokeSuspend stores the resumed value in result, sets
 * the top bit of label and calls emit again with a null value and this frame.
 */
package app.flow2;

import app.find.items.ItemsCollector;

public final class EmitContinuation extends lc.c_2 {
    public Object result;
    public int label;
    public final ItemsCollector owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit((Object) null, this);
    }

    public EmitContinuation(ItemsCollector collector, jc.c_2 continuation) {
        super(continuation);
        this.owner = collector;
    }
}
