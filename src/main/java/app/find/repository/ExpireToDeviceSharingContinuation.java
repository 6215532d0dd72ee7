/*
 * Resumes DeviceShareRepositoryImpl.expireToDeviceSharing by saving the result and passing this
 * object as the fourth argument, after three nulls; key and value are not written here.
 */
package app.find.repository;

public final class ExpireToDeviceSharingContinuation extends lc.c_2 {
    public int label;
    public String key;
    public Object result;
    public final DeviceShareRepositoryImpl this$0;
    public Object value;

    public ExpireToDeviceSharingContinuation(DeviceShareRepositoryImpl deviceShareRepositoryImpl, lc.c_2 completion) {
        super(completion);
        this.this$0 = deviceShareRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label 2 becomes -2147483646, and its low 31 bits still read 2.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.expireToDeviceSharing(null, null, null, this);
    }
}
