/*
 * Saves each value given to invokeSuspend in result, then re-enters
 * DispatchingCollector.onWearableStatusChanged with null first and itself last, and holds a saved
 * D2dDevice.
 */
package app.find.repository;

import app.ble.model.D2dDevice;
import app.devicedetail.DispatchingCollector;

public final class LoadGContinuation extends lc.ContinuationImpl {
    public LoadGContinuation(DispatchingCollector owner, jc.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.onWearableStatusChanged(null, this);
    }

    public final DispatchingCollector owner;
    public Object result;
    public int label;
    /**
     * This field starts as null and is not assigned in this class.
     */
    public D2dDevice value;
}
