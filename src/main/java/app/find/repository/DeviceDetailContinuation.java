/*
 * Suspended state for DetailRepositoryImpl.convertNotifyMeInfo, which holds a DeviceDetailNotifyMe
 * across the suspension. Resuming saves the incoming value in input, then re-enters
 * convertNotifyMeInfo with this frame and returns its result unchanged.
 */
package app.find.repository;

import com.samsung.android.app.find.core.network.model.DeviceDetailNotifyMe;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeviceDetailContinuation extends ContinuationImpl {
    public DeviceDetailNotifyMe detail;
    public Object input;
    public int stateFlags;
    public final DetailRepositoryImpl parent;

    public DeviceDetailContinuation(DetailRepositoryImpl repository, ContinuationImpl continuation) {
        super(continuation);
        parent = repository;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.input = o;
        // The sign bit flags this frame as one being resumed.
        this.stateFlags |= Integer.MIN_VALUE;
        return parent.convertNotifyMeInfo(null, null, this);
    }
}
