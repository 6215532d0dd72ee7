package factory;

/**
 * The per-view-model object ProviderRegistry.createFactory() hands to the device, item and people
 * view models (a new one for each view model it builds).
 */
public final class ComponentFactory {
    public ComponentFactory() {
    }
}
