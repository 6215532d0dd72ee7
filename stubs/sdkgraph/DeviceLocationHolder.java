// Stand-in for the Find SDK's device-stack holder DeviceLocationHolder; the in-tree
// app/find/location/DeviceLocationHolder stays out with the SDK's device stack (see README): it
// holds the SDK's device manager (app.devicedetail2.DeviceManagerImpl) and location source. Here it
// keeps the providers sdkgraph.DeviceManagerProvider hands it.
package sdkgraph;

public final class DeviceLocationHolder {
    public final Object deviceManager;
    public final Object locationManager;

    public DeviceLocationHolder(Object deviceManager, Object locationManager) {
        this.deviceManager = deviceManager;
        this.locationManager = locationManager;
    }
}
