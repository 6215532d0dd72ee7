package device.state;

/** Suspend state for DeviceRequestHandler.requestRefresh. */
public final class RefreshRequestContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public DeviceRefreshRequest request;
    public Object result;
    public int label;
    public final DeviceRequestHandler handler;

    public RefreshRequestContinuation(DeviceRequestHandler deviceRequestHandler, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.handler = deviceRequestHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.handler.requestRefresh(null, this);
    }
}
