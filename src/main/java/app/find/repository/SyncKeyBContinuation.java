/*
 * Saves each value given to invokeSuspend in result, then re-enters UserIdMapRepository.getUserId2
 * with null, false and itself, and holds saved key, Xd.Mutex, uc.t_2, timestamp, flag and KeyPair
 * slots.
 */
package app.find.repository;

import java.security.KeyPair;

public final class SyncKeyBContinuation extends lc.ContinuationImpl {

    public Object result;
    public int label;
    public String key;
    public Xd.Mutex signature;
    public uc.t_2 token;
    /**
     * The primitive slots default to 0 and false until other code sets them.
     */
    public long timestamp;
    public boolean isValid;
    public KeyPair keyPair;
    public final UserIdMapRepository owner;

    public SyncKeyBContinuation(UserIdMapRepository userIdMapRepository, jc.Continuation continuation) {
        super(continuation);
        owner = userIdMapRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.getUserId2(null, false, this);
    }
}
