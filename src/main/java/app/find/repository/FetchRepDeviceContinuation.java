/*
 * Stores each resumed result, sets the sign bit of label and calls
 * RepDeviceRepository.fetchRepDevice again with a null first argument and itself; the Serializable
 * data field is not written here.
 */
package app.find.repository;

import java.io.Serializable;

public final class FetchRepDeviceContinuation extends lc.c_2 {
    public Serializable data;
    public int label;
    public Object result;
    public final RepDeviceRepository this$0;

    public FetchRepDeviceContinuation(RepDeviceRepository repDeviceRepository, lc.c_2 completion) {
        super(completion);
        this.this$0 = repDeviceRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchRepDevice(null, this);
    }
}
