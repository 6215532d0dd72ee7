/*
 * Hands itself back to RepDeviceRepository.fetchAllUserRepDevices with a null first argument
 * whenever invokeSuspend runs, after saving the result and setting the sign bit of label.
 */
package app.find.repository;

public final class FetchAllUserRepDevicesContinuation extends lc.c_2 {
    public int label;
    public Object result;
    public final RepDeviceRepository this$0;
    public Object value;

    public FetchAllUserRepDevicesContinuation(RepDeviceRepository repDeviceRepository, lc.c_2 completion) {
        super(completion);
        this.this$0 = repDeviceRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchAllUserRepDevices(null, this);
    }
}
