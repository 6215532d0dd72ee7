/*
 * Holds a DeviceManagerImpl and a GeolocationRepository for later use. The constructor null-checks
 * all three of its arguments but keeps only two of them.
 */
package app.find.location;

import app.devicedetail2.DeviceManagerImpl;

import app.geolocation.GeolocationRepository;

import app.holder.EmptyHolder;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceLocationHolder {
    public final DeviceManagerImpl deviceManager;
    public final GeolocationRepository locationManager;

    public DeviceLocationHolder(DeviceManagerImpl deviceManagerImpl, GeolocationRepository geolocationRepository, EmptyHolder emptyHolder) {
        Intrinsics.checkNotNullParameter(deviceManagerImpl, "deviceManager");
        Intrinsics.checkNotNullParameter(geolocationRepository, "locationManager");
        // The EmptyHolder is only null-checked and is not stored; its check message uses the name
        // accountManager.
        Intrinsics.checkNotNullParameter(emptyHolder, "accountManager");
        this.deviceManager = deviceManagerImpl;
        this.locationManager = geolocationRepository;
    }
}
