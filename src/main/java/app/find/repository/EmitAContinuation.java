/*
 * Saves each value given to invokeSuspend in result, then re-enters MappingCollector.emit with
 * null first and itself last.
 */
package app.find.repository;

import app.feature.MappingCollector;

public final class EmitAContinuation extends lc.ContinuationImpl {
    public EmitAContinuation(MappingCollector owner, jc.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE is 0x80000000, so this sets only the sign bit of label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }

    public final MappingCollector owner;
    public Object result;
    public int label;
}
