/*
 * Holds the resume state of NearbyDeviceFmeGatt.startRssiMonitoring and re-enters that static
 * method with the outer instance and itself when resumed. It returns the result unchanged,
 * suspension marker included.
 */
package app.find.pathfinder;

import continuationimpl.BaseContinuation;

public final class RssiMonitoringContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final NearbyDeviceFmeGatt this$0;

    public RssiMonitoringContinuation(NearbyDeviceFmeGatt nearbyDeviceFmeGatt, BaseContinuation continuation) {
        super(continuation);
        this.this$0 = nearbyDeviceFmeGatt;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objStartRssiMonitoring;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        objStartRssiMonitoring = NearbyDeviceFmeGatt.startRssiMonitoring(this.this$0, this);
        return objStartRssiMonitoring;
    }
}
