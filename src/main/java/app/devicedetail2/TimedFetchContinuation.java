/*
 * Continuation for DeviceManagerImpl.getLinkShare. On resume it saves the value in result, sets
 * the sign bit of label and calls getLinkShare again with null, 0L and itself.
 */
package app.devicedetail2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimedFetchContinuation extends ContinuationImpl {
    public final DeviceManagerImpl owner;
    public Object result;
    public int label;

    public TimedFetchContinuation(DeviceManagerImpl deviceManagerImpl, ContinuationImpl continuation) {
        super(continuation);
        this.owner = deviceManagerImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getLinkShare(null, 0L, this);
    }
}
