// Stand-in for the Find SDK's server settings ServerSettings; the in-tree server/settings/ServerSettings
// stays out with the SDK's device stack (see README): it waits for app.history2.SortedEventList, and
// its readers (app/di2/SdkProviderFactory, app/devicedetail2/DeviceManagerProvider/DeviceManagerImpl,
// StDeviceResourceProvider) are the device stack. Called constructor shape only; it keeps what it was
// given, as the in-tree class does.
package sdkgraph;

public final class ServerSettings {
    public final Object config;
    public final Object pinResolver;
    public final Object sessionStore;
    public final Object logger;
    public final Object networkClient;

    public ServerSettings(Object serverConfig, Object pinResolver, Object serverEndpoint, Object privacyPolicy, Object accessToken, Object networkStack) {
        this.config = serverConfig;
        this.pinResolver = pinResolver;
        this.sessionStore = serverEndpoint;
        this.logger = accessToken;
        this.networkClient = networkStack;
    }
}
