/*
 * Saves each value given to invokeSuspend in result, then re-enters
 * RingRepositoryImpl.initRingState with null first and itself last, and holds saved D2dDeviceModel
 * and DeviceModel references.
 */
package app.find.repository;

import com.samsung.android.app.find.core.model.device.D2dDeviceModel;
import com.samsung.android.app.find.core.model.device.DeviceModel;

public final class DeviceShareContinuation extends lc.ContinuationImpl {

    public Object result;
    public int label;
    /**
     * Both model slots start as null because this class never assigns them.
     */
    public D2dDeviceModel d2dDevice;
    public DeviceModel device;
    public final RingRepositoryImpl owner;

    public DeviceShareContinuation(RingRepositoryImpl ringRepository, lc.ContinuationImpl continuation) {
        super(continuation);
        owner = ringRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // initRingState's return value is handed back without wrapping.
        return owner.initRingState(null, this);
    }
}
