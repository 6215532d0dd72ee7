package settingsops;

/**
 * Stand-in for the maker's Find SDK settings operations (settingsops, not served), with only the
 * member the app reads: the SDK's left-behind-alert manager. FindApplication's SDK graph builds one
 * from the SDK's command manager, environment manager and left-behind-alert manager, which it
 * keeps.
 */
public final class SettingsOperationsImpl {
    public final Object leftBehindAlertManager = new LeftBehindAlertManagerImpl(new core.CoreAdapterImpl());
    public final Object commandManager;
    public final Object environmentManager;
    public final Object sdkLeftBehindAlertManager;

    public SettingsOperationsImpl() {
        this(null, null, null);
    }

    public SettingsOperationsImpl(Object commandManager, Object environmentManager, Object leftBehindAlertManager) {
        this.commandManager = commandManager;
        this.environmentManager = environmentManager;
        this.sdkLeftBehindAlertManager = leftBehindAlertManager;
    }
}
