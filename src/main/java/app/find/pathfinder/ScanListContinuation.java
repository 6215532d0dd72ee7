/*
 * Continuation for NearbyDeviceListCollector.publishDevices, built like DeviceListContinuation. On
 * resume it stores the value, sets the sign bit of label and re-enters publishDevices with itself.
 */
package app.find.pathfinder;

import java.util.List;

public final class ScanListContinuation extends lc.c_2 {
    public Object result;
    public int label;
    public List list;
    public final NearbyDeviceListCollector owner;

    public ScanListContinuation(NearbyDeviceListCollector nearbyDeviceListCollector, jc.c_2 continuation) {
        super(continuation);
        this.owner = nearbyDeviceListCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.publishDevices(null, this);
    }
}
