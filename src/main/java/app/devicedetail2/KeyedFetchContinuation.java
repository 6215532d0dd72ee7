/*
 * Continuation for DeviceManagerImpl.getLostMode. Resuming stores the value in result, sets the
 * sign bit of label to mark a resumption, and re-enters getLostMode with a null argument and
 * itself.
 */
package app.devicedetail2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class KeyedFetchContinuation extends ContinuationImpl {
    public String L$1;
    public DeviceManagerImpl L$2;
    public final DeviceManagerImpl owner;
    public Object result;
    public int label;

    public KeyedFetchContinuation(DeviceManagerImpl deviceManagerImpl, ContinuationImpl continuation) {
        super(continuation);
        this.owner = deviceManagerImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getLostMode(null, this);
    }
}
