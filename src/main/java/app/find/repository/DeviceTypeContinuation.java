/*
 * Re-enters D2dRepositoryImpl.fetchD2dDevice with two nulls, false and itself, and wraps any value
 * it finishes with in fc.Result.
 */
package app.find.repository;

import com.samsung.android.app.find.core.model.type.DeviceType;

public final class DeviceTypeContinuation extends lc.ContinuationImpl {

    public Object result;
    public DeviceType type;
    /**
     * These are saved slots for a DeviceType, a flag and a key; this class sets none of them.
     */
    public boolean flag;
    public Object key;
    public int label;
    public final D2dRepositoryImpl owner;

    public DeviceTypeContinuation(D2dRepositoryImpl d2dRepository, lc.ContinuationImpl continuation) {
        super(continuation);
        this.owner = d2dRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object returned = this.owner.fetchD2dDevice(null, null, false, this);
        // A returned COROUTINE_SUSPENDED marker passes through; any other value, null included,
        // becomes a new fc.Result.
        if (returned == kc.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return returned;
        }
        return new fc.Result<>(returned);
    }
}
