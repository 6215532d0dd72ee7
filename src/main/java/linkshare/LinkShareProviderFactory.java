package linkshare;

import android.content.Context;

import app.devicedetail2.DeviceManagerImpl;
import app.e2ee2.E2eeKeyHolderImpl;
import app.find.location.DeviceLocationHolder;
import app.find.lostmode.LostModeProvider;
import app.geolocation.GeolocationRepository;
import app.holder.EmptyHolder;
import app.linkshare.LinkShareResourceProvider;
import app.remote.RemoteFindService;

import dagger.internal.Factory;

import dispatch.CoroutineDispatchers;

import javax.inject.Provider;

import server.settings.ServerSettings;

/**
 * The Find SDK's switching provider of its resources (written from its caller,
 * FindApplication.onCreate, which builds kinds 0 to 4; R8 merged them under the trailing kind).
 * From (context, REST client, server settings, dispatchers): kind 0 the tags' share links
 * (LinkShareResourceProvider), kind 1 their lost modes (LostModeProvider); kind 2 the item API
 * (DeviceLocationHolder) from the device manager, the geolocation repository and the account
 * holder; kind 3 the settings operations (settings.BatteryLevelFetcher, the SDK's
 * SettingsOperationsImpl) from the command manager, the environment manager and the
 * left-behind-alert manager; kind 4 the users' E2EE keys from (server settings, REST client,
 * dispatchers). Each get() builds a new one from its providers.
 */
public final class LinkShareProviderFactory implements Factory<Object> {
    public final Provider[] providers;
    public final int kind;

    public LinkShareProviderFactory(Provider first, Provider second, Provider third, int kind) {
        this.providers = new Provider[] {first, second, third};
        this.kind = kind;
    }

    public LinkShareProviderFactory(Provider first, Provider second, Provider third, Provider fourth, int kind) {
        this.providers = new Provider[] {first, second, third, fourth};
        this.kind = kind;
    }

    private Object resolve(int index) {
        return providers[index].get();
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new LinkShareResourceProvider((Context) resolve(0), (RemoteFindService) resolve(1), (ServerSettings) resolve(2), (CoroutineDispatchers) resolve(3));
            case 1:
                return new LostModeProvider((Context) resolve(0), (RemoteFindService) resolve(1), (ServerSettings) resolve(2), (CoroutineDispatchers) resolve(3));
            case 2:
                return new DeviceLocationHolder((DeviceManagerImpl) resolve(0), (GeolocationRepository) resolve(1), (EmptyHolder) resolve(2));
            case 3:
                return new settings.BatteryLevelFetcher((app.command.CommandManagerImpl) resolve(0), (app.find.environment.EnvironmentManager) resolve(1), (app.find.sync.SyncMarker) resolve(2));
            default:
                return new E2eeKeyHolderImpl((ServerSettings) resolve(0), (RemoteFindService) resolve(1), (CoroutineDispatchers) resolve(2));
        }
    }
}
