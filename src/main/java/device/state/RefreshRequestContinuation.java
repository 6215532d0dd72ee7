/*
 * Resume state for requestRefresh; invokeSuspend stores the value, flags label and calls the
 * handler's requestRefresh again with this object.
 */
package device.state;

/** Suspend state for DeviceRequestHandler.requestRefresh. */
public final class RefreshRequestContinuation extends lc.c_2 {
    public DeviceRefreshRequest request;
    public Object result;
    public int label;
    public final DeviceRequestHandler handler;

    public RefreshRequestContinuation(DeviceRequestHandler deviceRequestHandler, lc.c_2 continuation) {
        super(continuation);
        this.handler = deviceRequestHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and keeps the step stored in the
        // lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.handler.requestRefresh(null, this);
    }
}
