/*
 * Builds one SmpMessageHandler from an AppComponent in a single call. It reads the application
 * context and one dispatcher first, then fetches each repository from a component provider and
 * casts it to its concrete type. Values that several constructors need are fetched once and passed
 * to all of them, so those consumers share the same objects within this call. The geofencing use
 * case, the location post use case and the share handler are built first because they are
 * arguments of the final SmpMessageHandler constructor.
 */
package app.push

import account.AccountManager2
import account2.GetAccountId
import app.data.prefs.AppPreferencesDataSource2
import app.device.plugin.FmmConnectorImpl
import app.device.plugin.FmmCurrentDeviceServiceImpl
import app.di3.AppComponent
import app.find.context.ContextProvider
import app.find.devicedetail.DeviceDetailLoader
import app.find.error.GeofencingErrorReporter
import app.find.geofencing.GeofencingResultStore
import app.find.nearby.AutoGeofencingUseCase
import app.find.notification.FindNotificationManager
import app.find.people.PeopleSyncUseCase
import app.find.repository.RequestRegistry
import app.geofence.OnReceiveGeofencingMessageUseCase
import app.geofence3.GeofencingServiceImpl
import app.location2.PostCurrentLocationUseCase
import app.location2.RequestLocationUseCase
import app.safeplace.SyncLbaDevicesUseCase
import app.sharing.ShareMessageHandler
import app.sharing3.DeviceDetailRepository
import app.sharing3.DeviceOwnerRepository
import app.sharing3.DeviceRepository
import app.sharing3.DeviceShareRepository
import app.sharing3.GeofenceClient
import app.sharing3.GroupRepository
import app.sharing3.HistoryRepository
import app.sharing3.ItemShareRepository
import app.sharing3.ManageDataRepository
import app.sharing3.NotifyTimeRepositoryHolder
import app.sharing3.PeopleRepository
import app.sharing3.PkiRepository
import app.sharing3.RingRepository
import com.samsung.android.app.find.domain.usecase.settings.DeviceIdUseCase
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dispatch.DispatcherModule
import find.share.consent.ShareConsentCoordinator
import repository.UserIdMapRepository

/**
 * Builds the SMP message handler of FindSmpFcmService from the app's component: the repositories
 * and use cases come from the component's providers; the handler's own use cases (geofencing
 * message, current location post, people share messages) are built here around them, each with
 * the IO dispatcher, as the service's injection did.
 */
object SmpMessageHandlerFactory {
    @JvmStatic
    fun create(component: AppComponent): SmpMessageHandler {
        // The context comes from the component's application context module and goes to
        // ContextProvider, PostCurrentLocationUseCase and SmpMessageHandler.
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
        // The dispatcher is obtained once, and that same value goes to GeofencingErrorReporter,
        // GeofencingResultStore, AutoGeofencingUseCase, both use case and handler constructors
        // below and SmpMessageHandler.
        val io = DispatcherModule.provideDispatcher()
        // Kotlin's as throws ClassCastException if the provider gives another type. The
        // geofenceClient goes to four constructors: OnReceiveGeofencingMessageUseCase,
        // GeofencingErrorReporter, AutoGeofencingUseCase and ShareMessageHandler.
        val geofenceClient = component.geofencingRepositoryProvider.get() as GeofenceClient
        // The history repository and notification manager each feed the geofencing use case, the
        // share handler and SmpMessageHandler. The account manager feeds the first two, and the
        // people repository feeds the share handler and SmpMessageHandler.
        val historyRepository = component.historyRepositoryProvider.get() as HistoryRepository
        val notificationManager = component.findNotificationManagerProvider.get() as FindNotificationManager
        val accountManager = component.accountManagerProvider.get() as AccountManager2
        val peopleRepository = component.peopleRepositoryProvider.get() as PeopleRepository
        // The location repository and the device id use case read next are each passed to both
        // PostCurrentLocationUseCase and SmpMessageHandler.
        val locationRepository = component.locationRepository()
        val deviceIdUseCase = component.getCurrentDeviceIdUseCaseProvider.get() as DeviceIdUseCase
        // Arguments are positional, so their order must follow the constructor's parameters. The
        // error reporter, result store and auto-geofencing use case are created fresh here on each
        // call.
        val geofencingMessageUseCase = OnReceiveGeofencingMessageUseCase(
            geofenceClient,
            GeofencingErrorReporter(geofenceClient, io),
            ContextProvider(context),
            GeofencingResultStore(component.geofencingServiceProvider.get() as GeofencingServiceImpl, io),
            component.nearbyRepository(),
            AutoGeofencingUseCase(geofenceClient, component.nearbyRepository(), io),
            component.getContactInfoUseCaseProvider.get() as PeopleSyncUseCase,
            historyRepository,
            notificationManager,
            io,
            accountManager
        )
        // The device detail loader comes from binding246 and is cast like the other provider
        // results.
        val postCurrentLocationUseCase = PostCurrentLocationUseCase(
            context,
            deviceIdUseCase,
            component.delegatingAdapter(),
            component.binding246.get() as DeviceDetailLoader,
            locationRepository,
            component.fmmConnectorProvider.get() as FmmConnectorImpl,
            component.fmmCurrentDeviceServiceProvider.get() as FmmCurrentDeviceServiceImpl
        )
        // The share handler gets the same geofenceClient, notification manager and account manager
        // as the geofencing use case, with the dispatcher passed last.
        val shareMessageHandler = ShareMessageHandler(
            component.userIdMapRepositoryProvider.get() as UserIdMapRepository,
            component.shareRepositoryProvider.get() as NotifyTimeRepositoryHolder,
            peopleRepository,
            historyRepository,
            component.saGroupRepositoryProvider.get() as GroupRepository,
            component.repDeviceRepositoryProvider.get() as DeviceOwnerRepository,
            notificationManager,
            accountManager,
            geofenceClient,
            component.checkWeltaTroValidityProvider.get() as ShareConsentCoordinator,
            io
        )
        // All 23 arguments are positional and must match SmpMessageHandler's constructor order.
        // The three objects built above are passed in, and the remaining dependencies are read
        // from providers at this point.
        return SmpMessageHandler(
            context,
            io,
            component.deviceRepositoryProvider.get() as DeviceRepository,
            component.deviceShareRepositoryProvider.get() as DeviceShareRepository,
            component.manageDeviceRepositoryProvider.get() as ManageDataRepository,
            peopleRepository,
            component.itemShareRepositoryProvider.get() as ItemShareRepository,
            locationRepository,
            component.detailRepositoryProvider.get() as DeviceDetailRepository,
            component.binding226.get() as RingRepository,
            historyRepository,
            component.appPreferencesDataSourceProvider.get() as AppPreferencesDataSource2,
            component.getAccountIdProvider.get() as GetAccountId,
            geofencingMessageUseCase,
            postCurrentLocationUseCase,
            deviceIdUseCase,
            component.requestLocationUseCase.get() as RequestLocationUseCase,
            component.binding247.get() as SyncLbaDevicesUseCase,
            component.lockModeRepositoryProvider.get() as RequestRegistry,
            component.deviceModelRepository(),
            component.pkiRepositoryProvider.get() as PkiRepository,
            notificationManager,
            shareMessageHandler
        )
    }
}
