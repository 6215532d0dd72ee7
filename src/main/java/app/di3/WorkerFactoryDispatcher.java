/*
 * Builds the sync and device workers that WorkManager runs, with one dispatcher instance per
 * worker type. Every branch passes WorkManager's context and parameters and a dispatcher from
 * DispatcherModule. Each branch also passes the repositories or use cases its worker needs, read
 * from the singleton component reached through the held SwitchingProvider2. Ids 0 to 17 map to
 * distinct workers, and every other id creates a ManageWorker, so an unlisted id never fails.
 */
package app.di3;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.samsung.android.app.find.workers.device.FetchMyDevicesDetailWorker;
import com.samsung.android.app.find.workers.sync.FetchFamilyUsersWorker;
import com.samsung.android.app.find.workers.sync.FetchItemsWorker;
import com.samsung.android.app.find.workers.sync.FetchMyDevicesWorker;
import com.samsung.android.app.find.workers.sync.GeofenceWorker;
import com.samsung.android.app.find.workers.sync.LbaWorker;
import com.samsung.android.app.find.workers.sync.LoggingWorker;
import com.samsung.android.app.find.workers.sync.ManageWorker;
import com.samsung.android.app.find.workers.sync.PkiWorker;
import com.samsung.android.app.find.workers.sync.RegisterPushTokenWorker;
import com.samsung.android.app.find.workers.sync.SettingWorker;
import com.samsung.android.app.find.workers.sync.SyncDeviceShareWorker;
import com.samsung.android.app.find.workers.sync.SyncObtaZoWorker;
import com.samsung.android.app.find.workers.sync.SyncItemShareWorker;
import com.samsung.android.app.find.workers.sync.SyncMyRepDeviceWorker;
import com.samsung.android.app.find.workers.sync.SyncPeopleShareWorker;
import com.samsung.android.app.find.workers.sync.UpdateDeviceWorker;
import com.samsung.android.app.find.workers.sync.UpdatePeopleWorker;
import com.samsung.android.app.find.workers.sync.UpdateRepDeviceWorker;

import account.AccountManager2;
import app.device4.DeviceSyncChecker;
import dispatch.DispatcherModule;
import app.device.usecase.DeviceDetailWorkScheduler;
import app.geofence.GeofencingFetchUseCase;
import app.safeplace.LeftBehindInteractor;
import app.data.prefs.AppPreferencesDataSource2;
import app.sharing3.DeviceDetailRepository;
import app.sharing3.DeviceOwnerRepository;
import app.sharing3.SessionToken;
import app.sharing3.DeviceRepository;
import app.sharing3.DeviceShareRepository;
import app.sharing3.GeofenceClient;
import app.sharing3.GroupRepository;
import app.sharing3.Marker;
import app.sharing3.ItemShareRepository;
import app.sharing3.ManageDataRepository;
import app.sharing3.NotifyTimeRepositoryHolder;
import app.sharing3.PeopleRepository;
import app.find.repository.RepDeviceRepository;
import app.find.people.RoleSyncRepository;
import app.share.ShareNotificationMapper;
import app.family.ObtaZoUseCase;
import app.family.KidDeviceIdsLoader;
import app.family.ObtaZoQuery;
import androidx.work.ListenableWorker;
import androidx.hilt.work.WorkerAssistedFactory;

/**
 * Creates the sync and device workers; the id selects the worker type.
 */
public final class WorkerFactoryDispatcher implements WorkerAssistedFactory<ListenableWorker> {
    /**
     * Only its singletonCImpl field is used here, as the source of every repository and use case.
     */
    public final SwitchingProvider2 component;
    /**
     * Fixed at construction, so one instance always creates the same worker class.
     */
    public final int id;

    public WorkerFactoryDispatcher(SwitchingProvider2 peopleRepositoryHolder, int id) {
        this.id = id;
        this.component = peopleRepositoryHolder;
    }

    @Override
    public final ListenableWorker create(Context context, WorkerParameters workerParameters) {
        // Each call builds a new worker and reads its dependencies at that moment; the casts fix
        // the parameter types, so a provider bound to another type fails with ClassCastException
        // only when that worker is created.
        switch (this.id) {
            case 0:
                // Cases 0 and 1 call component methods directly instead of reading a provider
                // field.
                return new PkiWorker(context, workerParameters, DispatcherModule.provideDispatcher(), this.component.singletonCImpl.deviceModelRepository());
            case 1:
                return new RegisterPushTokenWorker(context, workerParameters, DispatcherModule.provideDispatcher(), this.component.singletonCImpl.createPushTokenRepository());
            case 2:
                // SettingWorker needs both the account manager and the settings repository, the
                // latter cast to SessionToken.
                return new SettingWorker(context, workerParameters, DispatcherModule.provideDispatcher(), (AccountManager2) this.component.singletonCImpl.accountManagerProvider.get(), (SessionToken) this.component.singletonCImpl.settingsRepositoryProvider.get());
            case 3:
                return new SyncDeviceShareWorker(context, workerParameters, DispatcherModule.provideDispatcher(), (DeviceShareRepository) this.component.singletonCImpl.deviceShareRepositoryProvider.get());
            case 4:
                return new SyncObtaZoWorker(context, workerParameters, DispatcherModule.provideDispatcher(), (ObtaZoUseCase) this.component.singletonCImpl.obtaZoUseCaseProvider.get());
            case 5:
                return new SyncItemShareWorker(context, workerParameters, DispatcherModule.provideDispatcher(), (ItemShareRepository) this.component.singletonCImpl.itemShareRepositoryProvider.get());
            case 6:
                // The sync checker and the rep-device repository are passed in that order to match
                // the worker's constructor.
                return new SyncMyRepDeviceWorker(context, workerParameters, DispatcherModule.provideDispatcher(), (DeviceSyncChecker) this.component.singletonCImpl.deviceSyncCheckerProvider.get(), (RepDeviceRepository) this.component.singletonCImpl.repDeviceRepositoryProvider.get());
            case 7:
                // The same shareRepositoryProvider also serves LoggingWorker in case 17.
                return new SyncPeopleShareWorker(context, workerParameters, DispatcherModule.provideDispatcher(), (NotifyTimeRepositoryHolder) this.component.singletonCImpl.shareRepositoryProvider.get());
            case 8:
                return new UpdateDeviceWorker(context, workerParameters, DispatcherModule.provideDispatcher(), (KidDeviceIdsLoader) this.component.singletonCImpl.kidDeviceIdsLoaderProvider.get());
            case 9:
                return new UpdatePeopleWorker(context, workerParameters, DispatcherModule.provideDispatcher(), (PeopleRepository) this.component.singletonCImpl.peopleRepositoryProvider.get());
            case 10:
                return new FetchFamilyUsersWorker(context, workerParameters, DispatcherModule.provideDispatcher(), (RoleSyncRepository) this.component.singletonCImpl.roleSyncRepositoryProvider.get());
            case 11:
                // binding123 is cast to ObtaZoQuery, the type this worker's constructor takes.
                return new UpdateRepDeviceWorker(context, workerParameters, DispatcherModule.provideDispatcher(), (ObtaZoQuery) this.component.singletonCImpl.binding123.get());
            case 12:
                return new FetchItemsWorker(context, workerParameters, DispatcherModule.provideDispatcher(), (Marker) this.component.singletonCImpl.itemRepositoryProvider.get());
            case 13:
                return new FetchMyDevicesDetailWorker(context, workerParameters, DispatcherModule.provideDispatcher(), (DeviceDetailRepository) this.component.singletonCImpl.detailRepositoryProvider.get());
            case 14:
                // deviceRepositoryProvider is shared with LoggingWorker in case 17; whether both
                // get the same instance depends on that provider's scope.
                return new FetchMyDevicesWorker(context, workerParameters, DispatcherModule.provideDispatcher(), (DeviceRepository) this.component.singletonCImpl.deviceRepositoryProvider.get(), (DeviceDetailWorkScheduler) this.component.singletonCImpl.fetchDeviceDetailForMyDevicesUseCaseProvider.get());
            case 15:
                return new GeofenceWorker(context, workerParameters, DispatcherModule.provideDispatcher(), (GeofencingFetchUseCase) this.component.singletonCImpl.geofencingFetchUseCaseProvider.get());
            case 16:
                return new LbaWorker(context, workerParameters, DispatcherModule.provideDispatcher(), (LeftBehindInteractor) this.component.singletonCImpl.leftBehindInteractorProvider.get());
            case 17:
                // LoggingWorker takes nine dependencies, each read from its own provider, in the
                // order its constructor declares.
                return new LoggingWorker(context, workerParameters, DispatcherModule.provideDispatcher(), (DeviceRepository) this.component.singletonCImpl.deviceRepositoryProvider.get(), (DeviceShareRepository) this.component.singletonCImpl.deviceShareRepositoryProvider.get(), (PeopleRepository) this.component.singletonCImpl.peopleRepositoryProvider.get(), (AccountManager2) this.component.singletonCImpl.accountManagerProvider.get(), (GroupRepository) this.component.singletonCImpl.saGroupRepositoryProvider.get(), (NotifyTimeRepositoryHolder) this.component.singletonCImpl.shareRepositoryProvider.get(), (ShareNotificationMapper) this.component.singletonCImpl.shareNotificationMapperProvider.get(), (GeofenceClient) this.component.singletonCImpl.geofencingRepositoryProvider.get(), (AppPreferencesDataSource2) this.component.singletonCImpl.appPreferencesDataSourceProvider.get());
            default:
                // The default branch covers id 18 and any other unlisted value, including
                // negatives, so a wrong id yields a ManageWorker instead of an error.
                return new ManageWorker(context, workerParameters, DispatcherModule.provideDispatcher(), (ManageDataRepository) this.component.singletonCImpl.manageDeviceRepositoryProvider.get());
        }
    }
}
