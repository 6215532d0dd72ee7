/*
 * Calls RepDeviceRepository.observeAllRepDevices with this object as its only argument each time
 * invokeSuspend stores a result and sets the sign bit of label.
 */
package app.find.repository;

public final class ObserveAllRepDevicesContinuation extends lc.c_2 {
    public int label;
    public Object result;
    public final RepDeviceRepository this$0;

    public ObserveAllRepDevicesContinuation(RepDeviceRepository repDeviceRepository, lc.c_2 completion) {
        super(completion);
        this.this$0 = repDeviceRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.observeAllRepDevices(this);
    }
}
