// Stand-in for the maker's Find SDK client-settings type (not served), an argument of the SDK's
// server settings (server.settings.ServerSettings); the app passes clientsettings.ClientSettings.
// No member is called.
package config;

public interface ConfigSource {
}
