/*
 * Resume state for DeviceRequest.sync; key is a DeviceHashToggle slot not assigned in this class,
 * and invokeSuspend re-enters sync with this object.
 */
package device.state;

/** Suspend state for DeviceRequest.sync. */
public final class RepositorySyncContinuation extends lc.c_2 {
    public DeviceHashToggle key;
    public Object result;
    public int label;
    public final DeviceRequest repository;

    public RepositorySyncContinuation(DeviceRequest deviceRequest, lc.c_2 continuation) {
        super(continuation);
        this.repository = deviceRequest;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.sync(null, this);
    }
}
