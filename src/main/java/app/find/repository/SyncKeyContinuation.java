package app.find.repository;

import java.security.KeyPair;

/**
 * Resume frame for getSocialId2, keeping the key, mutex, key pair, token, timestamp and validity
 * flag across suspension.
 */
public final class SyncKeyContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int label;
    public String key;
    public kotlinx.coroutines.sync.Mutex signature;
    public KeyPair keyPair;
    public kotlin.jvm.internal.Ref.ObjectRef token;
    public long timestamp;
    public boolean isValid;
    public final UserIdMapRepository owner;

    public SyncKeyContinuation(UserIdMapRepository userIdMapRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        owner = userIdMapRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit marks a resume, so getSocialId2 reads its saved locals instead of its null
        // arguments.
        label |= 0x80000000;
        return owner.getSocialId2(null, false, this);
    }
}
