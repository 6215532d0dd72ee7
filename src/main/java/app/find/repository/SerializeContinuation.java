/*
 * Re-enters the static RingRepositoryImpl.setProgressingState with the owning repository, two
 * nulls and itself, and holds a saved key and Serializable payload.
 */
package app.find.repository;

import java.io.Serializable;

public final class SerializeContinuation extends lc.ContinuationImpl {

    public Object result;
    public int label;
    public String key;
    public Serializable payload;
    public final RingRepositoryImpl owner;

    public SerializeContinuation(RingRepositoryImpl ringRepository, lc.ContinuationImpl continuation) {
        super(continuation);
        this.owner = ringRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is added, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return RingRepositoryImpl.setProgressingState(this.owner, null, null, this);
    }
}
