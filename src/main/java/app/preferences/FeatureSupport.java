package app.preferences;

import app.pathfinder.UwbSupportChecker;
import capability.CapabilityChecker;

/**
 * The device features the app can use: UWB ranging support and the device's capability checks.
 * ProviderRegistry builds a new one from the application's two checkers on each call.
 */
public final class FeatureSupport {
    public final UwbSupportChecker uwbSupportChecker;
    public final CapabilityChecker capabilityChecker;

    public FeatureSupport(UwbSupportChecker uwbSupportChecker, CapabilityChecker capabilityChecker) {
        this.uwbSupportChecker = uwbSupportChecker;
        this.capabilityChecker = capabilityChecker;
    }
}
