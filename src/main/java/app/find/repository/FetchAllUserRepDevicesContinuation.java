package app.find.repository;

/**
 * Keeps the intermediate value, so fetchAllUserRepDevices can continue after a suspension.
 */
public final class FetchAllUserRepDevicesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final RepDeviceRepository this$0;
    public Object value;

    public FetchAllUserRepDevicesContinuation(RepDeviceRepository repDeviceRepository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = repDeviceRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The sign bit marks this as a resumption, not a new fetch.
        return this.this$0.fetchAllUserRepDevices(null, this);
    }
}
