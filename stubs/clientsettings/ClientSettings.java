// Stand-in for the maker's Find SDK client settings (not served). FindApplication.onCreate makes a
// default one for the SDK's server settings (server.settings.ServerSettings). Nothing reads it.
package clientsettings;

public final class ClientSettings implements config.ConfigSource {
    public ClientSettings() {
    }
}
