/*
 * Calls RepDeviceRepository.deleteInvalidUserRepDevices again once invokeSuspend receives a
 * result, passing a null first argument and itself; this class never writes list.
 */
package app.find.repository;

import java.util.List;

public final class DeleteInvalidUserRepDevicesContinuation extends lc.c_2 {
    public int label;
    public List list;
    public Object result;
    public final RepDeviceRepository this$0;

    public DeleteInvalidUserRepDevicesContinuation(RepDeviceRepository repDeviceRepository, lc.c_2 completion) {
        super(completion);
        this.this$0 = repDeviceRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit changes: label 1 becomes -2147483647, and masking with
        // Integer.MAX_VALUE gives 1 back.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.deleteInvalidUserRepDevices(null, this);
    }
}
