/*
 * Re-enters DeviceShareRepositoryImpl.syncDeviceShareData with itself as the sole argument, and
 * holds two saved lists and the value given to invokeSuspend.
 */
package app.find.repository;

import java.util.List;

public final class CollectDContinuation extends lc.ContinuationImpl {

    public Object result;
    public int label;
    public List list;
    public List copy;
    public Object value;
    public final DeviceShareRepositoryImpl owner;

    public CollectDContinuation(DeviceShareRepositoryImpl repository, lc.ContinuationImpl continuation) {
        super(continuation);
        owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // The incoming value is stored in value, not in result; this class never writes result.
        this.value = value;
        label |= 0x80000000;
        return owner.syncDeviceShareData(this);
    }
}
