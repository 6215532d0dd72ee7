package com.samsung.android.app.find.ui.satellite;

import androidx.lifecycle.LifecycleService;

import account.AccountManager2;
import app.di3.AppComponent;
import app.find.network.ApiServiceHolder;
import app.find.people.PeopleSyncUseCase;
import app.find.repository.SatelliteApi;
import app.find.repository.SatelliteShareRepositoryImpl;
import app.sharing3.NotifyTimeRepositoryHolder;
import com.samsung.android.app.find.domain.usecase.settings.DeviceIdUseCase;
import satellite.SatelliteNotificationHelper;

/**
 * Hilt base of SatelliteShareForegroundService (what Hilt generates for an @AndroidEntryPoint service;
 * no annotation processor runs here): before the service's own onCreate it fills the service's
 * @Inject fields from the application's component, once. The satellite share repository is built
 * over the find server's API, as its implementation takes it.
 */
public abstract class Hilt_SatelliteShareForegroundService extends LifecycleService {
    private boolean injected = false;

    @Override
    public void onCreate() {
        inject();
        super.onCreate();
    }

    protected void inject() {
        if (injected) {
            return;
        }
        injected = true;
        AppComponent component = (AppComponent) ((dagger.hilt.internal.GeneratedComponentManager<?>) getApplication()).generatedComponent();
        SatelliteShareForegroundService service = (SatelliteShareForegroundService) this;
        service.setSessionHelper(component.delegatingAdapter());
        service.setGetCurrentDeviceIdUseCase((DeviceIdUseCase) component.getCurrentDeviceIdUseCaseProvider.get());
        service.setSatelliteRepository(new SatelliteShareRepositoryImpl(new SatelliteApi((ApiServiceHolder) component.findApiProvider.get())));
        service.setShareRepository((NotifyTimeRepositoryHolder) component.shareRepositoryProvider.get());
        service.setAccountManager((AccountManager2) component.accountManagerProvider.get());
        service.setGetContactInfoUseCase((PeopleSyncUseCase) component.getContactInfoUseCaseProvider.get());
        service.setNotificationHelper(new SatelliteNotificationHelper(getApplicationContext()));
    }
}
