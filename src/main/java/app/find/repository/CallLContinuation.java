/*
 * Saves each value given to invokeSuspend in result, then re-enters
 * DeviceShareRepositoryImpl.observeDeviceShareDataToMe with itself as the sole argument.
 */
package app.find.repository;

public final class CallLContinuation extends lc.ContinuationImpl {

    public Object result;
    public int label;
    public final DeviceShareRepositoryImpl owner;

    public CallLContinuation(DeviceShareRepositoryImpl repository, lc.ContinuationImpl continuation) {
        super(continuation);
        owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The bit is set before the call, so the re-entered method already sees the flagged label,
        // for example 1 as 0x80000001.
        label |= 0x80000000;
        return owner.observeDeviceShareDataToMe(this);
    }
}
