package app.preferences;

/**
 * Built by the app's DI graph (ProviderRegistry.java); holds what the graph gives it.
 */
public final class FeatureSupport {
    public app.pathfinder.UwbSupportChecker uwbSupportChecker;
    public capability.CapabilityChecker capabilityChecker;

    public FeatureSupport(app.pathfinder.UwbSupportChecker uwbSupportChecker, capability.CapabilityChecker capabilityChecker) {
        this.uwbSupportChecker = uwbSupportChecker;
        this.capabilityChecker = capabilityChecker;
    }
}
