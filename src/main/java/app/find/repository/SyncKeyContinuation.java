/*
 * Saves each value given to invokeSuspend in result, then re-enters
 * UserIdMapRepository.getSocialId2 with null, false and itself, and holds the same saved slots as
 * its getUserId2 counterpart.
 */
package app.find.repository;

import java.security.KeyPair;

public final class SyncKeyContinuation extends lc.ContinuationImpl {

    public Object result;
    public int label;
    public String key;
    public Xd.Mutex signature;
    public KeyPair keyPair;
    public uc.t_2 token;
    public long timestamp;
    public boolean isValid;
    public final UserIdMapRepository owner;

    public SyncKeyContinuation(UserIdMapRepository userIdMapRepository, jc.Continuation continuation) {
        super(continuation);
        owner = userIdMapRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label 1 becomes 0x80000001 before the call.
        label |= 0x80000000;
        return owner.getSocialId2(null, false, this);
    }
}
