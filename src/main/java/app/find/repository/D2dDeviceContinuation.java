/*
 * Suspended state for D2dRepositoryImpl.getD2dDevice, which keeps a D2dDeviceModel between steps.
 * Resuming stores the incoming value in input and calls getD2dDevice again with this frame,
 * passing its result straight back.
 */
package app.find.repository;

import com.samsung.android.app.find.core.model.device.D2dDeviceModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class D2dDeviceContinuation extends ContinuationImpl {
    public D2dDeviceModel device;
    public Object input;
    public int stateFlags;
    public final D2dRepositoryImpl parent;

    public D2dDeviceContinuation(D2dRepositoryImpl repository, ContinuationImpl continuation) {
        super(continuation);
        parent = repository;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.input = o;
        // Marks the frame as resuming via the sign bit, per the Kotlin continuation convention.
        this.stateFlags |= Integer.MIN_VALUE;
        return parent.getD2dDevice(null, null, this);
    }
}
