package preferences;

import javax.inject.Provider;

import app.connection2.ConnectionManager;

/**
 * The Find SDK's nearby-device factory (written from its caller, FindApplication.onCreate, which
 * builds it from the SDK's connection manager, command manager, BLE scan result collector, RSSI
 * signal holder and dispatchers): what the nearby-device manager (app.find.prefs.NearbyRepository)
 * needs to connect a found tag.
 */
public final class PreferencesModule {
    public final Provider connectionManagerProvider;
    public final Provider commandManagerProvider;
    public final Provider scanResultCollectorProvider;
    public final Provider signalHolderProvider;
    public final Provider dispatchersProvider;

    public PreferencesModule(Provider connectionManager, Provider commandManager, Provider scanResultCollector, Provider signalHolder, Provider dispatchers) {
        this.connectionManagerProvider = connectionManager;
        this.commandManagerProvider = commandManager;
        this.scanResultCollectorProvider = scanResultCollector;
        this.signalHolderProvider = signalHolder;
        this.dispatchersProvider = dispatchers;
    }

    public ConnectionManager connectionManager() {
        return (ConnectionManager) connectionManagerProvider.get();
    }
}
