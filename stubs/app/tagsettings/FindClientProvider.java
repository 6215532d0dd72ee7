// Stand-in for the maker's Find SDK client-provider callback type (not served), the first argument
// of the SDK's server settings (server.settings.ServerSettings): the callback through which the SDK
// reaches the app's client. The app's implementation is clientcallback.FindClientCallback. The SDK
// reads the signed-in account through it (StDeviceResourceProvider, DeviceManagerImpl).
package app.tagsettings;

public interface FindClientProvider {
    /** The app's account manager (account.AccountManager2). */
    javax.inject.Provider<Object> getAccountProvider();
}
