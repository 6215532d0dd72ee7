/*
 * Saves each value given to invokeSuspend in result, then re-enters MappingCollector.emit with
 * null first and itself last.
 */
package app.find.repository;

import app.feature.MappingCollector;

public final class EmitEContinuation extends lc.ContinuationImpl {

    public Object result;
    public int label;
    public final MappingCollector owner;

    public EmitEContinuation(MappingCollector mappingCollector, jc.Continuation continuation) {
        super(continuation);
        owner = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // The first argument is null, so emit gets its state only from this object.
        return owner.emit(null, this);
    }
}
