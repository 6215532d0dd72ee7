package app.find.repository;

import java.security.KeyPair;

/**
 * Resume frame for getUserId2, keeping the key, mutex, token, timestamp, validity flag and key
 * pair across suspension.
 */
public final class SyncKeyBContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int label;
    public String key;
    public kotlinx.coroutines.sync.Mutex signature;
    public kotlin.jvm.internal.Ref.ObjectRef token;
    public long timestamp;
    public boolean isValid;
    public KeyPair keyPair;
    public final UserIdMapRepository owner;

    public SyncKeyBContinuation(UserIdMapRepository userIdMapRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        owner = userIdMapRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit marks a resume, so getUserId2 reads its saved locals instead of the null
        // key.
        label |= 0x80000000;
        return owner.getUserId2(null, false, this);
    }
}
