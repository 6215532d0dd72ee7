/*
 * Suspended state for DetailRepositoryImpl.convertLockFeature, which keeps a DetailLockFeature
 * across suspension. Resuming stores the incoming value and re-enters convertLockFeature with this
 * frame, returning its result unchanged.
 */
package app.find.repository;

import com.samsung.android.app.find.core.model.device.DetailLockFeature;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LockFeatureContinuation extends ContinuationImpl {
    public DetailLockFeature feature;
    public Object input;
    public int stateFlags;
    public final DetailRepositoryImpl parent;

    public LockFeatureContinuation(DetailRepositoryImpl repository, ContinuationImpl continuation) {
        super(continuation);
        parent = repository;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.input = o;
        this.stateFlags |= Integer.MIN_VALUE;
        return parent.convertLockFeature(null, null, null, this);
    }
}
