// Stand-in for the Find SDK's device-stack provider DeviceManagerProvider; the in-tree
// app/devicedetail2/DeviceManagerProvider stays out with the SDK's device stack (see README).
// Called constructor shapes only (seven providers: the device-resource provider; six: the device
// manager holder). It keeps the providers it was given; get() of the six-provider shape hands back
// the device/location holder (sdkgraph.DeviceLocationHolder) FindApplication attaches to the SDK
// client, the other hands back this factory, since the device-stack objects are not present.
package sdkgraph;

import dagger.internal.Factory;

public final class DeviceManagerProvider implements Factory<Object> {
    public final Object[] providers;

    public DeviceManagerProvider(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) {
        this.providers = new Object[] {p0, p1, p2, p3, p4, p5, p6};
    }

    public DeviceManagerProvider(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5) {
        this.providers = new Object[] {p0, p1, p2, p3, p4, p5};
    }

    @Override
    public Object get() {
        if (providers.length == 6) {
            return new DeviceLocationHolder(providers[0], providers[2]);
        }
        return this;
    }
}
