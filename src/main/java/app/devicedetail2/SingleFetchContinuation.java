/*
 * Continuation for DeviceManagerImpl.getAgingStatus. On resume it saves the value in result, sets
 * the sign bit of label and re-enters getAgingStatus with null and itself.
 */
package app.devicedetail2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SingleFetchContinuation extends ContinuationImpl {
    public final DeviceManagerImpl owner;
    public Object result;
    public int label;

    public SingleFetchContinuation(DeviceManagerImpl deviceManagerImpl, ContinuationImpl continuation) {
        super(continuation);
        this.owner = deviceManagerImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getAgingStatus(null, this);
    }
}
