package app.find.pathfinder;

import app.permission.DeviceViewModelOwner;
import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumption frame for NearbyDeviceFmeGatt.awaitConnection and DeviceViewModelOwner.awaitConnection, carrying the
 * resumed value and the label.
 */
public final class AwaitConnectionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final NearbyDeviceFmeGatt this$0;
    public final DeviceViewModelOwner owner;

    public AwaitConnectionContinuation(NearbyDeviceFmeGatt nearbyDeviceFmeGatt, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = nearbyDeviceFmeGatt;
        this.owner = null;
    }

    // Suspension state for DeviceViewModelOwner.awaitConnection.
    public AwaitConnectionContinuation(DeviceViewModelOwner owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
        this.this$0 = null;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objAwaitConnection;
        this.result = obj;
        // Flags the label so awaitConnection continues from this frame.
        // The sign bit tells awaitConnection to resume from the stored label instead of
        // restarting.
        this.label |= Integer.MIN_VALUE;
        if (owner != null) {
            Object value = owner.awaitConnection(this);
            if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return value;
            }
            return new Result<>(value);
        }
        objAwaitConnection = this.this$0.awaitConnection(this);
        // Finished values are wrapped; COROUTINE_SUSPENDED passes through.
        return objAwaitConnection == CoroutineSingletons.COROUTINE_SUSPENDED ? objAwaitConnection : new Result(objAwaitConnection);
    }
}
