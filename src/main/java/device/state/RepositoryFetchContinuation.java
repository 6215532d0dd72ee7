/*
 * Resume state for DeviceRequest.fetch, which is re-entered with null and this object once a
 * suspended step completes.
 */
package device.state;

/** Suspend state for DeviceRequest.fetch. */
public final class RepositoryFetchContinuation extends lc.c_2 {
    public Object result;
    public int label;
    public final DeviceRequest repository;

    public RepositoryFetchContinuation(DeviceRequest deviceRequest, lc.c_2 continuation) {
        super(continuation);
        this.repository = deviceRequest;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE keeps the stored step and adds the resume flag.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetch(null, this);
    }
}
