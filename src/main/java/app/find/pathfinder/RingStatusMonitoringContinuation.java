/*
 * Holds the resume state of NearbyDeviceFmeGatt.startRingStatusMonitoring and re-enters that
 * static method with the outer instance and itself when resumed, returning its result unchanged.
 */
package app.find.pathfinder;

import continuationimpl.BaseContinuation;

public final class RingStatusMonitoringContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final NearbyDeviceFmeGatt this$0;

    public RingStatusMonitoringContinuation(NearbyDeviceFmeGatt nearbyDeviceFmeGatt, BaseContinuation continuation) {
        super(continuation);
        this.this$0 = nearbyDeviceFmeGatt;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objStartRingStatusMonitoring;
        this.result = obj;
        int previousLabel = this.label;
        // Only the sign bit is added; the lower bits of the previous label are kept.
        this.label = previousLabel | Integer.MIN_VALUE;
        objStartRingStatusMonitoring = NearbyDeviceFmeGatt.startRingStatusMonitoring(this.this$0, this);
        return objStartRingStatusMonitoring;
    }
}
