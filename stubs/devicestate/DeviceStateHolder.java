// Stand-in for the maker's Find SDK device-state holder (not served). FindApplication attaches it to
// the SDK client (sdk.FindClientImpl.stateHolder); it keeps the device, location and state sources
// its provider (linkshare.LinkShareProviderFactory, kind 2) resolved.
package devicestate;

public final class DeviceStateHolder {
    public final Object deviceSource;
    public final Object locationSource;
    public final Object stateManager;

    public DeviceStateHolder(Object deviceSource, Object locationSource, Object stateManager) {
        this.deviceSource = deviceSource;
        this.locationSource = locationSource;
        this.stateManager = stateManager;
    }
}
