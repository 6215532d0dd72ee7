/*
 * Holds the result and label used to resume DeviceDetailViewModel.isObtaZoSupported. invokeSuspend
 * records the result, sets label's sign bit and calls isObtaZoSupported again with a null first
 * argument and this frame.
 */
package app.detail;

/**
 * Suspended state of isObtaZoSupported.
 */
public final class JobContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final DeviceDetailViewModel owner;

    public JobContinuation(DeviceDetailViewModel deviceDetailViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = deviceDetailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.isObtaZoSupported(null, this);
    }
}
