/*
 * Injects MainActivity's dependencies the first time injectOnce runs. The generated component is
 * cast to ApplicationComponentImpl, which builds the JaldaZa util itself, while the connector,
 * map, marker bitmap, buddy and account services come from providers on its shared appComponent.
 */
package app.di3;

import com.samsung.android.app.find.MainActivity;
import app.device.plugin.FmmConnectorImpl;
import app.history2.FindClientProvider;
import app.map.MapInitializer;
import app.map3.MarkerBitmaps;
import app.sync.BuddyManager;
import account.AccountManager2;

public abstract class InjectableActivity extends InjectedActivityBase {
    public boolean injected2;

    @Override
    public final void injectOnce() {
        // The flag turns repeated calls into no-ops, so each field is assigned at most once per
        // activity instance.
        if (!injected2) {
            injected2 = true;
            MainActivityInjector injector = (MainActivityInjector) generatedComponent();
            // Any subclass other than MainActivity fails here with a ClassCastException.
            MainActivity activity = (MainActivity) this;
            ApplicationComponentImpl activityComponent = (ApplicationComponentImpl) injector;
            activity.jaldaZaBlockUtil = activityComponent.createJaldaZaUtil();
            AppComponent appComponent = activityComponent.appComponent;
            activity.fmmConnector = (FmmConnectorImpl) appComponent.fmmConnectorProvider.get();
            FindClientProvider findClientProvider = (FindClientProvider) appComponent.findClientProviderProvider.get();
            activity.mapManager = (MapInitializer) appComponent.mapInitializerProvider.get();
            activity.iconGenerator = (MarkerBitmaps) appComponent.markerBitmapsProvider.get();
            activity.buddyManager = (BuddyManager) appComponent.buddyManagerProvider.get();
            activity.accountManager = (AccountManager2) appComponent.accountManagerProvider.get();
        }
    }
}
