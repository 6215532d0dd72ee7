/*
 * Continuation for NearbyDeviceListCollector.publishDevices. On resume it keeps the delivered
 * value in result, sets the sign bit of label and calls publishDevices again with itself,
 * returning whatever that call returns.
 */
package app.find.pathfinder;

import java.util.List;

public final class DeviceListContinuation extends lc.c_2 {
    public Object result;
    public int label;
    public List list;
    public final NearbyDeviceListCollector owner;

    public DeviceListContinuation(NearbyDeviceListCollector nearbyDeviceListCollector, jc.c_2 continuation) {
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
