/*
 * Saves each value given to invokeSuspend in result, then re-enters MappingCollector.emit with
 * null first and itself last.
 */
package app.find.repository;

public final class EmitCContinuation extends lc.ContinuationImpl {

    public Object result;
    public int label;
    public final MappingCollector owner;

    public EmitCContinuation(MappingCollector mappingCollector, jc.Continuation continuation) {
        super(continuation);
        owner = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // The emit result is returned as it is, with no wrapping.
        return owner.emit(null, this);
    }
}
