/*
 * Resumes DeviceShareRepositoryImpl.handleExpiredShares with a null first argument and this
 * object; the iterator and LocalDeviceSharingShareRequest fields are public but never written
 * here.
 */
package app.find.repository;

import java.util.Iterator;

import app.entity.LocalDeviceSharingShareRequest;

public final class HandleExpiredSharesContinuation extends lc.c_2 {
    public Iterator iterator;
    public int label;
    public LocalDeviceSharingShareRequest request;
    public Object result;
    public final DeviceShareRepositoryImpl this$0;

    public HandleExpiredSharesContinuation(DeviceShareRepositoryImpl deviceShareRepositoryImpl, lc.c_2 completion) {
        super(completion);
        this.this$0 = deviceShareRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label 0 becomes -2147483648 itself, since OR with zero leaves Integer.MIN_VALUE
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handleExpiredShares(null, this);
    }
}
