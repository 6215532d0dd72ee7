/*
 * Calls RepDeviceRepository.setRepDevice again with a null first argument and this object each
 * time invokeSuspend stores a result; deviceId is not written here.
 */
package app.find.repository;

public final class SetRepDeviceContinuation extends lc.c_2 {
    public String deviceId;
    public int label;
    public Object result;
    public final RepDeviceRepository this$0;

    public SetRepDeviceContinuation(RepDeviceRepository repDeviceRepository, lc.c_2 completion) {
        super(completion);
        this.this$0 = repDeviceRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.setRepDevice(null, this);
    }
}
