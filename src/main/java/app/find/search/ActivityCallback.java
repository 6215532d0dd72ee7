/*
 * Runs a setup step for one of many activity types, picked by an integer that is fixed when the
 * callback is built. The callback holds the activity and that selector. When a(...) is called, it
 * casts the activity to the type paired with the selector and, in most branches, calls injectOnce.
 * Selectors 1 and 2 instead do the guarded field injection inline from the application-level
 * component, and selector 9 sets up the appcompat delegate. Selector and activity must be paired
 * correctly, because a mismatched pair fails with a ClassCastException at the cast.
 */
package app.find.search;

import com.samsung.android.app.find.MainActivity;
import com.samsung.android.app.find.ShareActivity;
import com.samsung.android.app.find.ui.account.SignInActivity;
import com.samsung.android.app.find.ui.dialog.AcceptLocationAllowDialog;
import com.samsung.android.app.find.ui.hidden.HiddenActivity;
import com.samsung.android.app.find.ui.main.detail.placesearch.PlaceSearchActivity;
import com.samsung.android.app.find.ui.main.detail.searchnearby2.ConnectionsActivity;
import com.samsung.android.app.find.ui.main.detail.searchnearby2.FinderActivity;
import com.samsung.android.app.find.ui.main.item.locationhistory.LocationHistoryActivity;
import com.samsung.android.app.find.ui.main.more.ManageListActivity;
import com.samsung.android.app.find.ui.main.more.MoreActivity;
import com.samsung.android.app.find.ui.main.more.NoticeActivity;
import com.samsung.android.app.find.ui.onboarding.OnBoardingActivity;
import com.samsung.android.app.find.ui.satellite.SatelliteActivity;
import com.samsung.android.app.find.ui.settings.SettingsListActivity;

import app.di3.ActivityComponentImpl;
import app.di3.ApplicationComponentImpl;
import app.di3.InjectedActivityBase;
import app.history2.FindClientProvider;
import app.find.people.PeopleSyncUseCase;
import app.devices2.DeviceSyncFlow;
import app.nearby.NearbySearchManager;
import app.nearby.ui.ConnectionsActivityInjector;
import app.nearby.ui.FinderActivityInjector;
import app.pathfinder.UwbSupportChecker;
import app.tagsettings.ItemFlowCombiner;

public final class ActivityCallback implements d.a {
    public final androidx.appcompat.app.i activity;
    /**
     * Chooses the branch in a(...). Values 0 to 15 each name one activity type, and any other
     * value falls to the default branch, which treats the activity as a HiddenActivity.
     */
    public final int switching_field;

    public ActivityCallback(androidx.appcompat.app.i appCompatActivity, int i) {
        this.switching_field = i;
        this.activity = appCompatActivity;
    }

    /**
     * The argument is ignored, so all work comes from the stored activity and selector. Every
     * branch returns right away, so exactly one setup step runs per call.
     */
    @Override
    public final void a(c.j appCompatActivityRef) {
        switch (this.switching_field) {
            case 0:
                ((PlaceSearchActivity) this.activity).injectOnce();
                return;
            case 1:
                ConnectionsActivity connectionsActivity = (ConnectionsActivity) this.activity;
                // The injected flag makes the step idempotent: a repeat call finds it true and
                // leaves the fields already filled untouched.
                if (!connectionsActivity.injected) {
                    connectionsActivity.injected = true;
                    // Reaching the application-level component requires the activity's generated
                    // component to be an ActivityComponentImpl, and the cast fails otherwise. The
                    // two fields below are read from that component's providers.
                    ApplicationComponentImpl singletonComponent = ((ActivityComponentImpl) (ConnectionsActivityInjector) connectionsActivity.generatedComponent()).singletonComponent;
                    connectionsActivity.findClientProvider = (FindClientProvider) singletonComponent.findClientProviderProvider.get();
                    connectionsActivity.peopleSyncUseCase = (PeopleSyncUseCase) singletonComponent.peopleSyncUseCaseProvider.get();
                }
                return;
            case 2:
                FinderActivity finderActivity = (FinderActivity) this.activity;
                if (!finderActivity.injected) {
                    finderActivity.injected = true;
                    // Same guarded pattern as selector 1, but here four fields are filled from the
                    // application-level providers, in the order below.
                    ApplicationComponentImpl singletonComponent = ((ActivityComponentImpl) (FinderActivityInjector) finderActivity.generatedComponent()).singletonComponent;
                    NearbySearchManager nearbySearchManager = (NearbySearchManager) singletonComponent.nearbySearchManagerProvider.get();
                    finderActivity.findClientProvider = (FindClientProvider) singletonComponent.findClientProviderProvider.get();
                    finderActivity.deviceSyncFlow = (DeviceSyncFlow) singletonComponent.deviceSyncFlowProvider.get();
                    finderActivity.uwbSupportChecker = (UwbSupportChecker) singletonComponent.uwbSupportCheckerProvider.get();
                    finderActivity.itemFlowCombiner = (ItemFlowCombiner) singletonComponent.itemFlowCombinerProvider.get();
                }
                return;
            case 3:
                ((LocationHistoryActivity) this.activity).injectOnce();
                return;
            case 4:
                ((ManageListActivity) this.activity).injectOnce();
                return;
            case 5:
                ((MoreActivity) this.activity).injectOnce();
                return;
            case 6:
                ((NoticeActivity) this.activity).injectOnce();
                return;
            case 7:
                ((OnBoardingActivity) this.activity).injectOnce();
                return;
            case 8:
                ((SatelliteActivity) this.activity).injectOnce();
                return;
            case 9:
                // installs the appcompat delegate and hands it the state saved under its key
                androidx.appcompat.app.i appCompatActivity = this.activity;
                androidx.appcompat.app.l_2 delegate = appCompatActivity.n();
                delegate.a();
                ((C1.e_2) appCompatActivity.d.c).o("androidx:appcompat");
                delegate.d();
                return;
            case 10:
                ((SettingsListActivity) this.activity).injectOnce();
                return;
            case 11:
                ((SignInActivity) this.activity).injectOnce();
                return;
            case 12:
                ((InjectedActivityBase) this.activity).injectOnce();
                return;
            case 13:
                ((MainActivity) this.activity).injectOnce();
                return;
            case 14:
                ((ShareActivity) this.activity).injectOnce();
                return;
            case 15:
                ((AcceptLocationAllowDialog) this.activity).injectOnce();
                return;
            // Catches every selector outside 0 to 15, so any unexpected value still casts the
            // activity to HiddenActivity instead of doing nothing.
            default:
                ((HiddenActivity) this.activity).injectOnce();
                return;
        }
    }
}
