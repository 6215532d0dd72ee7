/*
 * Continuation for the static DeviceManagerImpl.getLatestGeolocations. On resume it keeps the
 * value in result, sets the sign bit of label and calls that method again with the owner, a null
 * list and itself.
 */
package app.devicedetail2;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListFetchContinuation extends ContinuationImpl {
    public Object L$1;
    public List devices;
    public final DeviceManagerImpl owner;
    public Object result;
    public int label;

    public ListFetchContinuation(DeviceManagerImpl deviceManagerImpl, ContinuationImpl continuation) {
        super(continuation);
        this.owner = deviceManagerImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DeviceManagerImpl.getLatestGeolocations(this.owner, null, this);
    }
}
