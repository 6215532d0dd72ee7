/*
 * Continuation for DeviceManagerImpl.fetchLinkShare. On resume it stores the value in result, sets
 * the sign bit of label and calls fetchLinkShare again with null, itself and false, so the method
 * continues from its saved state.
 */
package app.devicedetail2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlaggedFetchContinuation extends ContinuationImpl {
    public final DeviceManagerImpl owner;
    public Object result;
    public int label;

    public FlaggedFetchContinuation(DeviceManagerImpl deviceManagerImpl, ContinuationImpl continuation) {
        super(continuation);
        this.owner = deviceManagerImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchLinkShare(null, this, false);
    }
}
