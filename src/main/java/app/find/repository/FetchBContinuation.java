/*
 * Saves each value given to invokeSuspend in result, then re-enters
 * UserIdMapRepository.deleteUserIdMap2 with null first and itself last, and holds a saved key.
 */
package app.find.repository;

public final class FetchBContinuation extends lc.ContinuationImpl {

    public Object result;
    public int label;
    public String key;
    public final UserIdMapRepository owner;

    public FetchBContinuation(UserIdMapRepository userIdMapRepository, lc.ContinuationImpl continuation) {
        super(continuation);
        owner = userIdMapRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set, so label 1 becomes 0x80000001.
        label |= 0x80000000;
        return owner.deleteUserIdMap2(null, this);
    }
}
