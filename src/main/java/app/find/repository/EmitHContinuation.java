/*
 * Saves each value given to invokeSuspend in result, then re-enters MappingCollector.emit with
 * null first and itself last.
 */
package app.find.repository;

import app.feature.MappingCollector;

public final class EmitHContinuation extends lc.ContinuationImpl {
    public EmitHContinuation(MappingCollector owner, jc.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // emit's value is returned without wrapping to whoever called invokeSuspend.
        return this.owner.emit(null, this);
    }

    public final MappingCollector owner;
    public Object result;
    public int label;
}
