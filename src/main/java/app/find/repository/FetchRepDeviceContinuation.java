package app.find.repository;

import java.io.Serializable;

/**
 * Keeps the fetched data, so fetchRepDevice can continue after a suspension.
 */
public final class FetchRepDeviceContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Serializable data;
    public int label;
    public Object result;
    public final RepDeviceRepository this$0;

    public FetchRepDeviceContinuation(RepDeviceRepository repDeviceRepository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = repDeviceRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The sign bit marks this as a resumption of fetchRepDevice.
        return this.this$0.fetchRepDevice(null, this);
    }
}
