/*
 * Keeps the device, iterator and id of KidsDeviceModelSync.syncKidsDevices across suspensions, so
 * a loop over devices continues where it paused when the coroutine resumes.
 */
package app.devices2;

import com.samsung.android.app.find.core.model.device.DeviceModel;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeviceContinuation extends ContinuationImpl {
    public DeviceModel device;
    public Iterator iterator;
    public String id;

    public Object result;

    public int label;

    public final KidsDeviceModelSync owner;

    public DeviceContinuation(final KidsDeviceModelSync owner, final ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Marks a resumption in the sign bit of label; the step number stays in the lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncKidsDevices(null, this);
    }
}
