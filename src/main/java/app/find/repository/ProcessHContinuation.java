/*
 * Saves each value given to invokeSuspend in result, then re-enters
 * RingRepositoryImpl.fetchRingStatus with four nulls and itself, and holds two saved Object slots.
 */
package app.find.repository;

public final class ProcessHContinuation extends lc.ContinuationImpl {

    public Object result;
    public int label;
    public Object first;
    public Object second;
    public final RingRepositoryImpl owner;

    public ProcessHContinuation(RingRepositoryImpl owner, lc.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label 0 becomes Integer.MIN_VALUE; higher labels keep their low bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchRingStatus(null, null, null, null, this);
    }
}
