package app.find.items

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.adapter.DelegatingAdapter
import app.buddy.BuddyLauncher
import app.data.prefs.AppPreferencesDataSource2
import app.di3.ItemFactory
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
 * factoryType picks the view model: 0 is the item detail, 1 is share link creation, and any other
 * value is share link detail. owner must be the matching factory implementation, or the cast
 * throws ClassCastException.
 */
class ItemsDetailViewModelFactory(private val factoryType: Int, private val owner: Any, private val id: String) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (factoryType) {
            0 -> {
                // The view model's dependencies come from the application component that the
                // fragment component's ItemFactory holds.
                val component = (owner as ItemFactory).delegate.component
                val itemRepository = component.itemRepositoryProvider.get() as Marker
                // modelClass.cast throws if the requested class is not the one this branch builds,
                // so each factoryType only works for its own view model class.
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
                        component.itemListViewModel2Provider.get() as ItemListViewModel2,
                        component.itemConnectionUseCaseProvider.get() as GetItemConnectionStateUseCase,
                        DelegatingAdapter(component.findNotificationManagerProvider.get()),
                        component.locationRepositoryProvider.get() as LocationRepository,
                        component.settingsRepositoryProvider.get() as SessionToken,
                        id,
                        null
                    )
                ) as T
            }
            // 1 and 2 build the share link creation and detail view models, whose screens
            // (app.sharelink.ui) are not in the build yet; nothing asks for them.
            else -> throw IllegalArgumentException("view model $factoryType is not in the build: " + modelClass.name)
        }
    }
}
