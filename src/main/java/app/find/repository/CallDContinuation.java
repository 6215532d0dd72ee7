/*
 * Saves each value given to invokeSuspend in result, then re-enters PkiRepositoryImpl.getAllPkis
 * with itself as the sole argument.
 */
package app.find.repository;

public final class CallDContinuation extends lc.ContinuationImpl {

    public Object result;
    public int label;
    public final PkiRepositoryImpl owner;

    public CallDContinuation(PkiRepositoryImpl repository, lc.ContinuationImpl continuation) {
        super(continuation);
        owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Low bits are kept, so label 0 becomes 0x80000000, which equals Integer.MIN_VALUE.
        label |= 0x80000000;
        return owner.getAllPkis(this);
    }
}
