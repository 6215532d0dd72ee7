package app.find.repository;

import java.io.Serializable;

/**
 * Keeps the share id, the device id and the boolean targetId for finishDeviceSharing across
 * suspensions.
 */
public final class FinishDeviceSharingContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final DeviceShareRepositoryImpl this$0;
    public String shareId;
    public String deviceId;
    public boolean targetId;

    public FinishDeviceSharingContinuation(DeviceShareRepositoryImpl deviceShareRepositoryImpl, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = deviceShareRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Serializable outcome = this.this$0.finishDeviceSharing(null, null, null, this);
        // A suspended call returns the COROUTINE_SUSPENDED marker unchanged; a finished outcome is
        // wrapped in kotlin.Result.
        if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new kotlin.Result<>(outcome);
    }
}
