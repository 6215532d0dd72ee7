/*
 * Resumes DeviceShareRepositoryImpl.finishDeviceSharing with three nulls and itself, and wraps any
 * finished outcome; shareId, deviceId and the boolean targetId are not written here.
 */
package app.find.repository;

import java.io.Serializable;

public final class FinishDeviceSharingContinuation extends lc.c_2 {
    public int label;
    public Object result;
    public final DeviceShareRepositoryImpl this$0;
    public String shareId;
    public String deviceId;
    public boolean targetId;

    public FinishDeviceSharingContinuation(DeviceShareRepositoryImpl deviceShareRepositoryImpl, lc.c_2 completion) {
        super(completion);
        this.this$0 = deviceShareRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Serializable outcome = this.this$0.finishDeviceSharing(null, null, null, this);
        // finishDeviceSharing is typed Serializable, yet its return is still compared by reference
        // with COROUTINE_SUSPENDED; a match is returned unchanged, and anything else is wrapped in
        // fc.l_2.
        if (outcome == kc.a.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new fc.l_2<>(outcome);
    }
}
