package app.find.pathfinder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Resumption frame for NearbyDeviceFmeGatt.sendDeviceCommand, carrying the resumed value and the
 * label.
 */
public final class SendCommandContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final NearbyDeviceFmeGatt this$0;

    public SendCommandContinuation(NearbyDeviceFmeGatt nearbyDeviceFmeGatt, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = nearbyDeviceFmeGatt;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objSendCommand;
        this.result = obj;
        // The sign bit on label tells sendDeviceCommand it is being resumed.
        this.label |= Integer.MIN_VALUE;
        objSendCommand = this.this$0.sendDeviceCommand(null, this);
        // Completed values come back in a Result; the suspended marker is returned
        // directly.
        return objSendCommand == CoroutineSingletons.COROUTINE_SUSPENDED ? objSendCommand : new Result(objSendCommand);
    }
}
