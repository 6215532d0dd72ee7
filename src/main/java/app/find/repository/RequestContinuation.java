/*
 * Saves each value given to invokeSuspend in result, then re-enters
 * DeviceShareRepositoryImpl.updateDeviceSharing, and holds a saved key, a LocationShareRequest and
 * two flags.
 */
package app.find.repository;

import app.entity.LocationShareRequest;

public final class RequestContinuation extends lc.ContinuationImpl {

    public Object result;
    public int label;
    public String key;
    public LocationShareRequest info;
    public boolean flagA;
    public boolean flagB;
    public final DeviceShareRepositoryImpl owner;

    public RequestContinuation(DeviceShareRepositoryImpl repository, lc.ContinuationImpl continuation) {
        super(continuation);
        owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // Three nulls come first, this object fourth and false last, so the final boolean is false
        // on every re-entry.
        return owner.updateDeviceSharing(null, null, null, this, false);
    }
}
