/*
 * Continuation for NearbyScanner.updateTracking that also carries device, extra, timeout and
 * result fields. On resume the value goes into result2 rather than result, label gets its sign bit
 * set and updateTracking runs again with this object. The suspension marker is returned as is; any
 * other result is wrapped in a new fc.l_2.
 */
package app.find.pathfinder;

import com.samsung.android.app.find.domain.model.pathfinder.FindingDeviceModel;

public final class ScanDeviceContinuation extends lc.c_2 {
    public FindingDeviceModel device;
    public Object result;
    public Object extra;
    public long timeout;
    public Object result2;
    public int label;
    public final NearbyScanner owner;

    public ScanDeviceContinuation(NearbyScanner nearbyScanner, lc.c_2 continuation) {
        super(continuation);
        this.owner = nearbyScanner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result2 = obj;
        this.label |= Integer.MIN_VALUE;
        Object value = this.owner.updateTracking(null, 0L, null, null, this);
        if (value == kc.a.COROUTINE_SUSPENDED) {
            return value;
        }
        return new fc.l_2<>(value);
    }
}
