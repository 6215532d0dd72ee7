/*
 * Dispatches on two integers to hand out dependency-injection objects through Dagger's Factory
 * interface. When switchId is 0, bindingId picks one of three factory objects that are built
 * around this provider. Any other switchId makes bindingId pick one of seventy view models. For a
 * view model, get() casts owner to ProviderRegistry and collects each constructor argument, mostly
 * from the provider fields and helper methods of component; a few come from the registry's own
 * appComponent, its saved state handle or its createFactory(). Some cases first assemble small
 * helpers such as MultiTypeHandler, DelegatingAdapter or BindingHelper, null-checking their inputs
 * with Kotlin intrinsics, and an unknown bindingId in either group ends in AssertionError.
 */
package app.di3;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.tagsettings.ClientHolder;

import kotlinx.coroutines.CoroutineDispatcher;

import app.find.repository.LocationRepository;
import app.find.repository.NoticeRepositoryImpl;
import repository.UserIdMapRepository;

import app.location2.DecryptSource;
import app.location2.RequestLocationUseCase;

import app.detail.PeopleDetailViewModel;

import app.devicedetail.DeviceDetailViewModel;
import app.devicedetail.LockModeViewModel;
import app.devicedetail.LostModeViewModel;

import app.family.ObtaZoSyncer;

import app.geofencing.GeofenceViewModel;
import app.geofencing.GeofencingViewModel;

import app.obtazo.ui.MainViewModel;
import app.obtazo.ui.MapViewModel;
import app.obtazo.ui.RingDialogViewModel;
import app.obtazo.ui.TabViewModel;


import app.locationhistory.LocationHistoryViewModel;

import app.devices.manage.ReorderDeviceViewModel;

import app.fragment.RemoveDeviceViewModel;

import app.places.SpcRepository;

import app.find.home.PermissionNotifyViewModel;

/**
 * Creates the object bound to {@link #bindingId}; {@link #switchId} selects the group of bindings.
 */
public final class SwitchingProvider implements dagger.internal.Factory {
   /**
    * Supplies nearly every dependency below through its provider fields and helper methods. Its
    * applicationContextModule is the source of each Context and Application handed to a view
    * model. get() copies it into a local of the same name before the view model switch, so
    * changing which component is used means changing this field, not the switch.
    */
   public final AppComponent component;
   /**
    * Read only when switchId is not 0. It is then cast to ProviderRegistry before any bindingId is
    * looked at, so an owner of another type throws ClassCastException even for a bindingId that
    * would otherwise reach the default branch. The registry supplies saved state handles,
    * createFactory() results and its own appComponent.
    */
   public final dagger.hilt.internal.GeneratedComponent owner;
   /**
    * Selects the object within the chosen group. Valid values are 0 to 2 when switchId is 0 and 0
    * to 69 otherwise; any other value ends in an AssertionError whose message is this number.
    */
   public final int bindingId;
   /**
    * Only the value 0 is tested. Every other value, negatives included, takes the view model path
    * in get(), so for example switchId 1 and switchId 7 behave identically.
    */
   public final int switchId;

   /**
    * Stores the four values without checking them, and the order of the assignments has no effect
    * because nothing reads the final fields until get(). A null component or owner, or an
    * out-of-range id, surfaces only when get() dereferences it or reaches a default branch.
    */
   public SwitchingProvider(AppComponent component, dagger.hilt.internal.GeneratedComponent owner, int bindingId, int switchId) {
      this.switchId = switchId;
      this.component = component;
      this.owner = owner;
      this.bindingId = bindingId;
   }

   /**
    * Builds the group 0 object, passing this provider as the only argument so the factory can
    * reach the same fields. A new factory is constructed on every call; for example, bindingId 1
    * yields a fresh DeviceFactory each time get() runs with switchId 0.
    */
   private final Object createProvider() {
      switch (bindingId) {
         case 0:
            return new ItemFactory(this);
         case 1:
            return new DeviceFactory(this);
         case 2:
            return new SessionFactory(this);
         default:
            // Reached for bindingId 3 or above, or any negative bindingId, while switchId is 0;
            // the AssertionError carries the offending id.
            throw new AssertionError(bindingId);
      }
   }

   /**
    * Returns either a group 0 factory from createProvider or a newly constructed view model.
    * Nothing is cached, so two calls with the same ids always give two distinct objects.
    * Constructor arguments are positional, and several cases pass two values of one declared type,
    * so a reordered argument can still compile; check each call against its constructor when
    * editing a case.
    */
   @Override
   public final Object get() {
      // Only group 0 returns from this switch. For any other switchId, control falls through the
      // empty default to the view model code below.
      switch (switchId) {
         case 0:
            return createProvider();
         default: break;
      }

      // Every other group builds a view model for the owning registry.
      ProviderRegistry registry = (ProviderRegistry) owner;
      // Shadows the field for the rest of the method. Every component reference below reads this
      // local, which always equals the final field; registry.appComponent is a separate object
      // that only some cases use.
      AppComponent component = this.component;
      // Local copy of the final field, read by the switch and by the AssertionError in its default
      // branch.
      int bindingId = this.bindingId;
      // Declared as ViewModel, so each case must assign an androidx ViewModel subtype. Java's
      // definite-assignment rule also forces every case that breaks to set it before the return.
      ViewModel provider;
      // Each case fetches its arguments, builds exactly one view model into provider and breaks.
      // No case falls through into the next, so cases can be reordered or removed independently.
      switch (bindingId) {
            // Case 0 builds AboutViewModel from four values of the local component: account
            // status, the location-use URL use case, the update checker and the account manager,
            // in that positional order.
            case 0: {
               // Each provider's get() result is cast to the declared type. A provider bound to
               // another type fails here with ClassCastException, before the view model
               // constructor runs. The same cast pattern holds in every case below.
               app.account.AccountStatus accountStatus = (app.account.AccountStatus) component.accountStatusProvider.get();
               com.samsung.android.app.find.domain.usecase.settings.UseOfLocationUrlUseCase useOfLocationUrlUseCase = (com.samsung.android.app.find.domain.usecase.settings.UseOfLocationUrlUseCase) component.useOfLocationUrlUseCaseProvider.get();
               app.updatecheck.GalaxyStoreUpdateChecker galaxyStoreUpdateChecker = (app.updatecheck.GalaxyStoreUpdateChecker) component.galaxyStoreUpdateCheckerProvider.get();
               account.AccountManager2 accountManager = (account.AccountManager2) component.accountManagerProvider.get();
               provider = new about.AboutViewModel(accountStatus, useOfLocationUrlUseCase, galaxyStoreUpdateChecker, accountManager);
               break;
            }
            // Case 1 reuses the location-use URL use case and account manager of case 0. It adds
            // the current device id use case, the preferences source and the settings repository
            // for AcceptLocationAllowViewModel's five parameters.
            case 1: {
               com.samsung.android.app.find.domain.usecase.settings.UseOfLocationUrlUseCase useOfLocationUrlUseCase = (com.samsung.android.app.find.domain.usecase.settings.UseOfLocationUrlUseCase) component.useOfLocationUrlUseCaseProvider.get();
               com.samsung.android.app.find.domain.usecase.settings.DeviceIdUseCase deviceIdUseCase = (com.samsung.android.app.find.domain.usecase.settings.DeviceIdUseCase) component.getCurrentDeviceIdUseCaseProvider.get();
               app.data.prefs.AppPreferencesDataSource2 appPreferencesDataSource = (app.data.prefs.AppPreferencesDataSource2) component.appPreferencesDataSourceProvider.get();
               account.AccountManager2 accountManager = (account.AccountManager2) component.accountManagerProvider.get();
               app.find.repository.SettingsRepository settingsRepository = (app.find.repository.SettingsRepository) component.settingsRepositoryProvider.get();
               provider = new app.find.dialog.AcceptLocationAllowViewModel(useOfLocationUrlUseCase, deviceIdUseCase, appPreferencesDataSource, accountManager, settingsRepository);
               break;
            }
            // Case 2 is one of three cases, with 6 and 7, that obtain the saved state handle
            // through the static ProviderRegistry.getSavedStateHandle(registry). Every later case
            // reads registry.savedStateHandle directly. The WeltaTro repository goes in last,
            // after the handle.
            case 2: {
               app.jaldaza.JaldaZaManager jaldaZaManager = (app.jaldaza.JaldaZaManager) component.jaldaZaManagerProvider.get();
               app.find.people.GroupPeopleUseCase groupPeopleUseCase = (app.find.people.GroupPeopleUseCase) component.getSAPeopleListUseCaseProvider.get();
               app.find.repository.SAGroupRepository groupRepository = (app.find.repository.SAGroupRepository) component.saGroupRepositoryProvider.get();
               SavedStateHandle savedStateHandle = ProviderRegistry.getSavedStateHandle(registry);
               app.sharing3.WeltaTroRepository repositoryHolder = (app.sharing3.WeltaTroRepository) component.weltaTroRepositoryProvider.get();
               provider = new app.consent2.ActionForChildDialogViewModel(jaldaZaManager, groupPeopleUseCase, groupRepository, savedStateHandle, repositoryHolder);
               break;
            }
            // Case 3 mixes direct provider values with a Context from applicationContextModule and
            // the adapter returned by component.delegatingAdapter(). Its location service reaches
            // PlaceSearchViewModel only inside a MultiTypeHandler, not as a separate argument.
            case 3: {
               Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
               account.AccountManager2 accountManager = (account.AccountManager2) component.accountManagerProvider.get();
               address.AddressRepository addressRepository = (address.AddressRepository) component.addressRepositoryProvider.get();
               app.geo.serialization.FindLocationServiceImpl findLocationService = (app.geo.serialization.FindLocationServiceImpl) component.findLocationServiceProvider.get();
               // Throws if the service is null, naming the parameter locationService, before the
               // service is handed to the handler.
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(findLocationService, "locationService");
               // The handler wraps the service together with the integer 15. The same class takes
               // 9 in case 17 and 13 in case 20, and case 25 uses a one-argument constructor, so
               // each call site keeps its own number.
               app.location.MultiTypeHandler multiTypeHandler = new app.location.MultiTypeHandler(findLocationService, 15);
               app.adapter.DelegatingAdapter delegatingAdapter = component.delegatingAdapter();
               SpcRepository spcRepository = (SpcRepository) component.spcRepositoryProvider.get();
               app.data.prefs.AppPreferencesDataSource2 appPreferencesDataSource = (app.data.prefs.AppPreferencesDataSource2) component.appPreferencesDataSourceProvider.get();
               provider = new app.find.search.PlaceSearchViewModel(context, accountManager, addressRepository, multiTypeHandler, delegatingAdapter, spcRepository, appPreferencesDataSource);
               break;
            }
            // Case 4 gathers the device state resolver and holder, the current-device service, the
            // refresh task, the D2d repository and the flow combiner for OfflineFindingViewModel.
            // Case 11 reads the same six providers for its own DeviceSettingsViewModel, adding
            // others.
            case 4: {
               com.samsung.android.app.find.domain.usecase.settings.DeviceStateResolver deviceStateResolver = (com.samsung.android.app.find.domain.usecase.settings.DeviceStateResolver) component.deviceStateResolverProvider.get();
               app.device.usecase.DeviceStateHolder deviceStateHolder = (app.device.usecase.DeviceStateHolder) component.deviceStateHolderProvider.get();
               app.device.plugin.FmmCurrentDeviceServiceImpl fmmCurrentDeviceService = (app.device.plugin.FmmCurrentDeviceServiceImpl) component.fmmCurrentDeviceServiceProvider.get();
               app.devices2.DeviceRefreshTask deviceRefreshTask = (app.devices2.DeviceRefreshTask) component.deviceRefreshTaskProvider.get();
               app.sharing3.D2dRepository d2dRepository = (app.sharing3.D2dRepository) component.d2dRepositoryProvider.get();
               app.devices2.DeviceFlowCombiner deviceFlowCombiner = (app.devices2.DeviceFlowCombiner) component.deviceFlowCombinerProvider.get();
               provider = new app.allowdevice.OfflineFindingViewModel(deviceStateResolver, deviceStateHolder, fmmCurrentDeviceService, deviceRefreshTask, d2dRepository, deviceFlowCombiner);
               break;
            }
            // Case 5 passes the cards repository, held under the name deviceApi, together with the
            // account manager to CardsViewModel.
            case 5: {
               app.repository.CardsRepository deviceApi = (app.repository.CardsRepository) component.cardsRepositoryProvider.get();
               account.AccountManager2 accountManager = (account.AccountManager2) component.accountManagerProvider.get();
               provider = new app.devicedetail.CardsViewModel(deviceApi, accountManager);
               break;
            }
            // Case 6 pairs the address resolver with the delete use case and the handle from the
            // static registry accessor, for DeleteSafePlaceViewModel. The resolver is read from
            // getSafePlaceUseCaseProvider, which case 26 casts to the same type.
            case 6: {
               app.safeplace.AddressResolver addressResolver = (app.safeplace.AddressResolver) component.getSafePlaceUseCaseProvider.get();
               app.safeplace.DeleteSafePlaceUseCase deleteSafePlaceUseCase = (app.safeplace.DeleteSafePlaceUseCase) component.deleteSafePlaceUseCaseProvider.get();
               SavedStateHandle savedStateHandle = ProviderRegistry.getSavedStateHandle(registry);
               provider = new app.find.lba.DeleteSafePlaceViewModel(addressResolver, deleteSafePlaceUseCase, savedStateHandle);
               break;
            }
            // Case 7 builds app.detail.DeviceDetailViewModel, a different class from the
            // app.devicedetail DeviceDetailViewModel imported for case 33. All twenty-five of its
            // arguments are fetched before the constructor call, so a failing provider stops the
            // case before any view model exists.
            case 7: {
               app.devices2.DeviceSyncFlow deviceSyncFlow = (app.devices2.DeviceSyncFlow) component.deviceSyncFlowProvider.get();
               app.adapter.DelegatingAdapter delegatingAdapter = component.delegatingAdapter();
               app.device.usecase.NotifyMeSupportUseCase notifyMeSupportUseCase = (app.device.usecase.NotifyMeSupportUseCase) component.notifyMeSupportUseCaseProvider.get();
               app.device.usecase.DeviceRepositoryHolder deviceRepositoryHolder = (app.device.usecase.DeviceRepositoryHolder) component.deviceRepositoryHolderProvider.get();
               app.device.usecase.ServiceHolder serviceHolder = (app.device.usecase.ServiceHolder) component.serviceHolderProvider.get();
               app.data.prefs.AppPreferencesDataSource2 appPreferencesDataSource = (app.data.prefs.AppPreferencesDataSource2) component.appPreferencesDataSourceProvider.get();
               app.devices2.GetDeviceHashIdUseCase getDeviceHashIdUseCase = (app.devices2.GetDeviceHashIdUseCase) component.getDeviceHashIdUseCaseProvider.get();
               app.devices2.CurrentDeviceUseCase currentDeviceUseCase = (app.devices2.CurrentDeviceUseCase) component.currentDeviceUseCaseProvider.get();
               // ObtaZoDependencies comes from the numbered field binding170, which no other case
               // reads.
               app.family.ObtaZoDependencies obtaZoDependencies = (app.family.ObtaZoDependencies) component.binding170.get();
               app.family.UserRoleLoader userRoleLoader = (app.family.UserRoleLoader) component.userRoleLoaderProvider.get();
               app.family.ObtaZoFetcher obtaZoFetcher = (app.family.ObtaZoFetcher) component.getFamilySharesUseCaseProvider.get();
               account2.GetAccountId getAccountId = (account2.GetAccountId) component.getAccountIdProvider.get();
               app.account.AccountHolder accountHolder = (app.account.AccountHolder) component.accountHolderProvider.get();
               SavedStateHandle savedStateHandle = ProviderRegistry.getSavedStateHandle(registry);
               // permissionDialogController() is a component method that returns an
               // AccountManager2, separate from accountManagerProvider. Cases 48, 49 and 59 use it
               // the same way, and case 59 passes both values side by side.
               account.AccountManager2 permissionDialogController = component.permissionDialogController();
               device.state.BatteryStateHandler batteryStateHandler = (device.state.BatteryStateHandler) component.batteryStateHandlerProvider.get();
               device.state.NotifyFoundStateHandler notifyFoundStateHandler = (device.state.NotifyFoundStateHandler) component.notifyFoundStateHandlerProvider.get();
               device.state.NotifyLeftBehindHandler actionStateHandler = (device.state.NotifyLeftBehindHandler) component.actionStateHandlerProvider.get();
               app.sharing3.DeviceDetailRepository deviceDetailRepository = (app.sharing3.DeviceDetailRepository) component.detailRepositoryProvider.get();
               device.state.LostModeHandler lostModeStateHandler = (device.state.LostModeHandler) component.lostModeStateHandlerProvider.get();
               device.state.LockModeHandler lockModeHandler = (device.state.LockModeHandler) component.lockModeHandlerProvider.get();
               device.state.DeviceDetailHandler deviceDetailHandler = (device.state.DeviceDetailHandler) component.deviceDetailHandlerProvider.get();
               app.find.repository.SettingsRepository settingsRepository = (app.find.repository.SettingsRepository) component.settingsRepositoryProvider.get();
               // createFactory() is called once for each model built here, and likewise in cases 8
               // and 20. Two DeviceDetailViewModel instances therefore each receive the result of
               // their own call.
               factory.ComponentFactory componentFactory = registry.createFactory();
               app.device.lock.CheckPassPayLockUseCase checkPassPayLockUseCase = (app.device.lock.CheckPassPayLockUseCase) component.checkPassPayLockUseCaseProvider.get();
               provider = new app.detail.DeviceDetailViewModel(deviceSyncFlow, delegatingAdapter, notifyMeSupportUseCase, deviceRepositoryHolder, serviceHolder, appPreferencesDataSource, getDeviceHashIdUseCase, currentDeviceUseCase, obtaZoDependencies, userRoleLoader, obtaZoFetcher, getAccountId, accountHolder, savedStateHandle, permissionDialogController, batteryStateHandler, notifyFoundStateHandler, actionStateHandler, deviceDetailRepository, lostModeStateHandler, lockModeHandler, deviceDetailHandler, settingsRepository, componentFactory, checkPassPayLockUseCase);
               break;
            }
            // Case 8 feeds DeviceListViewModel twenty-two values. The last two are a dispatcher
            // from DispatcherModule.provideDispatcher() and an application Context; the fifteenth
            // is the registry's createFactory() result.
            case 8: {
               app.sharing3.DeviceRepository deviceRepository = (app.sharing3.DeviceRepository) component.deviceRepositoryProvider.get();
               app.sharing3.DeviceDetailRepository deviceDetailRepository = (app.sharing3.DeviceDetailRepository) component.detailRepositoryProvider.get();
               LocationRepository locationRepository = (LocationRepository) component.locationRepositoryProvider.get();
               app.sharing3.D2dRepository d2dRepository = (app.sharing3.D2dRepository) component.d2dRepositoryProvider.get();
               app.sharing3.PresenceRepository presenceRepository = (app.sharing3.PresenceRepository) component.presenceRepositoryProvider.get();
               app.sharing3.PkiRepository pkiRepository = (app.sharing3.PkiRepository) component.pkiRepositoryProvider.get();
               app.sharing3.ManageDataRepository manageDataRepository = (app.sharing3.ManageDataRepository) component.manageDeviceRepositoryProvider.get();
               app.data.prefs.AppPreferencesDataSource2 appPreferencesDataSource = (app.data.prefs.AppPreferencesDataSource2) component.appPreferencesDataSourceProvider.get();
               // requestLocationUseCase is a field without the Provider suffix. It is read the
               // same way, and cast to the same type, in case 48.
               RequestLocationUseCase requestLocationUseCase = (RequestLocationUseCase) component.requestLocationUseCase.get();
               app.sharing3.ObtaZoRepository obtaZoRepository = (app.sharing3.ObtaZoRepository) component.obtaZoRepositoryProvider.get();
               app.sharing3.DeviceShareRepository shareRepository = (app.sharing3.DeviceShareRepository) component.deviceShareRepositoryProvider.get();
               // The GroupRepository here and in case 48 comes from saGroupRepositoryProvider, the
               // same provider whose result case 2 casts to SAGroupRepository.
               app.sharing3.GroupRepository groupRepository = (app.sharing3.GroupRepository) component.saGroupRepositoryProvider.get();
               app.sharing3.PeopleRepository peopleRepository = (app.sharing3.PeopleRepository) component.peopleRepositoryProvider.get();
               account.AccountManager2 accountManager = (account.AccountManager2) component.accountManagerProvider.get();
               factory.ComponentFactory componentFactory = registry.createFactory();
               app.devices2.DeviceRefreshTask deviceRefreshTask = (app.devices2.DeviceRefreshTask) component.deviceRefreshTaskProvider.get();
               app.location2.DecryptLocationsUseCase decryptLocationsUseCase = (app.location2.DecryptLocationsUseCase) component.decryptLocationsUseCaseProvider.get();
               app.device.plugin.FmmCurrentDeviceServiceImpl fmmCurrentDeviceService = (app.device.plugin.FmmCurrentDeviceServiceImpl) component.fmmCurrentDeviceServiceProvider.get();
               app.adapter.DelegatingAdapter delegatingAdapter = component.delegatingAdapter();
               // DeviceLocationRepository is read from updateCurrentLocationUseCaseProvider, and
               // this is the only case that reads that provider.
               app.device.DeviceLocationRepository deviceLocationRepository = (app.device.DeviceLocationRepository) component.updateCurrentLocationUseCaseProvider.get();
               kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher = dispatch.DispatcherModule.provideDispatcher();
               Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
               provider = new app.devices.DeviceListViewModel(deviceRepository, deviceDetailRepository, locationRepository, d2dRepository, presenceRepository, pkiRepository, manageDataRepository, appPreferencesDataSource, requestLocationUseCase, obtaZoRepository, shareRepository, groupRepository, peopleRepository, accountManager, componentFactory, deviceRefreshTask, decryptLocationsUseCase, fmmCurrentDeviceService, delegatingAdapter, deviceLocationRepository, coroutineDispatcher, context);
               break;
            }
            // Case 9 passes both the buddy launcher and the buddy manager to BuddyListViewModel.
            // Cases 13 and 60 read the same pair of providers.
            case 9: {
               app.find.people.GroupPeopleUseCase groupPeopleUseCase = (app.find.people.GroupPeopleUseCase) component.getSAPeopleListUseCaseProvider.get();
               app.account.AccountStatus accountStatus = (app.account.AccountStatus) component.accountStatusProvider.get();
               app.buddy.BuddyLauncher buddyLauncher = (app.buddy.BuddyLauncher) component.buddyLauncherProvider.get();
               app.sharing3.DeviceShareRepository shareRepository = (app.sharing3.DeviceShareRepository) component.deviceShareRepositoryProvider.get();
               account.AccountManager2 accountManager = (account.AccountManager2) component.accountManagerProvider.get();
               app.sync.BuddyManager buddyManager = (app.sync.BuddyManager) component.buddyManagerProvider.get();
               provider = new app.detail.BuddyListViewModel(groupPeopleUseCase, accountStatus, buddyLauncher, shareRepository, accountManager, buddyManager);
               break;
            }
            // Case 10 takes its session config pair from binding186, the only read of that field,
            // and its decrypt service from fmmDecryptServiceProvider. From here on, the handle is
            // read straight from registry.savedStateHandle.
            case 10: {
               app.device.plugin.DecryptServiceImpl decryptService = (app.device.plugin.DecryptServiceImpl) component.fmmDecryptServiceProvider.get();
               app.devices2.DeviceSyncFlow deviceSyncFlow = (app.devices2.DeviceSyncFlow) component.deviceSyncFlowProvider.get();
               app.find.repository.SettingsRepository settingsRepository = (app.find.repository.SettingsRepository) component.settingsRepositoryProvider.get();
               account2.GetAccountId getAccountId = (account2.GetAccountId) component.getAccountIdProvider.get();
               app.location2.SessionConfigPair sessionConfigPair = (app.location2.SessionConfigPair) component.binding186.get();
               SavedStateHandle savedStateHandle = registry.savedStateHandle;
               provider = new app.e2ee.E2eeSetPinViewModel(decryptService, deviceSyncFlow, settingsRepository, getAccountId, sessionConfigPair, savedStateHandle);
               break;
            }
            // Case 11 builds app.e2ee.DeviceSettingsViewModel, not the app.allowdevice class of
            // the same simple name built in case 65. Two of its fourteen arguments are wrappers
            // made here around the registry component's find client provider.
            case 11: {
               app.find.repository.SettingsRepository settingsRepository = (app.find.repository.SettingsRepository) component.settingsRepositoryProvider.get();
               app.device.usecase.DeviceStateHolder deviceStateHolder = (app.device.usecase.DeviceStateHolder) component.deviceStateHolderProvider.get();
               app.tagsettings.ItemListLoader itemListLoader = (app.tagsettings.ItemListLoader) component.itemListUseCaseProvider.get();
               app.tagsettings.ClientHolder clientHolder = (app.tagsettings.ClientHolder) component.clientHolderProvider.get();
               app.devices2.DeviceRefreshTask deviceRefreshTask = (app.devices2.DeviceRefreshTask) component.deviceRefreshTaskProvider.get();
               app.tagsettings.GetItemDetailUseCase getItemDetailUseCase = (app.tagsettings.GetItemDetailUseCase) component.itemDetailUseCaseProvider.get();
               app.sharing3.D2dRepository d2dRepository = (app.sharing3.D2dRepository) component.d2dRepositoryProvider.get();
               app.devices2.DeviceFlowCombiner deviceFlowCombiner = (app.devices2.DeviceFlowCombiner) component.deviceFlowCombinerProvider.get();
               com.samsung.android.app.find.domain.usecase.settings.DeviceStateResolver deviceStateResolver = (com.samsung.android.app.find.domain.usecase.settings.DeviceStateResolver) component.deviceStateResolverProvider.get();
               // Both find client providers come from registry.appComponent rather than from the
               // local component, and each result goes into its own wrapper: the first into a new
               // DelegatingAdapter, the second into an ActivityBinding.
               app.history2.FindClientProvider findClientProvider = (app.history2.FindClientProvider) registry.appComponent.findClientProviderProvider.get();
               // Cases 3, 7, 8, 38, 49 and 56 take their adapter from
               // component.delegatingAdapter(). This case instead constructs one around the find
               // client provider, as cases 20 and 24 do around other values.
               app.adapter.DelegatingAdapter delegatingAdapter = new app.adapter.DelegatingAdapter(findClientProvider);
               app.history2.FindClientProvider findClientProvider2 = (app.history2.FindClientProvider) registry.appComponent.findClientProviderProvider.get();
               binding.ActivityBinding activityBinding = new binding.ActivityBinding(findClientProvider2);
               app.devices2.DeviceSyncFlow deviceSyncFlow = (app.devices2.DeviceSyncFlow) component.deviceSyncFlowProvider.get();
               com.samsung.android.app.find.domain.usecase.settings.DeviceIdUseCase deviceIdUseCase = (com.samsung.android.app.find.domain.usecase.settings.DeviceIdUseCase) component.getCurrentDeviceIdUseCaseProvider.get();
               app.device.plugin.FmmCurrentDeviceServiceImpl fmmCurrentDeviceService = (app.device.plugin.FmmCurrentDeviceServiceImpl) component.fmmCurrentDeviceServiceProvider.get();
               provider = new app.e2ee.DeviceSettingsViewModel(settingsRepository, deviceStateHolder, itemListLoader, clientHolder, deviceRefreshTask, getItemDetailUseCase, d2dRepository, deviceFlowCombiner, deviceStateResolver, delegatingAdapter, activityBinding, deviceSyncFlow, deviceIdUseCase, fmmCurrentDeviceService);
               break;
            }
            // Case 12 draws the ObtaZo fetcher from getFamilySharesUseCaseProvider and the syncer
            // from binding188. Cases 13, 14 and 44 read binding188 the same way, always cast to
            // ObtaZoSyncer.
            case 12: {
               app.family.ObtaZoFetcher obtaZoFetcher = (app.family.ObtaZoFetcher) component.getFamilySharesUseCaseProvider.get();
               ObtaZoSyncer obtaZoSyncer = (ObtaZoSyncer) component.binding188.get();
               account2.GetAccountId getAccountId = (account2.GetAccountId) component.getAccountIdProvider.get();
               app.find.people.GroupPeopleUseCase groupPeopleUseCase = (app.find.people.GroupPeopleUseCase) component.getSAPeopleListUseCaseProvider.get();
               app.family.UserRoleLoader userRoleLoader = (app.family.UserRoleLoader) component.userRoleLoaderProvider.get();
               provider = new app.obtazo.child.FamilyRoleViewModel(obtaZoFetcher, obtaZoSyncer, getAccountId, groupPeopleUseCase, userRoleLoader);
               break;
            }
            // Case 13 adds the ValueHolder, the buddy pair and the user id map repository to the
            // ObtaZo values, giving ObtaZoViewModel ten positional arguments.
            case 13: {
               ObtaZoSyncer obtaZoSyncer = (ObtaZoSyncer) component.binding188.get();
               account2.GetAccountId getAccountId = (account2.GetAccountId) component.getAccountIdProvider.get();
               com.samsung.android.app.find.domain.usecase.settings.UseOfLocationUrlUseCase useOfLocationUrlUseCase = (com.samsung.android.app.find.domain.usecase.settings.UseOfLocationUrlUseCase) component.useOfLocationUrlUseCaseProvider.get();
               app.account.AccountStatus accountStatus = (app.account.AccountStatus) component.accountStatusProvider.get();
               app.family.ObtaZoFetcher obtaZoFetcher = (app.family.ObtaZoFetcher) component.getFamilySharesUseCaseProvider.get();
               // binding189 is also read in cases 49, 58, 59 and 60, each time cast to
               // app.device4.ValueHolder.
               app.device4.ValueHolder valueHolder = (app.device4.ValueHolder) component.binding189.get();
               app.buddy.BuddyLauncher buddyLauncher = (app.buddy.BuddyLauncher) component.buddyLauncherProvider.get();
               UserIdMapRepository userIdMapRepository = (UserIdMapRepository) component.userIdMapRepositoryProvider.get();
               app.sync.BuddyManager buddyManager = (app.sync.BuddyManager) component.buddyManagerProvider.get();
               account.AccountManager2 accountManager = (account.AccountManager2) component.accountManagerProvider.get();
               provider = new app.obtazo.ui.ObtaZoViewModel(obtaZoSyncer, getAccountId, useOfLocationUrlUseCase, accountStatus, obtaZoFetcher, valueHolder, buddyLauncher, userIdMapRepository, buddyManager, accountManager);
               break;
            }
            // Case 14 passes a CoroutineScope from component.coroutineScope() as its fifth
            // argument. The same component method supplies the scope in cases 25, 57, 59 and 60.
            case 14: {
               app.family.StatusCombiner statusCombiner = (app.family.StatusCombiner) component.statusCombinerProvider.get();
               app.family.ObtaZoFetcher obtaZoFetcher = (app.family.ObtaZoFetcher) component.getFamilySharesUseCaseProvider.get();
               ObtaZoSyncer obtaZoSyncer = (ObtaZoSyncer) component.binding188.get();
               account2.GetAccountId getAccountId = (account2.GetAccountId) component.getAccountIdProvider.get();
               kotlinx.coroutines.CoroutineScope coroutineScope = component.coroutineScope();
               com.samsung.android.app.find.domain.usecase.settings.UseOfLocationUrlUseCase useOfLocationUrlUseCase = (com.samsung.android.app.find.domain.usecase.settings.UseOfLocationUrlUseCase) component.useOfLocationUrlUseCaseProvider.get();
               app.find.people.PeopleSyncUseCase peopleSyncUseCase = (app.find.people.PeopleSyncUseCase) component.getContactInfoUseCaseProvider.get();
               provider = new app.obtazo.child.ChildLocationSharingViewModel(statusCombiner, obtaZoFetcher, obtaZoSyncer, getAccountId, coroutineScope, useOfLocationUrlUseCase, peopleSyncUseCase);
               break;
            }
            // Case 15 fetches the geofencing repository twice and checks each result for null
            // separately. The first result is wrapped, together with the integer 6 and a
            // dispatcher, into TaskHelper; the second goes into MapCallbacks. Cases 26 and 47 take
            // a TaskHelper from component.taskHelper() instead.
            case 15: {
               app.sharing3.GeofenceClient geofencingRepository = (app.sharing3.GeofenceClient) component.geofencingRepositoryProvider.get();
               // provideDispatcher() is called twice in this case, and each result is used only by
               // the helper built right after it: this one by TaskHelper, the second one by
               // MapCallbacks.
               kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher = dispatch.DispatcherModule.provideDispatcher();
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(geofencingRepository, "geofencingRepository");
               tasks.TaskHelper taskHelper = new tasks.TaskHelper(6, geofencingRepository, coroutineDispatcher);
               account2.GetAccountId getAccountId = (account2.GetAccountId) component.getAccountIdProvider.get();
               address.AddressRepository addressRepository = (address.AddressRepository) component.addressRepositoryProvider.get();
               app.find.people.PeopleListUseCase peopleListUseCase = (app.find.people.PeopleListUseCase) component.peopleListUseCaseProvider.get();
               app.sharing3.GeofenceClient geofencingRepository2 = (app.sharing3.GeofenceClient) component.geofencingRepositoryProvider.get();
               // createGeofenceDispatchers(), nearbyRepository(), geofenceLocationHelper() and
               // taskScheduler() are component methods rather than provider fields;
               // geofenceLocationHelper() also feeds case 17.
               app.find.sharing.CoroutineDispatchers coroutineDispatchers = component.createGeofenceDispatchers();
               app.find.prefs.NearbyRepository nearbyRepository = component.nearbyRepository();
               app.data2.GeofenceLocationHelper syncHolder = component.geofenceLocationHelper();
               kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher2 = dispatch.DispatcherModule.provideDispatcher();
               work.TaskScheduler taskScheduler = component.taskScheduler();
               app.data.prefs.AppPreferencesDataSource2 appPreferencesDataSource = (app.data.prefs.AppPreferencesDataSource2) component.appPreferencesDataSourceProvider.get();
               // These checks run after all of MapCallbacks' inputs have been gathered. A null
               // repository or preferences source is therefore reported under its parameter name
               // just before the constructor call.
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(geofencingRepository2, "geofencingRepository");
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appPreferencesDataSource, "appPreferencesDataSource");
               map.MapCallbacks mapCallbacks = new map.MapCallbacks(geofencingRepository2, coroutineDispatchers, nearbyRepository, syncHolder, coroutineDispatcher2, taskScheduler, appPreferencesDataSource);
               SavedStateHandle savedStateHandle = registry.savedStateHandle;
               // GeofenceEditViewModel receives the TaskHelper first and the MapCallbacks fifth,
               // followed by the registry's saved state handle.
               provider = new geofence.GeofenceEditViewModel(taskHelper, getAccountId, addressRepository, peopleListUseCase, mapCallbacks, savedStateHandle);
               break;
            }
            // Case 16 passes the history list provider, typed as PeopleFlowProvider, and an
            // application Context. Case 19 reads the same provider into the same type.
            case 16: {
               app.history.PeopleFlowProvider peopleFlowProvider = (app.history.PeopleFlowProvider) component.getHistoryListUseCaseProvider.get();
               Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
               provider = new geofence.GeofenceIntroViewModel(peopleFlowProvider, context);
               break;
            }
            // Case 17 builds the app.geofencing GeofenceViewModel imported above from two separate
            // geofencing repository fetches, the location helper and the address repository.
            case 17: {
               app.sharing3.GeofenceClient geofencingRepository = (app.sharing3.GeofenceClient) component.geofencingRepositoryProvider.get();
               // Each of the two GeofencingRepository fetches in this case is checked before it is
               // used. The first goes to the view model itself and the second into
               // MultiTypeHandler.
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(geofencingRepository, "geofencingRepository");
               app.data2.GeofenceLocationHelper syncHolder = component.geofenceLocationHelper();
               app.sharing3.GeofenceClient geofencingRepository2 = (app.sharing3.GeofenceClient) component.geofencingRepositoryProvider.get();
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(geofencingRepository2, "geofencingRepository");
               // The integer 9 is this call site's value for MultiTypeHandler. Case 3 uses 15 and
               // case 20 uses 13 for the same class.
               app.location.MultiTypeHandler multiTypeHandler = new app.location.MultiTypeHandler(geofencingRepository2, 9);
               address.AddressRepository addressRepository = (address.AddressRepository) component.addressRepositoryProvider.get();
               provider = new GeofenceViewModel(geofencingRepository, syncHolder, multiTypeHandler, addressRepository);
               break;
            }
            // Case 18 reads the notify-time holder from shareRepositoryProvider and the device
            // owner repository from repDeviceRepositoryProvider. Both pairings of field and type
            // recur in cases 48 and 56.
            case 18: {
               app.sharing3.NotifyTimeRepositoryHolder notifyTimeRepositoryHolder = (app.sharing3.NotifyTimeRepositoryHolder) component.shareRepositoryProvider.get();
               app.sharing3.ObtaZoRepository obtaZoRepository = (app.sharing3.ObtaZoRepository) component.obtaZoRepositoryProvider.get();
               app.sharing3.DeviceOwnerRepository deviceOwnerRepository = (app.sharing3.DeviceOwnerRepository) component.repDeviceRepositoryProvider.get();
               app.sharing3.GeofenceClient geofencingRepository = (app.sharing3.GeofenceClient) component.geofencingRepositoryProvider.get();
               app.data.prefs.AppPreferencesDataSource2 appPreferencesDataSource = (app.data.prefs.AppPreferencesDataSource2) component.appPreferencesDataSourceProvider.get();
               UserIdMapRepository userIdMapRepository = (UserIdMapRepository) component.userIdMapRepositoryProvider.get();
               account2.GetAccountId getAccountId = (account2.GetAccountId) component.getAccountIdProvider.get();
               provider = new GeofencingViewModel(notifyTimeRepositoryHolder, obtaZoRepository, deviceOwnerRepository, geofencingRepository, appPreferencesDataSource, userIdMapRepository, getAccountId);
               break;
            }
            // Case 19 combines history, people sync, device sync, item list and history holder
            // values for DeviceHistoryViewModel. The people sync use case comes from
            // getContactInfoUseCaseProvider, as in cases 14, 44, 49, 56 and 61.
            case 19: {
               app.history.PeopleFlowProvider peopleFlowProvider = (app.history.PeopleFlowProvider) component.getHistoryListUseCaseProvider.get();
               app.find.people.PeopleSyncUseCase peopleSyncUseCase = (app.find.people.PeopleSyncUseCase) component.getContactInfoUseCaseProvider.get();
               app.devices2.DeviceSyncFlow deviceSyncFlow = (app.devices2.DeviceSyncFlow) component.deviceSyncFlowProvider.get();
               app.tagsettings.ItemListLoader itemListLoader = (app.tagsettings.ItemListLoader) component.itemListUseCaseProvider.get();
               app.history.HistoryHolder historyHolder = (app.history.HistoryHolder) component.historyHolderProvider.get();
               provider = new app.find.history.DeviceHistoryViewModel(peopleFlowProvider, peopleSyncUseCase, deviceSyncFlow, itemListLoader, historyHolder);
               break;
            }
            // Case 20 builds ItemListViewModel with sixteen arguments, four of which are helpers
            // made in place. A DelegatingAdapter and a MultiTypeHandler tagged 13 wrap two
            // separate fetches of the device share repository; a BindingHelper and a
            // MapSheetController wrap the registry component's find client provider.
            case 20: {
               app.find.repository.SettingsRepository settingsRepository = (app.find.repository.SettingsRepository) component.settingsRepositoryProvider.get();
               app.tagsettings.ContextHolder contextHolder = (app.tagsettings.ContextHolder) component.contextHolderProvider.get();
               app.tagsettings.GetItemConnectionStateUseCase getItemConnectionStateUseCase = (app.tagsettings.GetItemConnectionStateUseCase) component.itemConnectionUseCaseProvider.get();
               app.tagsettings.TimestampHolder timestampHolder = (app.tagsettings.TimestampHolder) component.timestampHolderProvider.get();
               app.tagsettings.StateHolder stateHolder = (app.tagsettings.StateHolder) component.stateHolderProvider.get();
               app.data.prefs.AppPreferencesDataSource2 appPreferencesDataSource = (app.data.prefs.AppPreferencesDataSource2) component.appPreferencesDataSourceProvider.get();
               app.sharing3.DeviceShareRepository deviceShareRepository = (app.sharing3.DeviceShareRepository) component.deviceShareRepositoryProvider.get();
               // Each fetch of the share repository is null-checked on its own before it is
               // wrapped. A null from the first fetch stops the case before the second fetch is
               // made.
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceShareRepository, "deviceShareRepository");
               app.adapter.DelegatingAdapter delegatingAdapter = new app.adapter.DelegatingAdapter(deviceShareRepository);
               app.sharing3.DeviceShareRepository deviceShareRepository2 = (app.sharing3.DeviceShareRepository) component.deviceShareRepositoryProvider.get();
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceShareRepository2, "deviceShareRepository");
               app.location.MultiTypeHandler multiTypeHandler = new app.location.MultiTypeHandler(deviceShareRepository2, 13);
               app.account.AccountStatus accountStatus = (app.account.AccountStatus) component.accountStatusProvider.get();
               app.location2.LocationDecryptor locationDecryptor = (app.location2.LocationDecryptor) component.locationDecryptorProvider.get();
               DecryptSource decryptSource = (DecryptSource) component.decryptSourceProvider.get();
               // The binding helper and the availability controller each draw the find client provider
               // from registry.component, while the other arguments come from the local component.
               app.history2.FindClientProvider findClientProvider = (app.history2.FindClientProvider) registry.appComponent.findClientProviderProvider.get();
               binding.BindingHelper bindingHelper = new binding.BindingHelper(findClientProvider);
               // The item list data store is read from itemListViewModel2Provider and passed under
               // the name itemListViewModel2, as the thirteenth argument.
               app.find.items.ItemListDataStore itemListViewModel2 = (app.find.items.ItemListDataStore) component.itemListViewModel2Provider.get();
               app.find.items.ItemLocationStore itemLocationStore = (app.find.items.ItemLocationStore) component.itemLocationStoreProvider.get();
               factory.ComponentFactory componentFactory = registry.createFactory();
               // Kept in a local so that the find client provider and the account status for the
               // MapSheetController come from one registry component.
               AppComponent registryComponent = registry.appComponent;
               app.history2.FindClientProvider findClientProvider2 = (app.history2.FindClientProvider) registryComponent.findClientProviderProvider.get();
               // The availability controller uses an AccountStatus from the registry's component. The
               // accountStatus argument above comes from the local component, so the two can
               // differ if the components differ.
               app.account.AccountStatus accountStatus2 = (app.account.AccountStatus) registryComponent.accountStatusProvider.get();
               // The MapSheetController is stored as itemStatusCombiner and is the last
               // constructor argument.
               app.ui.binding.MapSheetController itemStatusCombiner = new app.ui.binding.MapSheetController(findClientProvider2, accountStatus2);
               provider = new app.find.items.ItemListViewModel(settingsRepository, contextHolder, getItemConnectionStateUseCase, timestampHolder, stateHolder, appPreferencesDataSource, delegatingAdapter, multiTypeHandler, accountStatus, locationDecryptor, decryptSource, bindingHelper, itemListViewModel2, itemLocationStore, componentFactory, itemStatusCombiner);
               break;
            }
            // Case 21 passes two find client providers. The local component's goes to
            // ItemRingDialogViewModel directly, while the registry component's is first wrapped in
            // a BindingHelper.
            case 21: {
               app.history2.FindClientProvider findClientProvider = (app.history2.FindClientProvider) component.findClientProviderProvider.get();
               app.tagsettings.Placeholder placeholder = (app.tagsettings.Placeholder) component.placeholderProvider.get();
               app.history2.FindClientProvider findClientProvider2 = (app.history2.FindClientProvider) registry.appComponent.findClientProviderProvider.get();
               binding.BindingHelper bindingHelper = new binding.BindingHelper(findClientProvider2);
               provider = new app.find.items.ItemRingDialogViewModel(findClientProvider, placeholder, bindingHelper);
               break;
            }
            // Case 22 needs only the item connection state use case, the same provider that case
            // 20 reads.
            case 22: {
               app.tagsettings.GetItemConnectionStateUseCase getItemConnectionStateUseCase = (app.tagsettings.GetItemConnectionStateUseCase) component.itemConnectionUseCaseProvider.get();
               provider = new app.milebex.viewer.MileBexGuideViewModel(getItemConnectionStateUseCase);
               break;
            }
            // Case 23 uses the item detail use case, the lost mode sender and the account manager.
            // The sender is also read from the local component in case 24.
            case 23: {
               app.tagsettings.GetItemDetailUseCase getItemDetailUseCase = (app.tagsettings.GetItemDetailUseCase) component.itemDetailUseCaseProvider.get();
               app.tagsettings.LostModeSender lostModeSender = (app.tagsettings.LostModeSender) component.lostModeSenderProvider.get();
               account.AccountManager2 accountManager = (account.AccountManager2) component.accountManagerProvider.get();
               provider = new app.milebex.viewer.MileBexSetViewModel(getItemDetailUseCase, lostModeSender, accountManager);
               break;
            }
            // Case 24 takes its client holder from the registry component's
            // itemClientHolderProvider, a different field from the clientHolderProvider read in
            // case 11, and wraps it in a new DelegatingAdapter.
            case 24: {
               app.tagsettings.LostModeSender lostModeSender = (app.tagsettings.LostModeSender) component.lostModeSenderProvider.get();
               ClientHolder clientHolder = (ClientHolder) registry.appComponent.itemClientHolderProvider.get();
               app.adapter.DelegatingAdapter delegatingAdapter = new app.adapter.DelegatingAdapter(clientHolder);
               provider = new app.milebex.viewer.MileBexViewerViewModel(lostModeSender, delegatingAdapter);
               break;
            }
            // Case 25 casts the registry component's onboarding repository and hands it to the
            // one-argument MultiTypeHandler constructor. The scope comes from the local component.
            case 25: {
               app.location.MultiTypeHandler multiTypeHandler = new app.location.MultiTypeHandler((repository.OnboardingRepository) registry.appComponent.onboardingRepositoryProvider.get());
               kotlinx.coroutines.CoroutineScope coroutineScope = component.coroutineScope();
               provider = new syvotor.SyvoTorViewModel(multiTypeHandler, coroutineScope);
               break;
            }
            // Case 26 builds LeftBehindAlertMainViewModel from eleven values. Some use providers
            // whose names differ from their types: lbaStateUseCaseProvider yields the
            // LbaRepository and itemNameUseCaseProvider yields the LbaDeviceLister.
            case 26: {
               app.safeplace.AddressResolver addressResolver = (app.safeplace.AddressResolver) component.getSafePlaceUseCaseProvider.get();
               app.safeplace.LbaRepository lbaRepository = (app.safeplace.LbaRepository) component.lbaStateUseCaseProvider.get();
               app.safeplace.ToggleSafePlaceUseCase toggleSafePlaceUseCase = (app.safeplace.ToggleSafePlaceUseCase) component.toggleSafePlaceUseCaseProvider.get();
               app.safeplace.ToggleLbaUseCase toggleLbaUseCase = (app.safeplace.ToggleLbaUseCase) component.toggleLbaUseCaseProvider.get();
               app.devices2.DeviceSyncFlow deviceSyncFlow = (app.devices2.DeviceSyncFlow) component.deviceSyncFlowProvider.get();
               app.tagsettings.LbaDeviceLister lbaDeviceLister = (app.tagsettings.LbaDeviceLister) component.itemNameUseCaseProvider.get();
               app.tagsettings.SetItemLbaOnOffUseCase setItemLbaOnOffUseCase = (app.tagsettings.SetItemLbaOnOffUseCase) component.setItemLbaOnOffUseCaseProvider.get();
               app.devices2.GetDeviceHashIdUseCase getDeviceHashIdUseCase = (app.devices2.GetDeviceHashIdUseCase) component.getDeviceHashIdUseCaseProvider.get();
               tasks.TaskHelper taskHelper = component.taskHelper();
               app.devices2.CurrentDeviceUseCase currentDeviceUseCase = (app.devices2.CurrentDeviceUseCase) component.currentDeviceUseCaseProvider.get();
               SavedStateHandle savedStateHandle = registry.savedStateHandle;
               provider = new app.find.lba.LeftBehindAlertMainViewModel(addressResolver, lbaRepository, toggleSafePlaceUseCase, toggleLbaUseCase, deviceSyncFlow, lbaDeviceLister, setItemLbaOnOffUseCase, getDeviceHashIdUseCase, taskHelper, currentDeviceUseCase, savedStateHandle);
               break;
            }
            // Case 27 passes only the preferences source. AppPreferencesViewModel has no import
            // here, so it resolves from the app.di3 package, like ProviderRegistry, AppComponent
            // and the three factory types.
            case 27: {
               app.data.prefs.AppPreferencesDataSource2 appPreferencesDataSource = (app.data.prefs.AppPreferencesDataSource2) component.appPreferencesDataSourceProvider.get();
               provider = new AppPreferencesViewModel(appPreferencesDataSource);
               break;
            }
            // Case 28 assigns LocationHistoryIntroState, which must therefore extend ViewModel for
            // the assignment to compile.
            case 28: {
               app.data.prefs.AppPreferencesDataSource2 appPreferencesDataSource = (app.data.prefs.AppPreferencesDataSource2) component.appPreferencesDataSourceProvider.get();
               provider = new app.locationhistory.LocationHistoryIntroState(appPreferencesDataSource);
               break;
            }
            // Case 29 builds LocationHistoryMapViewModel from the Application plus the marker
            // bitmaps and the map initializer. Cases 38 and 39 read the same two map providers.
            case 29: {
               // The Application is derived from the context held by
               // component.applicationContextModule. Cases 39 and 62 derive it the same way.
               Application application = dagger.hilt.android.internal.Contexts.getApplication(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
               app.map3.MarkerBitmaps markerBitmaps = (app.map3.MarkerBitmaps) component.markerBitmapsProvider.get();
               app.map.MapInitializer mapInitializer = (app.map.MapInitializer) component.mapInitializerProvider.get();
               provider = new app.locationhistory.LocationHistoryMapViewModel(application, markerBitmaps, mapInitializer);
               break;
            }
            // Case 30 takes the history client typed as ItemHistoryRepositoryImpl and a find
            // client provider from the local component. It shares the decrypt locations use case
            // with case 8.
            case 30: {
               app.item.ItemHistoryRepositoryImpl historyClient = (app.item.ItemHistoryRepositoryImpl) component.historyClientProvider.get();
               app.history2.FindClientProvider findClientProvider = (app.history2.FindClientProvider) component.findClientProviderProvider.get();
               account.AccountManager2 accountManager = (account.AccountManager2) component.accountManagerProvider.get();
               app.location2.DecryptLocationsUseCase decryptLocationsUseCase = (app.location2.DecryptLocationsUseCase) component.decryptLocationsUseCaseProvider.get();
               provider = new LocationHistoryViewModel(historyClient, findClientProvider, accountManager, decryptLocationsUseCase);
               break;
            }
            // Cases 31 and 32 share the lock mode handler with case 7. Each of them passes the
            // registry's saved state handle as its last argument.
            case 31: {
               device.state.LockModeHandler lockModeHandler = (device.state.LockModeHandler) component.lockModeHandlerProvider.get();
               SavedStateHandle savedStateHandle = registry.savedStateHandle;
               provider = new app.devicedetail.PinEditViewModel(lockModeHandler, savedStateHandle);
               break;
            }
            // Case 32 places the device detail repository first, ahead of the lock handler and the
            // handle.
            case 32: {
               app.sharing3.DeviceDetailRepository deviceDetailRepository = (app.sharing3.DeviceDetailRepository) component.detailRepositoryProvider.get();
               device.state.LockModeHandler lockModeHandler = (device.state.LockModeHandler) component.lockModeHandlerProvider.get();
               SavedStateHandle savedStateHandle = registry.savedStateHandle;
               provider = new LockModeViewModel(deviceDetailRepository, lockModeHandler, savedStateHandle);
               break;
            }
            // Case 33 builds the app.devicedetail DeviceDetailViewModel imported above, taking
            // only the detail repository and the handle.
            case 33: {
               app.sharing3.DeviceDetailRepository deviceDetailRepository = (app.sharing3.DeviceDetailRepository) component.detailRepositoryProvider.get();
               SavedStateHandle savedStateHandle = registry.savedStateHandle;
               provider = new DeviceDetailViewModel(deviceDetailRepository, savedStateHandle);
               break;
            }
            // Case 34 takes the lost mode handler from lostModeStateHandlerProvider, the same
            // provider case 7 reads.
            case 34: {
               account.AccountManager2 accountManager = (account.AccountManager2) component.accountManagerProvider.get();
               device.state.LostModeHandler lostModeStateHandler = (device.state.LostModeHandler) component.lostModeStateHandlerProvider.get();
               SavedStateHandle savedStateHandle = registry.savedStateHandle;
               provider = new LostModeViewModel(accountManager, lostModeStateHandler, savedStateHandle);
               break;
            }
            // Case 35 builds MainViewModel with twenty-one arguments; only cases 7, 8 and 49 pass
            // more. One of them, the notification permission handler, is assembled here from the
            // notification manager and the main dispatcher.
            case 35: {
               app.sharing3.DeviceRepository deviceRepository = (app.sharing3.DeviceRepository) component.deviceRepositoryProvider.get();
               app.tagsettings.ItemListLoader itemListLoader = (app.tagsettings.ItemListLoader) component.itemListUseCaseProvider.get();
               app.family.ShareSourceHolder shareSourceHolder = (app.family.ShareSourceHolder) component.shareSourceHolderProvider.get();
               com.samsung.android.app.find.domain.usecase.settings.DeviceStatusUseCase deviceStatusUseCase = (com.samsung.android.app.find.domain.usecase.settings.DeviceStatusUseCase) component.deviceStatusUseCaseProvider.get();
               com.samsung.android.app.find.domain.usecase.settings.DeviceIdUseCase deviceIdUseCase = (com.samsung.android.app.find.domain.usecase.settings.DeviceIdUseCase) component.getCurrentDeviceIdUseCaseProvider.get();
               app.devices2.DeviceRefreshTask deviceRefreshTask = (app.devices2.DeviceRefreshTask) component.deviceRefreshTaskProvider.get();
               app.family.KidDeviceIdsLoader kidDeviceIdsLoader = (app.family.KidDeviceIdsLoader) component.kidDeviceIdsLoaderProvider.get();
               app.updatecheck.GalaxyStoreUpdateChecker galaxyStoreUpdateChecker = (app.updatecheck.GalaxyStoreUpdateChecker) component.galaxyStoreUpdateCheckerProvider.get();
               app.data.prefs.AppPreferencesDataSource2 appPreferencesDataSource = (app.data.prefs.AppPreferencesDataSource2) component.appPreferencesDataSourceProvider.get();
               app.find.people.RoleSyncRepository roleSyncRepository = (app.find.people.RoleSyncRepository) component.roleSyncRepositoryProvider.get();
               // taskScheduler() is a component method, also called in case 15 for MapCallbacks.
               work.TaskScheduler taskScheduler = component.taskScheduler();
               app.find.notification.FindNotificationManager findNotificationManager = (app.find.notification.FindNotificationManager) component.findNotificationManagerProvider.get();
               // The default dispatcher is read here but not used.
               kotlinx.coroutines.CoroutineDispatcher defaultScheduler = kotlinx.coroutines.Dispatchers.getDefault();
               // The main dispatcher is read directly from kotlinx's MainDispatcherLoader rather
               // than through a provider. Dagger's checkNotNullFromProvides then fails fast if it
               // is null.
               CoroutineDispatcher mainDispatcher = kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher;
               dagger.internal.Preconditions.checkNotNullFromProvides(mainDispatcher);
               // The notification manager is checked as well, so the handler is constructed only
               // when both of its inputs are non-null.
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(findNotificationManager, "findNotificationManager");
               helpers.NotificationPermissionCheckHandler notificationPermissionCheckHandler = new helpers.NotificationPermissionCheckHandler(findNotificationManager, mainDispatcher);
               app.geofence.GeofencingFetchUseCase geofencingFetchUseCase = (app.geofence.GeofencingFetchUseCase) component.geofencingFetchUseCaseProvider.get();
               app.safeplace.PlaceLoader placeLoader = (app.safeplace.PlaceLoader) component.placeLoaderProvider.get();
               app.safeplace.SetSafePlaceRecommendationUseCase setSafePlaceRecommendationUseCase = (app.safeplace.SetSafePlaceRecommendationUseCase) component.setSafePlaceRecommendationUseCaseProvider.get();
               app.safeplace.SetSafePlaceRecommendationNotified setSafePlaceRecommendationNotifiedUseCase = (app.safeplace.SetSafePlaceRecommendationNotified) component.setSafePlaceRecommendationNotifiedUseCaseProvider.get();
               app.device.plugin.FmmCurrentDeviceServiceImpl fmmCurrentDeviceService = (app.device.plugin.FmmCurrentDeviceServiceImpl) component.fmmCurrentDeviceServiceProvider.get();
               app.sharing3.D2dRepository d2dRepository = (app.sharing3.D2dRepository) component.d2dRepositoryProvider.get();
               account.AccountManager2 accountManager = (account.AccountManager2) component.accountManagerProvider.get();
               app.find.repository.SettingsRepository settingsRepository = (app.find.repository.SettingsRepository) component.settingsRepositoryProvider.get();
               // The notice repository comes from binding218, cast to NoticeRepositoryImpl; case
               // 43 reads the same field.
               NoticeRepositoryImpl noticeRepository = (NoticeRepositoryImpl) component.binding218.get();
               provider = new MainViewModel(deviceRepository, itemListLoader, shareSourceHolder, deviceStatusUseCase, deviceIdUseCase, deviceRefreshTask, kidDeviceIdsLoader, galaxyStoreUpdateChecker, appPreferencesDataSource, roleSyncRepository, taskScheduler, notificationPermissionCheckHandler, geofencingFetchUseCase, placeLoader, setSafePlaceRecommendationUseCase, setSafePlaceRecommendationNotifiedUseCase, fmmCurrentDeviceService, d2dRepository, accountManager, settingsRepository, noticeRepository);
               break;
            }
            // Case 36 assembles ManageDataViewModel from the device, manage-data and PKI
            // repositories, plus preferences, the item list loader, the item repository holder and
            // the refresh task.
            case 36: {
               app.sharing3.DeviceRepository deviceRepository = (app.sharing3.DeviceRepository) component.deviceRepositoryProvider.get();
               app.sharing3.ManageDataRepository manageDataRepository = (app.sharing3.ManageDataRepository) component.manageDeviceRepositoryProvider.get();
               app.sharing3.PkiRepository pkiRepository = (app.sharing3.PkiRepository) component.pkiRepositoryProvider.get();
               app.data.prefs.AppPreferencesDataSource2 appPreferencesDataSource = (app.data.prefs.AppPreferencesDataSource2) component.appPreferencesDataSourceProvider.get();
               app.tagsettings.ItemListLoader itemListLoader = (app.tagsettings.ItemListLoader) component.itemListUseCaseProvider.get();
               // This case uses itemRepositoryHolderProvider. Cases 2, 47, 67 and 68 take the
               // remote-consent repository (weltaTroRepositoryProvider) at that place.
               app.tagsettings.RepositoryHolder repositoryHolder = (app.tagsettings.RepositoryHolder) component.itemRepositoryHolderProvider.get();
               app.devices2.DeviceRefreshTask deviceRefreshTask = (app.devices2.DeviceRefreshTask) component.deviceRefreshTaskProvider.get();
               provider = new app.devices.manage.ManageDataViewModel(deviceRepository, manageDataRepository, pkiRepository, appPreferencesDataSource, itemListLoader, repositoryHolder, deviceRefreshTask);
               break;
            }
            // Case 37 passes the people data holder from managePeopleUseCaseProvider and the
            // people list use case, which cases 15 and 49 also read.
            case 37: {
               app.find.people.PeopleDataHolder managePeopleUseCase = (app.find.people.PeopleDataHolder) component.managePeopleUseCaseProvider.get();
               app.find.people.PeopleListUseCase peopleListUseCase = (app.find.people.PeopleListUseCase) component.peopleListUseCaseProvider.get();
               provider = new app.devices.manage.ManagePeopleViewModel(managePeopleUseCase, peopleListUseCase);
               break;
            }
            // Case 38 fetches the location service twice. The first result is null-checked and
            // wrapped in a BindingHelper with 11; the second is passed to MapSearchViewModel
            // directly as its thirteenth argument.
            case 38: {
               SavedStateHandle savedStateHandle = registry.savedStateHandle;
               Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
               app.safeplace.AddSafePlaceUseCase addSafePlaceUseCase = (app.safeplace.AddSafePlaceUseCase) component.addSafePlaceUseCaseProvider.get();
               app.safeplace.ModifySafePlaceUseCase modifySafePlaceUseCase = (app.safeplace.ModifySafePlaceUseCase) component.modifySafePlaceUseCaseProvider.get();
               app.adapter.DelegatingAdapter delegatingAdapter = component.delegatingAdapter();
               address.AddressRepository addressRepository = (address.AddressRepository) component.addressRepositoryProvider.get();
               app.data.prefs.AppPreferencesDataSource2 appPreferencesDataSource = (app.data.prefs.AppPreferencesDataSource2) component.appPreferencesDataSourceProvider.get();
               app.geo.serialization.FindLocationServiceImpl findLocationService = (app.geo.serialization.FindLocationServiceImpl) component.findLocationServiceProvider.get();
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(findLocationService, "locationService");
               binding.BindingHelper bindingHelper = new binding.BindingHelper(findLocationService, 11);
               app.map.MapInitializer mapInitializer = (app.map.MapInitializer) component.mapInitializerProvider.get();
               account.AccountManager2 accountManager = (account.AccountManager2) component.accountManagerProvider.get();
               app.map3.MarkerBitmaps markerBitmaps = (app.map3.MarkerBitmaps) component.markerBitmapsProvider.get();
               // Here the geofencing service is cast to app.geofence3.GeofenceClient, while case
               // 49 casts the same provider's result to app.geofence3.GeofencingServiceImpl.
               app.geofence3.GeofenceClient geofencingService = (app.geofence3.GeofenceClient) component.geofencingServiceProvider.get();
               app.geo.serialization.FindLocationServiceImpl findLocationService2 = (app.geo.serialization.FindLocationServiceImpl) component.findLocationServiceProvider.get();
               kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher = dispatch.DispatcherModule.provideDispatcher();
               provider = new app.find.search.MapSearchViewModel(savedStateHandle, context, addSafePlaceUseCase, modifySafePlaceUseCase, delegatingAdapter, addressRepository, appPreferencesDataSource, bindingHelper, mapInitializer, accountManager, markerBitmaps, geofencingService, findLocationService2, coroutineDispatcher);
               break;
            }
            // Case 39 fetches the SpcRepository and the account manager inline inside the
            // constructor call. Java evaluates arguments left to right, so both are requested
            // after the map initializer.
            case 39: {
               Application application = dagger.hilt.android.internal.Contexts.getApplication(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
               app.data.prefs.AppPreferencesDataSource2 appPreferencesDataSource = (app.data.prefs.AppPreferencesDataSource2) component.appPreferencesDataSourceProvider.get();
               app.map3.MarkerBitmaps markerBitmaps = (app.map3.MarkerBitmaps) component.markerBitmapsProvider.get();
               app.map.MapInitializer mapInitializer = (app.map.MapInitializer) component.mapInitializerProvider.get();
               provider = new MapViewModel(application, appPreferencesDataSource, markerBitmaps, mapInitializer, (SpcRepository) component.spcRepositoryProvider.get(), (account.AccountManager2) component.accountManagerProvider.get());
               break;
            }
            // Case 40 casts the preferences provider to AppPreferencesDataSource, as case 46 does,
            // whereas the other cases cast it to AppPreferencesDataSource2.
            case 40: {
               app.data.prefs.AppPreferencesDataSource appPreferencesDataSource = (app.data.prefs.AppPreferencesDataSource) component.appPreferencesDataSourceProvider.get();
               account.AccountManager2 accountManager = (account.AccountManager2) component.accountManagerProvider.get();
               provider = new onboarding.OnboardingViewModel(appPreferencesDataSource, accountManager);
               break;
            }
            // Cases 41 and 42 pass the same two values, the settings repository and then the
            // account holder, to two different navigation view models.
            case 41: {
               app.find.repository.SettingsRepository settingsRepository = (app.find.repository.SettingsRepository) component.settingsRepositoryProvider.get();
               app.account.AccountHolder accountHolder = (app.account.AccountHolder) component.accountHolderProvider.get();
               provider = new app.navigation2.NavigationAppViewModel(settingsRepository, accountHolder);
               break;
            }
            case 42: {
               app.find.repository.SettingsRepository settingsRepository = (app.find.repository.SettingsRepository) component.settingsRepositoryProvider.get();
               app.account.AccountHolder accountHolder = (app.account.AccountHolder) component.accountHolderProvider.get();
               provider = new app.navigation.selector.NavigationAppSelectorViewModel(settingsRepository, accountHolder);
               break;
            }
            // Case 43 needs only the notice repository from binding218, the field case 35 also
            // reads.
            case 43: {
               NoticeRepositoryImpl noticeRepository = (NoticeRepositoryImpl) component.binding218.get();
               provider = new app.notices.NoticesViewModel(noticeRepository);
               break;
            }
            // Case 44 passes eleven values to NotificationsViewModel, ending with the registry's
            // saved state handle. ShareUseCases comes from binding63, which case 49 also reads.
            case 44: {
               app.share.ShareNotificationMapper shareNotificationMapper = (app.share.ShareNotificationMapper) component.shareNotificationMapperProvider.get();
               app.sharing.ShareUseCases shareUseCases = (app.sharing.ShareUseCases) component.binding63.get();
               app.sharing3.NotifyTimeRepositoryHolder notifyTimeRepositoryHolder = (app.sharing3.NotifyTimeRepositoryHolder) component.shareRepositoryProvider.get();
               ObtaZoSyncer obtaZoSyncer = (ObtaZoSyncer) component.binding188.get();
               account2.GetAccountId getAccountId = (account2.GetAccountId) component.getAccountIdProvider.get();
               app.find.people.PeopleSyncUseCase peopleSyncUseCase = (app.find.people.PeopleSyncUseCase) component.getContactInfoUseCaseProvider.get();
               app.data.prefs.AppPreferencesDataSource2 appPreferencesDataSource = (app.data.prefs.AppPreferencesDataSource2) component.appPreferencesDataSourceProvider.get();
               app.sync.BuddyManager buddyManager = (app.sync.BuddyManager) component.buddyManagerProvider.get();
               UserIdMapRepository userIdMapRepository = (UserIdMapRepository) component.userIdMapRepositoryProvider.get();
               app.find.notification.FindNotificationManager findNotificationManager = (app.find.notification.FindNotificationManager) component.findNotificationManagerProvider.get();
               SavedStateHandle savedStateHandle = registry.savedStateHandle;
               provider = new ui.notifications.NotificationsViewModel(shareNotificationMapper, shareUseCases, notifyTimeRepositoryHolder, obtaZoSyncer, getAccountId, peopleSyncUseCase, appPreferencesDataSource, buddyManager, userIdMapRepository, findNotificationManager, savedStateHandle);
               break;
            }
            // Case 45 wraps only the preferences source, typed AppPreferencesDataSource2.
            case 45: {
               app.data.prefs.AppPreferencesDataSource2 appPreferencesDataSource = (app.data.prefs.AppPreferencesDataSource2) component.appPreferencesDataSourceProvider.get();
               provider = new app.notifytime.NotifyTimeViewModel(appPreferencesDataSource);
               break;
            }
            // Case 46 builds app.find.home.DeviceViewModel from the D2d repository, the
            // current-device service, the preferences source and the account manager.
            case 46: {
               app.sharing3.D2dRepository d2dRepository = (app.sharing3.D2dRepository) component.d2dRepositoryProvider.get();
               app.device.plugin.FmmCurrentDeviceServiceImpl fmmCurrentDeviceService = (app.device.plugin.FmmCurrentDeviceServiceImpl) component.fmmCurrentDeviceServiceProvider.get();
               app.data.prefs.AppPreferencesDataSource appPreferencesDataSource = (app.data.prefs.AppPreferencesDataSource) component.appPreferencesDataSourceProvider.get();
               account.AccountManager2 accountManager = (account.AccountManager2) component.accountManagerProvider.get();
               provider = new app.find.home.DeviceViewModel(d2dRepository, fmmCurrentDeviceService, appPreferencesDataSource, accountManager);
               break;
            }
            // Case 47 reads AccountProvider from accountSignInStateProvider, its only use, and
            // TaskHelper from component.taskHelper(), which case 26 also uses.
            case 47: {
               account.AccountManager2 accountManager = (account.AccountManager2) component.accountManagerProvider.get();
               app.account.AccountProvider accountProvider = (app.account.AccountProvider) component.accountSignInStateProvider.get();
               app.sharing3.WeltaTroRepository repositoryHolder = (app.sharing3.WeltaTroRepository) component.weltaTroRepositoryProvider.get();
               app.data.prefs.AppPreferencesDataSource2 appPreferencesDataSource = (app.data.prefs.AppPreferencesDataSource2) component.appPreferencesDataSourceProvider.get();
               app.jaldaza.JaldaZaManager jaldaZaManager = (app.jaldaza.JaldaZaManager) component.jaldaZaManagerProvider.get();
               tasks.TaskHelper taskHelper = component.taskHelper();
               provider = new app.find.home.ParentAgreementViewModel(accountManager, accountProvider, repositoryHolder, appPreferencesDataSource, jaldaZaManager, taskHelper);
               break;
            }
            // Case 48 gives PeopleDetailViewModel fifteen values; the saved state handle and the
            // application Context are the last two.
            case 48: {
               account2.GetAccountId getAccountId = (account2.GetAccountId) component.getAccountIdProvider.get();
               app.find.people.GroupPeopleUseCase groupPeopleUseCase = (app.find.people.GroupPeopleUseCase) component.getSAPeopleListUseCaseProvider.get();
               account.AccountManager2 permissionDialogController = component.permissionDialogController();
               app.sync.BuddyManager buddyManager = (app.sync.BuddyManager) component.buddyManagerProvider.get();
               LocationRepository locationRepository = (LocationRepository) component.locationRepositoryProvider.get();
               app.sharing3.PeopleRepository peopleRepository = (app.sharing3.PeopleRepository) component.peopleRepositoryProvider.get();
               app.sharing3.NotifyTimeRepositoryHolder notifyTimeRepositoryHolder = (app.sharing3.NotifyTimeRepositoryHolder) component.shareRepositoryProvider.get();
               UserIdMapRepository userIdMapRepository = (UserIdMapRepository) component.userIdMapRepositoryProvider.get();
               app.sharing3.ObtaZoRepository obtaZoRepository = (app.sharing3.ObtaZoRepository) component.obtaZoRepositoryProvider.get();
               app.sharing3.GroupRepository groupRepository = (app.sharing3.GroupRepository) component.saGroupRepositoryProvider.get();
               app.sharing3.DeviceOwnerRepository deviceOwnerRepository = (app.sharing3.DeviceOwnerRepository) component.repDeviceRepositoryProvider.get();
               app.sharing3.PresenceRepository presenceRepository = (app.sharing3.PresenceRepository) component.presenceRepositoryProvider.get();
               RequestLocationUseCase requestLocationUseCase = (RequestLocationUseCase) component.requestLocationUseCase.get();
               SavedStateHandle savedStateHandle = registry.savedStateHandle;
               Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
               provider = new PeopleDetailViewModel(getAccountId, groupPeopleUseCase, permissionDialogController, buddyManager, locationRepository, peopleRepository, notifyTimeRepositoryHolder, userIdMapRepository, obtaZoRepository, groupRepository, deviceOwnerRepository, presenceRepository, requestLocationUseCase, savedStateHandle, context);
               break;
            }
            // Case 49 builds PeopleListViewModel from twenty-four values. Three come from
            // component methods rather than provider fields: getRepLocationUseCase(),
            // delegatingAdapter() and permissionDialogController(). One, an ActivityBinding, is
            // made here.
            case 49: {
               app.find.people.PeopleListUseCase peopleListUseCase = (app.find.people.PeopleListUseCase) component.peopleListUseCaseProvider.get();
               app.sharing3.NotifyTimeRepositoryHolder notifyTimeRepositoryHolder = (app.sharing3.NotifyTimeRepositoryHolder) component.shareRepositoryProvider.get();
               app.sharing.ShareUseCases shareUseCases = (app.sharing.ShareUseCases) component.binding63.get();
               app.family.ShareSourceHolder shareSourceHolder = (app.family.ShareSourceHolder) component.shareSourceHolderProvider.get();
               app.location2.GetRepLocationUseCase getRepLocationUseCase = component.getRepLocationUseCase();
               app.device3.DevicePresenceResolver devicePresenceResolver = (app.device3.DevicePresenceResolver) component.getPresenceUseCaseProvider.get();
               LocationRepository locationRepository = (LocationRepository) component.locationRepositoryProvider.get();
               app.data.prefs.AppPreferencesDataSource2 appPreferencesDataSource = (app.data.prefs.AppPreferencesDataSource2) component.appPreferencesDataSourceProvider.get();
               app.device4.ValueHolder valueHolder = (app.device4.ValueHolder) component.binding189.get();
               com.samsung.android.app.find.domain.usecase.settings.DeviceIdUseCase deviceIdUseCase = (com.samsung.android.app.find.domain.usecase.settings.DeviceIdUseCase) component.getCurrentDeviceIdUseCaseProvider.get();
               app.find.people.GroupPeopleUseCase groupPeopleUseCase = (app.find.people.GroupPeopleUseCase) component.getSAPeopleListUseCaseProvider.get();
               app.account.AccountHolder accountHolder = (app.account.AccountHolder) component.accountHolderProvider.get();
               app.find.people.PairFlowCombiner peopleUpdateUseCase = (app.find.people.PairFlowCombiner) component.peopleUpdateUseCaseProvider.get();
               app.sync.BuddyManager buddyManager = (app.sync.BuddyManager) component.buddyManagerProvider.get();
               app.find.people.PeopleSyncUseCase peopleSyncUseCase = (app.find.people.PeopleSyncUseCase) component.getContactInfoUseCaseProvider.get();
               UserIdMapRepository userIdMapRepository = (UserIdMapRepository) component.userIdMapRepositoryProvider.get();
               app.find.repository.SettingsRepository settingsRepository = (app.find.repository.SettingsRepository) component.settingsRepositoryProvider.get();
               app.find.people.ResultCombiner resultCombiner = (app.find.people.ResultCombiner) component.resultCombinerProvider.get();
               account2.GetAccountId getAccountId = (account2.GetAccountId) component.getAccountIdProvider.get();
               app.adapter.DelegatingAdapter delegatingAdapter = component.delegatingAdapter();
               app.account.AccountStatus accountStatus = (app.account.AccountStatus) component.accountStatusProvider.get();
               app.geofence3.GeofencingServiceImpl geofencingService = (app.geofence3.GeofencingServiceImpl) component.geofencingServiceProvider.get();
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(geofencingService, "geofencingService");
               // ActivityBinding takes the geofencing service and 10 here, whereas case 11 uses a
               // one-argument constructor with a find client provider.
               binding.ActivityBinding activityBinding = new binding.ActivityBinding(geofencingService, 10);
               account.AccountManager2 permissionDialogController = component.permissionDialogController();
               app.find.notification.FindNotificationManager findNotificationManager = (app.find.notification.FindNotificationManager) component.findNotificationManagerProvider.get();
               provider = new app.find.coroutine3.PeopleListViewModel(peopleListUseCase, notifyTimeRepositoryHolder, shareUseCases, shareSourceHolder, getRepLocationUseCase, devicePresenceResolver, locationRepository, appPreferencesDataSource, valueHolder, deviceIdUseCase, groupPeopleUseCase, accountHolder, peopleUpdateUseCase, buddyManager, peopleSyncUseCase, userIdMapRepository, settingsRepository, resultCombiner, getAccountId, delegatingAdapter, accountStatus, activityBinding, permissionDialogController, findNotificationManager);
               break;
            }
            // Case 50 builds app.fragment.PeopleSharingViewModel, not the app.consent class of the
            // same name built in case 60. Its two sharing controllers come from
            // stopPeopleSharingUseCaseProvider and finishPeopleSharingUseCaseProvider.
            case 50: {
               app.sharing.PeopleShareController peopleShareController = (app.sharing.PeopleShareController) component.stopPeopleSharingUseCaseProvider.get();
               app.sharing.ShareSyncController shareSyncController = (app.sharing.ShareSyncController) component.finishPeopleSharingUseCaseProvider.get();
               UserIdMapRepository userIdMapRepository = (UserIdMapRepository) component.userIdMapRepositoryProvider.get();
               account2.GetAccountId getAccountId = (account2.GetAccountId) component.getAccountIdProvider.get();
               app.sharing3.NotifyTimeRepositoryHolder notifyTimeRepositoryHolder = (app.sharing3.NotifyTimeRepositoryHolder) component.shareRepositoryProvider.get();
               app.account.AccountStatus accountStatus = (app.account.AccountStatus) component.accountStatusProvider.get();
               SavedStateHandle savedStateHandle = registry.savedStateHandle;
               provider = new app.fragment.PeopleSharingViewModel(peopleShareController, shareSyncController, userIdMapRepository, getAccountId, notifyTimeRepositoryHolder, accountStatus, savedStateHandle);
               break;
            }
            // Case 51 passes the account manager, the preferences source and the current-device
            // service to PermissionNotifyViewModel.
            case 51: {
               account.AccountManager2 accountManager = (account.AccountManager2) component.accountManagerProvider.get();
               app.data.prefs.AppPreferencesDataSource2 appPreferencesDataSource = (app.data.prefs.AppPreferencesDataSource2) component.appPreferencesDataSourceProvider.get();
               app.device.plugin.FmmCurrentDeviceServiceImpl fmmCurrentDeviceService = (app.device.plugin.FmmCurrentDeviceServiceImpl) component.fmmCurrentDeviceServiceProvider.get();
               provider = new PermissionNotifyViewModel(accountManager, appPreferencesDataSource, fmmCurrentDeviceService);
               break;
            }
            // Case 52 passes the detail repository, held as removeDeviceUseCase, first, then the
            // handle, then the device repository.
            case 52: {
               app.sharing3.DeviceDetailRepository removeDeviceUseCase = (app.sharing3.DeviceDetailRepository) component.detailRepositoryProvider.get();
               SavedStateHandle savedStateHandle = registry.savedStateHandle;
               app.sharing3.DeviceRepository deviceRepository = (app.sharing3.DeviceRepository) component.deviceRepositoryProvider.get();
               provider = new RemoveDeviceViewModel(removeDeviceUseCase, savedStateHandle, deviceRepository);
               break;
            }
            // Case 53 builds ReorderDeviceViewModel from the device repository, the group people
            // use case, the manage-data repository and preferences.
            case 53: {
               app.sharing3.DeviceRepository deviceRepository = (app.sharing3.DeviceRepository) component.deviceRepositoryProvider.get();
               app.find.people.GroupPeopleUseCase groupPeopleUseCase = (app.find.people.GroupPeopleUseCase) component.getSAPeopleListUseCaseProvider.get();
               app.sharing3.ManageDataRepository manageDataRepository = (app.sharing3.ManageDataRepository) component.manageDeviceRepositoryProvider.get();
               app.data.prefs.AppPreferencesDataSource2 appPreferencesDataSource = (app.data.prefs.AppPreferencesDataSource2) component.appPreferencesDataSourceProvider.get();
               provider = new ReorderDeviceViewModel(deviceRepository, groupPeopleUseCase, manageDataRepository, appPreferencesDataSource);
               break;
            }
            // Case 54 wraps the registry component's Marker in a new MarkerHelper for
            // ReorderItemViewModel. The other two values come from the local component.
            case 54: {
               app.tagsettings.ItemListLoader itemListLoader = (app.tagsettings.ItemListLoader) component.itemListUseCaseProvider.get();
               app.find.people.GroupPeopleUseCase groupPeopleUseCase = (app.find.people.GroupPeopleUseCase) component.getSAPeopleListUseCaseProvider.get();
               app.sharing3.Marker markerHolder = (app.sharing3.Marker) registry.appComponent.markerProvider.get();
               markers.MarkerHelper markerHelper = new markers.MarkerHelper(markerHolder);
               provider = new app.devices.manage.ReorderItemViewModel(itemListLoader, groupPeopleUseCase, markerHelper);
               break;
            }
            // Case 55 reads the RingRepository from binding226, the only use of that field, and
            // builds the imported RingDialogViewModel.
            case 55: {
               app.find.people.GroupPeopleUseCase groupPeopleUseCase = (app.find.people.GroupPeopleUseCase) component.getSAPeopleListUseCaseProvider.get();
               app.sharing3.RingRepository sharingRepository = (app.sharing3.RingRepository) component.binding226.get();
               app.sharing3.DeviceDetailRepository deviceDetailRepository = (app.sharing3.DeviceDetailRepository) component.detailRepositoryProvider.get();
               app.sharing3.DeviceRepository deviceRepository = (app.sharing3.DeviceRepository) component.deviceRepositoryProvider.get();
               SavedStateHandle savedStateHandle = registry.savedStateHandle;
               provider = new RingDialogViewModel(groupPeopleUseCase, sharingRepository, deviceDetailRepository, deviceRepository, savedStateHandle);
               break;
            }
            // Case 56 gives SatelliteShareLocationViewModel ten values, with ObtaZoUseCase from
            // obtaZoUseCaseProvider and ObtaZoFetcher from getFamilySharesUseCaseProvider.
            case 56: {
               app.sharing3.DeviceOwnerRepository deviceOwnerRepository = (app.sharing3.DeviceOwnerRepository) component.repDeviceRepositoryProvider.get();
               com.samsung.android.app.find.domain.usecase.settings.DeviceIdUseCase deviceIdUseCase = (com.samsung.android.app.find.domain.usecase.settings.DeviceIdUseCase) component.getCurrentDeviceIdUseCaseProvider.get();
               app.adapter.DelegatingAdapter delegatingAdapter = component.delegatingAdapter();
               app.find.people.PeopleSyncUseCase peopleSyncUseCase = (app.find.people.PeopleSyncUseCase) component.getContactInfoUseCaseProvider.get();
               app.sharing3.NotifyTimeRepositoryHolder notifyTimeRepositoryHolder = (app.sharing3.NotifyTimeRepositoryHolder) component.shareRepositoryProvider.get();
               app.sharing3.DeviceRepository deviceRepository = (app.sharing3.DeviceRepository) component.deviceRepositoryProvider.get();
               account.AccountManager2 accountManager = (account.AccountManager2) component.accountManagerProvider.get();
               app.ui.satellite.NetworkStateHolder networkStateHolder = (app.ui.satellite.NetworkStateHolder) component.networkStateHolderProvider.get();
               app.family.ObtaZoUseCase obtaZoUseCase = (app.family.ObtaZoUseCase) component.obtaZoUseCaseProvider.get();
               app.family.ObtaZoFetcher obtaZoFetcher = (app.family.ObtaZoFetcher) component.getFamilySharesUseCaseProvider.get();
               provider = new app.ui.satellite.SatelliteShareLocationViewModel(deviceOwnerRepository, deviceIdUseCase, delegatingAdapter, peopleSyncUseCase, notifyTimeRepositoryHolder, deviceRepository, accountManager, networkStateHolder, obtaZoUseCase, obtaZoFetcher);
               break;
            }
            // Case 57 fetches statusChannelsProvider twice and passes the results as the first and
            // seventh arguments. Both are typed StatusChannels, so the compiler would not notice
            // if they were swapped.
            case 57: {
               app.coroutines.StatusChannels statusChannels = (app.coroutines.StatusChannels) component.statusChannelsProvider.get();
               app.coroutines.ConnectionFunction connectionFunction = (app.coroutines.ConnectionFunction) component.connectionFunctionProvider.get();
               app.coroutines.FunctionRingImpl functionRing = (app.coroutines.FunctionRingImpl) component.functionRingProvider.get();
               app.coroutines.UwbFunction uwbFunction = (app.coroutines.UwbFunction) component.uwbFunctionProvider.get();
               app.coroutines.FinderFunction finderFunction = (app.coroutines.FinderFunction) component.finderFunctionProvider.get();
               app.coroutines.FunctionLedImpl functionLed = (app.coroutines.FunctionLedImpl) component.functionLedProvider.get();
               app.coroutines.StatusChannels statusChannels2 = (app.coroutines.StatusChannels) component.statusChannelsProvider.get();
               // functionDispatcher() returns a scanning.Dispatcher, which is a different type
               // from the kotlinx CoroutineDispatcher used in other cases.
               scanning.Dispatcher dispatcher = component.functionDispatcher();
               app.device.usecase.DeviceStateHolder deviceStateHolder = (app.device.usecase.DeviceStateHolder) component.deviceStateHolderProvider.get();
               app.devices2.DeviceSyncFlow deviceSyncFlow = (app.devices2.DeviceSyncFlow) component.deviceSyncFlowProvider.get();
               kotlinx.coroutines.CoroutineScope coroutineScope = component.coroutineScope();
               account2.GetAccountId getAccountId = (account2.GetAccountId) component.getAccountIdProvider.get();
               app.sharing3.NotifyTimeRepositoryHolder notifyTimeRepositoryHolder = (app.sharing3.NotifyTimeRepositoryHolder) component.shareRepositoryProvider.get();
               app.sharing3.ObtaZoRepository obtaZoRepository = (app.sharing3.ObtaZoRepository) component.obtaZoRepositoryProvider.get();
               LocationRepository locationRepository = (LocationRepository) component.locationRepositoryProvider.get();
               provider = new app.coroutines.SearchNearbyViewModel(statusChannels, connectionFunction, functionRing, uwbFunction, finderFunction, functionLed, statusChannels2, dispatcher, deviceStateHolder, deviceSyncFlow, coroutineScope, getAccountId, notifyTimeRepositoryHolder, obtaZoRepository, locationRepository);
               break;
            }
            // Case 58 builds RepDeviceViewModel from preferences, the binding189 ValueHolder and
            // the device sync checker.
            case 58: {
               app.data.prefs.AppPreferencesDataSource2 appPreferencesDataSource = (app.data.prefs.AppPreferencesDataSource2) component.appPreferencesDataSourceProvider.get();
               app.device4.ValueHolder valueHolder = (app.device4.ValueHolder) component.binding189.get();
               app.device4.DeviceSyncChecker deviceSyncChecker = (app.device4.DeviceSyncChecker) component.deviceSyncCheckerProvider.get();
               provider = new app.find.ui.RepDeviceViewModel(appPreferencesDataSource, valueHolder, deviceSyncChecker);
               break;
            }
            // Case 59 passes both permissionDialogController() and the accountManagerProvider
            // value, each typed AccountManager2, as the twelfth and thirteenth arguments. Only
            // their order decides which value reaches which parameter.
            case 59: {
               app.find.repository.SettingsRepository settingsRepository = (app.find.repository.SettingsRepository) component.settingsRepositoryProvider.get();
               app.devices2.DeviceSyncFlow deviceSyncFlow = (app.devices2.DeviceSyncFlow) component.deviceSyncFlowProvider.get();
               app.sharing3.DeviceRepository deviceRepository = (app.sharing3.DeviceRepository) component.deviceRepositoryProvider.get();
               app.device4.ValueHolder valueHolder = (app.device4.ValueHolder) component.binding189.get();
               app.updatecheck.GalaxyStoreUpdateChecker galaxyStoreUpdateChecker = (app.updatecheck.GalaxyStoreUpdateChecker) component.galaxyStoreUpdateCheckerProvider.get();
               app.family.UserRoleLoader userRoleLoader = (app.family.UserRoleLoader) component.userRoleLoaderProvider.get();
               account2.GetAccountId getAccountId = (account2.GetAccountId) component.getAccountIdProvider.get();
               app.family.ObtaZoFetcher obtaZoFetcher = (app.family.ObtaZoFetcher) component.getFamilySharesUseCaseProvider.get();
               app.data.prefs.AppPreferencesDataSource2 appPreferencesDataSource = (app.data.prefs.AppPreferencesDataSource2) component.appPreferencesDataSourceProvider.get();
               kotlinx.coroutines.CoroutineScope coroutineScope = component.coroutineScope();
               app.family.StatusCombiner statusCombiner = (app.family.StatusCombiner) component.statusCombinerProvider.get();
               account.AccountManager2 permissionDialogController = component.permissionDialogController();
               account.AccountManager2 accountManager = (account.AccountManager2) component.accountManagerProvider.get();
               // ServerEnvReader comes from serverEnvProvider and is passed under the name
               // configStore.
               app.env.ServerEnvReader configStore = (app.env.ServerEnvReader) component.serverEnvProvider.get();
               com.samsung.android.app.find.domain.usecase.settings.DeviceIdUseCase deviceIdUseCase = (com.samsung.android.app.find.domain.usecase.settings.DeviceIdUseCase) component.getCurrentDeviceIdUseCaseProvider.get();
               provider = new app.find.settings.SettingsViewModel(settingsRepository, deviceSyncFlow, deviceRepository, valueHolder, galaxyStoreUpdateChecker, userRoleLoader, getAccountId, obtaZoFetcher, appPreferencesDataSource, coroutineScope, statusCombiner, permissionDialogController, accountManager, configStore, deviceIdUseCase);
               break;
            }
            // Case 60 builds app.consent.PeopleSharingViewModel. Its PeopleShareService is read
            // from startPeopleSharingUseCase, a field without the Provider suffix.
            case 60: {
               app.sharing.PeopleShareService peopleShareService = (app.sharing.PeopleShareService) component.startPeopleSharingUseCase.get();
               app.device4.ValueHolder valueHolder = (app.device4.ValueHolder) component.binding189.get();
               kotlinx.coroutines.CoroutineScope coroutineScope = component.coroutineScope();
               app.buddy.BuddyLauncher buddyLauncher = (app.buddy.BuddyLauncher) component.buddyLauncherProvider.get();
               app.sharing3.NotifyTimeRepositoryHolder notifyTimeRepositoryHolder = (app.sharing3.NotifyTimeRepositoryHolder) component.shareRepositoryProvider.get();
               account2.GetAccountId getAccountId = (account2.GetAccountId) component.getAccountIdProvider.get();
               app.data.prefs.AppPreferencesDataSource2 appPreferencesDataSource = (app.data.prefs.AppPreferencesDataSource2) component.appPreferencesDataSourceProvider.get();
               UserIdMapRepository userIdMapRepository = (UserIdMapRepository) component.userIdMapRepositoryProvider.get();
               app.sync.BuddyManager buddyManager = (app.sync.BuddyManager) component.buddyManagerProvider.get();
               app.account.AccountStatus accountStatus = (app.account.AccountStatus) component.accountStatusProvider.get();
               SavedStateHandle savedStateHandle = registry.savedStateHandle;
               provider = new app.consent.PeopleSharingViewModel(peopleShareService, valueHolder, coroutineScope, buddyLauncher, notifyTimeRepositoryHolder, getAccountId, appPreferencesDataSource, userIdMapRepository, buddyManager, accountStatus, savedStateHandle);
               break;
            }
            // Case 61 mixes sources. Most values come from the local component, but the
            // UserIdInfoBundle is built from the registry component.
            case 61: {
               app.account.AccountStatus accountStatus = (app.account.AccountStatus) component.accountStatusProvider.get();
               app.sharing3.NotifyTimeRepositoryHolder notifyTimeRepositoryHolder = (app.sharing3.NotifyTimeRepositoryHolder) component.shareRepositoryProvider.get();
               account2.GetAccountId getAccountId = (account2.GetAccountId) component.getAccountIdProvider.get();
               app.family.FamilyMemberChecker familyMemberChecker = (app.family.FamilyMemberChecker) component.familyMemberCheckerProvider.get();
               app.find.people.PeopleSyncUseCase peopleSyncUseCase = (app.find.people.PeopleSyncUseCase) component.getContactInfoUseCaseProvider.get();
               AppComponent registryComponent;
               // The assignment inside the first argument runs before the second argument is
               // evaluated, since Java evaluates arguments left to right. Both values for
               // UserIdInfoBundle therefore come from registry.appComponent, while the account
               // manager and user id map repository passed directly to the view model come from
               // the local component.
               userinfo.UserIdInfoBundle accountUserMapper = new userinfo.UserIdInfoBundle((account.AccountManager2) (registryComponent = registry.appComponent).accountManagerProvider.get(), (UserIdMapRepository) registryComponent.userIdMapRepositoryProvider.get());
               app.data.prefs.AppPreferencesDataSource2 appPreferencesDataSource = (app.data.prefs.AppPreferencesDataSource2) component.appPreferencesDataSourceProvider.get();
               account.AccountManager2 accountManager = (account.AccountManager2) component.accountManagerProvider.get();
               UserIdMapRepository userIdMapRepository = (UserIdMapRepository) component.userIdMapRepositoryProvider.get();
               provider = new app.consent.SharingSettingsViewModel(accountStatus, notifyTimeRepositoryHolder, getAccountId, familyMemberChecker, peopleSyncUseCase, accountUserMapper, appPreferencesDataSource, accountManager, userIdMapRepository);
               break;
            }
            // Case 62 reads the StatusPoller from binding245, its only use, for SplashViewModel.
            case 62: {
               Application application = dagger.hilt.android.internal.Contexts.getApplication(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
               account.AccountManager2 accountManager = (account.AccountManager2) component.accountManagerProvider.get();
               app.find.repository.SettingsRepository settingsRepository = (app.find.repository.SettingsRepository) component.settingsRepositoryProvider.get();
               app.account.StatusPoller poller = (app.account.StatusPoller) component.binding245.get();
               app.data.prefs.AppPreferencesDataSource2 appPreferencesDataSource = (app.data.prefs.AppPreferencesDataSource2) component.appPreferencesDataSourceProvider.get();
               provider = new app.find.home.SplashViewModel(application, accountManager, settingsRepository, poller, appPreferencesDataSource);
               break;
            }
            // Case 63 builds the imported TabViewModel, with the registry's saved state handle as
            // its last argument.
            case 63: {
               app.sharing3.DeviceRepository deviceRepository = (app.sharing3.DeviceRepository) component.deviceRepositoryProvider.get();
               app.find.people.GroupPeopleUseCase groupPeopleUseCase = (app.find.people.GroupPeopleUseCase) component.getSAPeopleListUseCaseProvider.get();
               app.tagsettings.ItemListLoader itemListLoader = (app.tagsettings.ItemListLoader) component.itemListUseCaseProvider.get();
               app.data.prefs.AppPreferencesDataSource2 appPreferencesDataSource = (app.data.prefs.AppPreferencesDataSource2) component.appPreferencesDataSourceProvider.get();
               SavedStateHandle savedStateHandle = registry.savedStateHandle;
               provider = new TabViewModel(deviceRepository, groupPeopleUseCase, itemListLoader, appPreferencesDataSource, savedStateHandle);
               break;
            }
            // Cases 64 to 66 build view models from the app.allowdevice package, all of which take
            // the D2d repository.
            case 64: {
               app.sharing3.D2dRepository d2dRepository = (app.sharing3.D2dRepository) component.d2dRepositoryProvider.get();
               app.devices2.DeviceSyncFlow deviceSyncFlow = (app.devices2.DeviceSyncFlow) component.deviceSyncFlowProvider.get();
               SavedStateHandle savedStateHandle = registry.savedStateHandle;
               provider = new app.allowdevice.WearableDialogViewModel(d2dRepository, deviceSyncFlow, savedStateHandle);
               break;
            }
            // Case 65 builds the app.allowdevice DeviceSettingsViewModel from the D2d repository,
            // device sync flow and device id use case.
            case 65: {
               app.sharing3.D2dRepository d2dRepository = (app.sharing3.D2dRepository) component.d2dRepositoryProvider.get();
               app.devices2.DeviceSyncFlow deviceSyncFlow = (app.devices2.DeviceSyncFlow) component.deviceSyncFlowProvider.get();
               com.samsung.android.app.find.domain.usecase.settings.DeviceIdUseCase deviceIdUseCase = (com.samsung.android.app.find.domain.usecase.settings.DeviceIdUseCase) component.getCurrentDeviceIdUseCaseProvider.get();
               provider = new app.allowdevice.DeviceSettingsViewModel(d2dRepository, deviceSyncFlow, deviceIdUseCase);
               break;
            }
            // Case 66 passes the detail repository, the account manager and the D2d repository to
            // TurnOnFindingOptionViewModel.
            case 66: {
               app.sharing3.DeviceDetailRepository deviceDetailRepository = (app.sharing3.DeviceDetailRepository) component.detailRepositoryProvider.get();
               account.AccountManager2 accountManager = (account.AccountManager2) component.accountManagerProvider.get();
               app.sharing3.D2dRepository d2dRepository = (app.sharing3.D2dRepository) component.d2dRepositoryProvider.get();
               provider = new app.allowdevice.TurnOnFindingOptionViewModel(deviceDetailRepository, accountManager, d2dRepository);
               break;
            }
            // Case 67 pairs the WeltaTro repository with the registry's saved state handle.
            case 67: {
               app.sharing3.WeltaTroRepository repositoryHolder = (app.sharing3.WeltaTroRepository) component.weltaTroRepositoryProvider.get();
               SavedStateHandle savedStateHandle = registry.savedStateHandle;
               provider = new app.consent2.WeltaTroViewModel(repositoryHolder, savedStateHandle);
               break;
            }
            // Case 68 builds WelcomeViewModel with ten values. The handle sits seventh, between
            // the location-use URL use case and the WeltaTro repository.
            case 68: {
               account.AccountManager2 accountManager = (account.AccountManager2) component.accountManagerProvider.get();
               app.cleanup.DeleteAllDataUseCase deleteAllDataUseCase = (app.cleanup.DeleteAllDataUseCase) component.deleteAllDataUseCaseProvider.get();
               app.device.plugin.FmmCurrentDeviceServiceImpl fmmCurrentDeviceService = (app.device.plugin.FmmCurrentDeviceServiceImpl) component.fmmCurrentDeviceServiceProvider.get();
               app.sharing3.D2dRepository d2dRepository = (app.sharing3.D2dRepository) component.d2dRepositoryProvider.get();
               app.find.repository.SettingsRepository settingsRepository = (app.find.repository.SettingsRepository) component.settingsRepositoryProvider.get();
               com.samsung.android.app.find.domain.usecase.settings.UseOfLocationUrlUseCase useOfLocationUrlUseCase = (com.samsung.android.app.find.domain.usecase.settings.UseOfLocationUrlUseCase) component.useOfLocationUrlUseCaseProvider.get();
               SavedStateHandle savedStateHandle = registry.savedStateHandle;
               app.sharing3.WeltaTroRepository repositoryHolder = (app.sharing3.WeltaTroRepository) component.weltaTroRepositoryProvider.get();
               app.data.prefs.AppPreferencesDataSource2 appPreferencesDataSource = (app.data.prefs.AppPreferencesDataSource2) component.appPreferencesDataSourceProvider.get();
               account2.GetAccountId getAccountId = (account2.GetAccountId) component.getAccountIdProvider.get();
               provider = new app.find.home.WelcomeViewModel(accountManager, deleteAllDataUseCase, fmmCurrentDeviceService, d2dRepository, settingsRepository, useOfLocationUrlUseCase, savedStateHandle, repositoryHolder, appPreferencesDataSource, getAccountId);
               break;
            }
            // Case 69 passes the settings repository and the device id use case to
            // LocationDialogViewModel.
            case 69: {
               app.find.repository.SettingsRepository settingsRepository = (app.find.repository.SettingsRepository) component.settingsRepositoryProvider.get();
               com.samsung.android.app.find.domain.usecase.settings.DeviceIdUseCase deviceIdUseCase = (com.samsung.android.app.find.domain.usecase.settings.DeviceIdUseCase) component.getCurrentDeviceIdUseCaseProvider.get();
               provider = new app.find.settings.LocationDialogViewModel(settingsRepository, deviceIdUseCase);
               break;
            }
            // Reached for a bindingId outside 0 to 69, for example 70 or -1, once owner has
            // already been cast successfully; the AssertionError carries the id.
            default:
               throw new AssertionError(bindingId);
         }

      // provider is definitely assigned at this point, because every non-default case sets it
      // before break and the default branch throws.
      return provider;
   }
}
