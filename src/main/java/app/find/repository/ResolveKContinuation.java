/*
 * Re-enters the static RingRepositoryImpl.sendRingToServer with the owning repository, three nulls
 * and itself.
 */
package app.find.repository;

public final class ResolveKContinuation extends lc.ContinuationImpl {

    public Object result;
    public int label;
    public String first;
    public String second;
    public Object third;
    public final RingRepositoryImpl owner;

    public ResolveKContinuation(RingRepositoryImpl repository, lc.ContinuationImpl continuation) {
        super(continuation);
        owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The incoming value is stored in third, not in result; this class leaves result
        // untouched.
        this.third = result;
        this.label |= Integer.MIN_VALUE;
        return RingRepositoryImpl.sendRingToServer(owner, null, null, null, this);
    }
}
