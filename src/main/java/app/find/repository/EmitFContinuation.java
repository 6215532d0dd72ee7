/*
 * Saves each value given to invokeSuspend in result, then re-enters MappingCollector.emit with
 * null first and itself last.
 */
package app.find.repository;

import app.feature.MappingCollector;

public final class EmitFContinuation extends lc.ContinuationImpl {

    public Object result;
    public int label;
    public final MappingCollector owner;

    public EmitFContinuation(MappingCollector mappingCollector, jc.Continuation continuation) {
        super(continuation);
        this.owner = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR keeps the low bits, so label 2 becomes 0x80000002.
        this.label |= 0x80000000;
        return this.owner.emit(null, this);
    }
}
