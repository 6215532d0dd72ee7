/*
 * Holds the resume state for DeviceLocationRepository.resolveDeviceId, storing only a result and a
 * label besides its owner.
 */
package app.device;

public final class StepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final DeviceLocationRepository owner;

    public StepContinuation(DeviceLocationRepository deviceLocationRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = deviceLocationRepository;
    }

    // Stores the resumed value, flags the call as resumed and re-enters resolveDeviceId.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting Integer.MIN_VALUE sets only the top bit, leaving the lower bits of label as they
        // were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveDeviceId(this);
    }
}
