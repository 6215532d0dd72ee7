/*
 * Holds the resume state for DeviceLocationRepository.buildLocationModels. It keeps a session id,
 * device id, name, location and device model alongside the result and label. On resume it
 * re-enters that method with itself as the continuation.
 */
package app.device;

import com.samsung.android.app.find.core.model.device.D2dDeviceModel;
import com.samsung.android.app.find.core.model.location.LatLng;

public final class LocationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    /**
     * These fields from sessionId through device carry values across a suspension; nothing in this
     * class sets or reads them.
     */
    public String sessionId;
    public String deviceId;
    public String name;
    public LatLng location;
    public D2dDeviceModel device;
    public final DeviceLocationRepository owner;
    public Object result;
    public int label;

    public LocationContinuation(DeviceLocationRepository deviceLocationRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = deviceLocationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Only this object carries state into the call; every other argument is null.
        return this.owner.buildLocationModels(null, null, null, this);
    }
}
