/*
 * Saves each value given to invokeSuspend in result, then re-enters
 * PeopleRepositoryImpl.updateUser2 with two nulls and itself, and holds saved token and key
 * strings.
 */
package app.find.repository;

public final class ResolveIContinuation extends lc.ContinuationImpl {

    public Object result;
    public int label;
    public String token;
    public String key;
    public final PeopleRepositoryImpl owner;

    public ResolveIContinuation(PeopleRepositoryImpl repository, lc.ContinuationImpl continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit changes, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateUser2(null, null, this);
    }
}
