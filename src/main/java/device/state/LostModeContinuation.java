package device.state;

import com.samsung.android.app.find.core.model.lostmode.LostModeModel;

/** Suspend state for DeviceRequestHandler.requestLostMode. */
public final class LostModeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public LostModeModel lostMode;
    public Object result;
    public int label;
    public final DeviceRequestHandler handler;

    public LostModeContinuation(DeviceRequestHandler deviceRequestHandler, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.handler = deviceRequestHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.handler.requestLostMode(null, this);
    }
}
