package settingsops;

/**
 * Stand-in for the maker's Find SDK settings API (settingsops, not served): FindClient.getSettingsApi(),
 * with only the member the app reads, its settings operations.
 */
public final class SettingsApi {
    public final SettingsOperationsImpl settingsOperations = new SettingsOperationsImpl();
}
