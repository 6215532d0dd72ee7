package app.find.items

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import bindings.AccountBinding
import bindings.ActivityBinding
import app.flow2.ClientProviderHolder
import di.ActivityRetainedComponentImpl
import di.ItemsDetailFactoryImpl
import di.ShareLinkCreationFactoryImpl
import di.ShareLinkDetailFactoryImpl
import listeners.ItemClickListener
import sharelink.ShareLinkCreationViewModel
import sharelink.ShareLinkDetailViewModel
import app.find.async.SuspendingTask

/**
 * factoryType picks the view model: 0 is the item detail, 1 is share link creation, and any other
 * value is share link detail. owner must be the matching factory implementation, or the cast
 * throws ClassCastException.
 */
class ItemsDetailViewModelFactory(private val factoryType: Int, private val owner: Any, private val id: String) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (factoryType) {
            0 -> {
                // Some dependencies come from the singleton component, while account, member,
                // network and tracker providers come from the activity-retained component's own
                // singleton component.
                val component = (owner as ItemsDetailFactoryImpl).component
                val singleton = component.singletonComponent
                val retained = (component.activityRetainedComponent as ActivityRetainedComponentImpl).singletonComponent
                // modelClass.cast throws if the requested class is not the one this branch builds,
                // so each factoryType only works for its own view model class.
                modelClass.cast(
                    ItemsDetailViewModel(
                        singleton.itemRepositoryProvider.get(),
                        singleton.itemStatusRepositoryProvider.get(),
                        singleton.itemBatteryRepositoryProvider.get(),
                        singleton.ringControllerProvider.get(),
                        SuspendingTask(retained.memberRepositoryProvider.get()),
                        singleton.lostModeRepositoryProvider.get(),
                        singleton.buddyManagerProvider.get(),
                        singleton.settingsRepositoryProvider.get(),
                        singleton.locationRepositoryProvider.get(),
                        ActivityBinding(retained.accountRepositoryProvider.get()),
                        singleton.itemShareRepositoryProvider.get(),
                        singleton.ownerRepositoryProvider.get(),
                        SuspendingTask(retained.accountRepositoryProvider.get()),
                        ActivityBinding(retained.networkMonitorProvider.get()),
                        singleton.bluetoothMonitorProvider.get(),
                        id,
                        ItemClickListener(retained.analyticsTrackerProvider.get(), retained.screenTrackerProvider.get())
                    )
                ) as T
            }
            1 -> {
                val component = (owner as ShareLinkCreationFactoryImpl).component
                val singleton = component.singletonComponent
                val shareLinkRepository = singleton.shareLinkRepositoryProvider.get()
                val shareLinkService = singleton.shareLinkService()
                val retained = (component.activityRetainedComponent as ActivityRetainedComponentImpl).singletonComponent
                modelClass.cast(
                    ShareLinkCreationViewModel(
                        shareLinkRepository,
                        shareLinkService,
                        ClientProviderHolder(retained.accountRepositoryProvider.get(), 0),
                        ActivityBinding(retained.networkMonitorProvider.get()),
                        id
                    )
                ) as T
            }
            else -> {
                val component = (owner as ShareLinkDetailFactoryImpl).component
                val retainedComponent = component.activityRetainedComponent as ActivityRetainedComponentImpl
                val accountBinding = AccountBinding(retainedComponent.singletonComponent.accountRepositoryProvider.get())
                val itemShareRepository = component.singletonComponent.itemShareRepositoryProvider.get()
                val retained = retainedComponent.singletonComponent
                modelClass.cast(
                    ShareLinkDetailViewModel(
                        accountBinding,
                        itemShareRepository,
                        SuspendingTask(retained.accountRepositoryProvider.get()),
                        ActivityBinding(retained.networkMonitorProvider.get()),
                        id
                    )
                ) as T
            }
        }
    }
}
