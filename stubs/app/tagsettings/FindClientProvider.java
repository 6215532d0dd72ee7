// Stand-in for the maker's Find SDK client-provider callback type (not served), the first argument
// of the SDK's server settings (server.settings.ServerSettings): the callback through which the SDK
// reaches the app's client. The app's implementation is clientcallback.FindClientCallback. No member
// is called.
package app.tagsettings;

public interface FindClientProvider {
}
