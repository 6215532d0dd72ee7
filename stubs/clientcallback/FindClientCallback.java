// Stand-in for the maker's Find SDK client callback (not served; R8 merged it, kind 1 is the one the
// app builds). FindApplication.onCreate makes it from the FindClientProvider and hands it to the
// SDK's server settings (server.settings.ServerSettings) as its client-provider callback
// (app.tagsettings.FindClientProvider); the SDK reads the app's account manager through it.
package clientcallback;

import app.history2.FindClientProvider;

public final class FindClientCallback implements app.tagsettings.FindClientProvider {
    public final FindClientProvider provider;
    public final int kind;

    public FindClientCallback(FindClientProvider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public javax.inject.Provider<Object> getAccountProvider() {
        return provider::getAccountManager;
    }
}
