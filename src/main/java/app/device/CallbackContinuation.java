/*
 * Holds the resume state for DeviceLocationRepository.getLatestLocationsByUnits. When resumed, it
 * stores the incoming value, marks label and calls that method again with itself as the
 * continuation.
 */
package app.device;

public final class CallbackContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final DeviceLocationRepository owner;
    public Object result;
    public int label;

    public CallbackContinuation(DeviceLocationRepository deviceLocationRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = deviceLocationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the top bit, so the lower bits of label stay
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getLatestLocationsByUnits(null, this);
    }
}
