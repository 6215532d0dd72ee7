/*
 * Holds the app's FindClient and the services around it, and hands out parts of that client on
 * demand. getFindClient throws until findClient has been assigned. getCommandManager and the lazy
 * settings both go through it, so findClient must be set before either is used. The geolocation
 * repository is fetched on the first getSettings call and cached by the lazy afterwards. The
 * constructor logs its creation and builds a ClientProviderHolder bound to this instance.
 */
package app.history2;

import android.app.Application;

import app.account.AccountProvider;
import account.AccountManager2;
import app.data.local.LocalItemHistorySource;
import app.find.network.ApiServiceHolder;
import app.flow2.ClientProviderHolder;
import app.geolocation.GeolocationRepository;
import app.location.MultiTypeHandler;
import app.location2.LocationDecryptor;
import app.log.Logger2;
import kotlin.jvm.internal.Intrinsics;
import findclient.FindClient;

public final class FindClientProvider {
    public Application application;
    public AccountManager2 accountManager;
    public LocalItemHistorySource cacheField;
    public LocationDecryptor settingsField;
    public AccountProvider locationField;
    public MultiTypeHandler dataSource;
    public ApiServiceHolder deviceField;
    public final Object lock = new Object();
    public final kotlin.Lazy lazySettings;
    public final ClientProviderHolder listenerField;
    public FindClient findClient;
    /**
     * The listeners of the Find SDK's push events (the SDK's server settings take it; its device
     * resource listens here for device pushes).
     */
    public final java.util.List clientConfig = new java.util.concurrent.CopyOnWriteArrayList();

    public FindClientProvider() {
        Logger2 logger = Logger2.INSTANCE;
        Logger2.logDebug("FindClientProvider", "init", "HIT");
        this.listenerField = new ClientProviderHolder(this, 1);
        this.lazySettings = kotlin.LazyKt.lazy(() -> getFindClient().getGeolocationRepository());
    }

    public final FindClient getFindClient() {
        FindClient findClient;
        findClient = this.findClient;
        // A null field means no client has been assigned yet. The method fails fast with
        // IllegalStateException rather than returning null.
        if (findClient == null) {
            throw new IllegalStateException("findClient has not been initialized yet!");
        }
        return findClient;
    }

    /** The Find SDK's command manager (of the nearby service the client holds). */
    public final app.command.CommandManagerImpl getCommandManager() {
        return getFindClient().getNearbyService().getCommandClient().getCommandManager();
    }

    public final AccountManager2 getAccountManager() {
        AccountManager2 accountManager;
        accountManager = this.accountManager;
        // The Kotlin helper always throws UninitializedPropertyAccessException, so the throw null
        // after it is never reached.
        if (accountManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("accountManager");
            throw null;
        }
        return accountManager;
    }

    public final GeolocationRepository getSettings() {
        // The first call runs the lazy initializer, which needs findClient to be set. Later calls
        // return the cached repository.
        return (GeolocationRepository) this.lazySettings.getValue();
    }
}
