/*
 * Saves each value given to invokeSuspend in result, then re-enters MappingCollector.emit with
 * null first and itself last.
 */
package app.find.repository;

public final class EmitBContinuation extends lc.ContinuationImpl {

    public Object result;
    public int label;
    public final MappingCollector owner;

    public EmitBContinuation(MappingCollector mappingCollector, jc.Continuation continuation) {
        super(continuation);
        owner = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The low bits survive, so label 4 becomes 0x80000004.
        label |= 0x80000000;
        return owner.emit(null, this);
    }
}
