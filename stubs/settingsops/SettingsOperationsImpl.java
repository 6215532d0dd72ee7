package settingsops;

/**
 * Stand-in for the maker's Find SDK settings operations (settingsops, not served), with only the
 * member the app reads: the SDK's left-behind-alert manager.
 */
public final class SettingsOperationsImpl {
    public final Object leftBehindAlertManager = new LeftBehindAlertManagerImpl(new core.CoreAdapterImpl());
}
