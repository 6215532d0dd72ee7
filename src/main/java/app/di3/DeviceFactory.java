/*
 * Wraps a SwitchingProvider for later delegation and keeps no other state.
 */
package app.di3;

public final class DeviceFactory {
    public final SwitchingProvider delegate;

    public DeviceFactory(SwitchingProvider switchingProvider) {
        this.delegate = switchingProvider;
    }
}
