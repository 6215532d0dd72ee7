/*
 * Builds the view models for three screens, selected by the factoryType given at construction. For
 * each type, owner is cast to the component holder that type expects, and the dependencies are
 * taken from the component it delegates to. The constructed model is checked against the requested
 * modelClass before it is returned. A wrong owner type or a mismatched modelClass throws
 * ClassCastException.
 */
package app.find.items

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.adapter.DelegatingAdapter
import app.buddy.BuddyLauncher
import app.data.prefs.AppPreferencesDataSource2
import account.AccountManager2
import app.di3.DeviceFactory
import app.di3.ItemFactory
import app.di3.SessionFactory
import app.env.ServerEnvReader
import app.flow2.ClientProviderHolder
import app.history2.FindClientProvider
import app.sharelink.ui.ShareLinkCreationViewModel
import app.sharelink.ui.ShareLinkDetailViewModel
import app.ui.satellite.NetworkStateHolder
import app.find.people.GroupPeopleUseCase
import app.find.repository.LocationRepository
import app.find.repository.LostModeRepository
import app.item.ItemShareRepositoryImpl
import app.sharing3.Marker
import app.sharing3.SessionToken
import app.sync.BuddyManager
import app.tagsettings.ConfigHolder
import app.tagsettings.GetItemConnectionStateUseCase
import app.tagsettings.SetItemLbaOnOffUseCase

/**
 * Type 0 builds ItemsDetailViewModel, type 1 ShareLinkCreationViewModel, and any other value,
 * negatives included, ShareLinkDetailViewModel. id goes to each one as its last or next-to-last
 * argument.
 */
class ItemsDetailViewModelFactory(private val factoryType: Int, private val owner: Any, private val id: String) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (factoryType) {
            0 -> {
                // The view model's dependencies come from the application component that the
                // fragment component's ItemFactory holds.
                val component = (owner as ItemFactory).delegate.component
                // Fetched once, so ConfigHolder and the view model's repository argument share
                // this single object.
                val itemRepository = component.itemRepositoryProvider.get() as Marker
                // Class.cast throws ClassCastException when the requested class cannot hold the
                // built model, so asking this factory for a different view model fails here rather
                // than at use.
                modelClass.cast(
                    ItemsDetailViewModel(
                        component.getSAPeopleListUseCaseProvider.get() as GroupPeopleUseCase,
                        component.itemShareRepositoryProvider.get() as ItemShareRepositoryImpl,
                        component.itemShareRepositoryProvider.get() as ItemShareRepositoryImpl,
                        ConfigHolder(itemRepository),
                        component.lostModeRepositoryProvider.get() as LostModeRepository,
                        component.buddyLauncherProvider.get() as BuddyLauncher,
                        component.buddyManagerProvider.get() as BuddyManager,
                        component.appPreferencesDataSourceProvider.get() as AppPreferencesDataSource2,
                        component.binding144.get() as SetItemLbaOnOffUseCase,
                        itemRepository,
                        component.itemListViewModel2Provider.get() as ItemListDataStore,
                        component.itemConnectionUseCaseProvider.get() as GetItemConnectionStateUseCase,
                        DelegatingAdapter(component.findNotificationManagerProvider.get()),
                        component.locationRepositoryProvider.get() as LocationRepository,
                        component.settingsRepositoryProvider.get() as SessionToken,
                        id,
                        null
                    )
                ) as T
            }
            // The owner here must be a DeviceFactory; an ItemFactory or SessionFactory owner fails
            // the cast.
            1 -> {
                // The share link creation screen's model, from the application component that the
                // fragment component's DeviceFactory holds.
                val component = (owner as DeviceFactory).delegate.component
                modelClass.cast(
                    ShareLinkCreationViewModel(
                        component.serverEnvProvider.get() as ServerEnvReader,
                        component.accountManagerProvider.get() as AccountManager2,
                        ClientProviderHolder(component.findClientProviderProvider.get() as FindClientProvider, 0),
                        component.networkStateHolderProvider.get() as NetworkStateHolder,
                        id
                    )
                ) as T
            }
            else -> {
                // The share link detail screen's model, from the component that SessionFactory holds.
                val component = (owner as SessionFactory).delegate.component
                // Takes no server environment reader but needs the item list store, unlike type 1;
                // the owner must be a SessionFactory.
                modelClass.cast(
                    ShareLinkDetailViewModel(
                        component.accountManagerProvider.get() as AccountManager2,
                        component.itemListViewModel2Provider.get() as ItemListDataStore,
                        ClientProviderHolder(component.findClientProviderProvider.get() as FindClientProvider, 0),
                        component.networkStateHolderProvider.get() as NetworkStateHolder,
                        id
                    )
                ) as T
            }
        }
    }
}
