/*
 * Zero-argument callback whose invoke builds or fetches one value, chosen by the integer source
 * fixed at construction, from the untyped owner and value fields. Each source expects particular
 * runtime types in those two fields, and a mismatch throws ClassCastException only when invoke
 * runs. Most sources read a lazily held object and fall back to a fragment or dialog held as
 * owner. The rest build a provider, a command, a SharedPreferences handle or a preferences file,
 * and one returns null. The switch keeps no result of its own, so each invoke repeats its work.
 */
package app.annotations2;

import javamodel.ManageDataViewModel;

import deferred.ActionRunnable;
import deferred.DeferredProvider;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.h0;
import androidx.lifecycle.l0_2;
import androidx.lifecycle.n_2;

import com.samsung.android.app.find.ui.onboarding.OfflineFindingAgreementFragment;
import com.samsung.android.app.find.ui.onboarding.ParentAgreementFragment;
import com.samsung.android.app.find.ui.onboarding.PermissionNotifyFragment;
import com.samsung.android.app.find.ui.onboarding.WelcomeFragment;
import com.samsung.android.app.find.ui.satellite.SatelliteShareLocationFragment;
import com.samsung.android.app.find.ui.settings.about.AboutFragment;
import com.samsung.android.app.find.ui.settings.allowdevicefound.AllowDeviceFoundFragment;
import com.samsung.android.app.find.ui.settings.childlocationsharing.ObtaZoParentFragment;
import com.samsung.android.app.find.ui.settings.e2ee.E2eeSetPinFragment;
import com.samsung.android.app.find.ui.settings.e2ee.E2eeSettingsFragment;
import com.samsung.android.app.find.ui.settings.navigationapp.NavigationAppFragment;

import app.find.ui.RepDeviceDialogFragment;

import app.allowdevice.TurnOffWearableDialog;
import app.allowdevice.TurnOnFindingOptionDialogFragment;
import app.allowdevice.InjectableDialogFragment;

import lazy.LazyValue;

import app.consent2.WaitingForResponseDialog;
import app.consent2.GuardianConsentDialog;

import app.obtazo.ui.ObtaZoDialog;
import obtazo.ObtaZoFragment;
import app.obtazo.ui.RingDialogFragment;

import tagdb.ObservableHolder;

import app.detail.PeopleDetailFragment;

import app.fragment.PeopleShareFinishDialogFragment;
import app.fragment.PeopleShareStopDialogFragment;

import runtime.GattWriteCallback;

import functions.CameraIdleListener;

import app.command.FetchData;

import app.find.settings.LocationConsentDialog;

import app.navigation.selector.NavigationAppSelectorDialog;

import finders.ClassFinder;

import names.QualifiedName;

import datastore.PreferenceStoreDelegate;

import files.DataStoreFiles;

import runtime.Intrinsics;

public final class ViewModelStoreProvider extends GattWriteCallback implements CameraIdleListener {
    public final Object owner;
    /**
     * Picks the switch branch: values 0 to 28 have their own case and every other value takes the
     * default branch.
     */
    public final int source;
    /**
     * Meaning depends on source: a LazyValue for most branches, otherwise a view model, an action
     * runnable, a string or a preference delegate.
     */
    public final Object value;

    public ViewModelStoreProvider(int source, Object owner, Object value) {
        super(0);
        this.source = source;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        n_2 messagingClient;
        // Most cases prefer b() of the lazily resolved owner when it is an n_2, else the owner object's own b().
        switch (this.source) {
            // Source 0: owner must be a PackageScope; its context and the value, cast to
            // ManageDataViewModel, go into a new DeferredProvider on every call.
            case 0: return new DeferredProvider(((PackageScope) this.owner).context, (ManageDataViewModel) this.value);
            case 1: {
                // Source 1: the object held by the LazyValue must be an l0_2, or this cast fails
                // before any fallback is tried.
                l0_2 storeOwner = (l0_2) ((LazyValue) this.value).getValue();
                messagingClient = storeOwner instanceof n_2 ? (n_2) storeOwner : null;
                h0 viewmodelStore = (messagingClient != null) ? messagingClient.b() : null;
                // The fallback owner for source 1 must be an OfflineFindingAgreementFragment.
                return viewmodelStore != null ? viewmodelStore : ((OfflineFindingAgreementFragment) this.owner).b();
            }
            case 2: {
                l0_2 storeOwner = (l0_2) ((LazyValue) this.value).getValue();
                messagingClient = storeOwner instanceof n_2 ? (n_2) storeOwner : null;
                h0 viewmodelStore = (messagingClient != null) ? messagingClient.b() : null;
                // Source 2 expects a ParentAgreementFragment owner.
                return viewmodelStore != null ? viewmodelStore : ((ParentAgreementFragment) this.owner).b();
            }
            case 3: {
                l0_2 storeOwner = (l0_2) ((LazyValue) this.value).getValue();
                messagingClient = storeOwner instanceof n_2 ? (n_2) storeOwner : null;
                h0 viewmodelStore = (messagingClient != null) ? messagingClient.b() : null;
                // Source 3 expects a PermissionNotifyFragment owner.
                return viewmodelStore != null ? viewmodelStore : ((PermissionNotifyFragment) this.owner).b();
            }
            case 4: {
                l0_2 storeOwner = (l0_2) ((LazyValue) this.value).getValue();
                messagingClient = storeOwner instanceof n_2 ? (n_2) storeOwner : null;
                h0 viewmodelStore = (messagingClient != null) ? messagingClient.b() : null;
                // Source 4 expects a WelcomeFragment owner.
                return viewmodelStore != null ? viewmodelStore : ((WelcomeFragment) this.owner).b();
            }
            case 5: {
                // Source 5: owner must be an ObservableHolder whose components are
                // ResolverComponents, and value an ActionRunnable whose source carries the package
                // name.
                ClassFinder finder = ((ResolverComponents) ((ObservableHolder) this.owner).components).finder;
                QualifiedName packageFqName = ((ActionRunnable) this.value).source.fqName;
                // getClass only forces a NullPointerException when the finder is null; no class
                // lookup follows.
                finder.getClass();
                Intrinsics.checkNotNullParameter(packageFqName, "packageFqName");
                // Once both checks pass, this source always yields null.
                return null;
            }
            case 6: {
                l0_2 storeOwner = (l0_2) ((LazyValue) this.value).getValue();
                messagingClient = storeOwner instanceof n_2 ? (n_2) storeOwner : null;
                h0 viewmodelStore = (messagingClient != null) ? messagingClient.b() : null;
                // Source 6 expects a RepDeviceDialogFragment owner.
                return viewmodelStore != null ? viewmodelStore : ((RepDeviceDialogFragment) this.owner).b();
            }
            case 7: {
                l0_2 storeOwner = (l0_2) ((LazyValue) this.value).getValue();
                messagingClient = storeOwner instanceof n_2 ? (n_2) storeOwner : null;
                h0 viewmodelStore = (messagingClient != null) ? messagingClient.b() : null;
                // Source 7 expects a SatelliteShareLocationFragment owner.
                return viewmodelStore != null ? viewmodelStore : ((SatelliteShareLocationFragment) this.owner).b();
            }
            case 8: {
                l0_2 storeOwner = (l0_2) ((LazyValue) this.value).getValue();
                messagingClient = storeOwner instanceof n_2 ? (n_2) storeOwner : null;
                h0 viewmodelStore = (messagingClient != null) ? messagingClient.b() : null;
                // Source 8 expects a LocationConsentDialog owner.
                return viewmodelStore != null ? viewmodelStore : ((LocationConsentDialog) this.owner).b();
            }
            case 9: {
                l0_2 storeOwner = (l0_2) ((LazyValue) this.value).getValue();
                messagingClient = storeOwner instanceof n_2 ? (n_2) storeOwner : null;
                h0 viewmodelStore = (messagingClient != null) ? messagingClient.b() : null;
                // Source 9 expects an AboutFragment owner.
                return viewmodelStore != null ? viewmodelStore : ((AboutFragment) this.owner).b();
            }
            case 10: {
                l0_2 storeOwner = (l0_2) ((LazyValue) this.value).getValue();
                messagingClient = storeOwner instanceof n_2 ? (n_2) storeOwner : null;
                h0 viewmodelStore = (messagingClient != null) ? messagingClient.b() : null;
                // Source 10 expects an AllowDeviceFoundFragment owner.
                return viewmodelStore != null ? viewmodelStore : ((AllowDeviceFoundFragment) this.owner).b();
            }
            case 11: {
                l0_2 storeOwner = (l0_2) ((LazyValue) this.value).getValue();
                messagingClient = storeOwner instanceof n_2 ? (n_2) storeOwner : null;
                h0 viewmodelStore = (messagingClient != null) ? messagingClient.b() : null;
                // Source 11 expects a TurnOffWearableDialog owner.
                return viewmodelStore != null ? viewmodelStore : ((TurnOffWearableDialog) this.owner).b();
            }
            case 12: {
                l0_2 storeOwner = (l0_2) ((LazyValue) this.value).getValue();
                messagingClient = storeOwner instanceof n_2 ? (n_2) storeOwner : null;
                h0 viewmodelStore = (messagingClient != null) ? messagingClient.b() : null;
                // Source 12 expects an InjectableDialogFragment owner.
                return viewmodelStore != null ? viewmodelStore : ((InjectableDialogFragment) this.owner).b();
            }
            case 13: {
                l0_2 storeOwner = (l0_2) ((LazyValue) this.value).getValue();
                messagingClient = storeOwner instanceof n_2 ? (n_2) storeOwner : null;
                h0 viewmodelStore = (messagingClient != null) ? messagingClient.b() : null;
                // Source 13 expects a TurnOnFindingOptionDialogFragment owner.
                return viewmodelStore != null ? viewmodelStore : ((TurnOnFindingOptionDialogFragment) this.owner).b();
            }
            // Source 14: owner and value must both be strings or null; a new FetchData is built on
            // each call, with owner first and value second.
            case 14: return new FetchData((String) this.owner, (String) this.value);
            case 15: {
                l0_2 storeOwner = (l0_2) ((LazyValue) this.value).getValue();
                messagingClient = storeOwner instanceof n_2 ? (n_2) storeOwner : null;
                h0 viewmodelStore = (messagingClient != null) ? messagingClient.b() : null;
                // Source 15 expects an ObtaZoParentFragment owner.
                return viewmodelStore != null ? viewmodelStore : ((ObtaZoParentFragment) this.owner).b();
            }
            case 16: {
                l0_2 storeOwner = (l0_2) ((LazyValue) this.value).getValue();
                messagingClient = storeOwner instanceof n_2 ? (n_2) storeOwner : null;
                h0 viewmodelStore = (messagingClient != null) ? messagingClient.b() : null;
                // Source 16 expects an E2eeSetPinFragment owner.
                return viewmodelStore != null ? viewmodelStore : ((E2eeSetPinFragment) this.owner).b();
            }
            case 17: {
                l0_2 storeOwner = (l0_2) ((LazyValue) this.value).getValue();
                messagingClient = storeOwner instanceof n_2 ? (n_2) storeOwner : null;
                h0 viewmodelStore = (messagingClient != null) ? messagingClient.b() : null;
                // Source 17 expects an E2eeSettingsFragment owner.
                return viewmodelStore != null ? viewmodelStore : ((E2eeSettingsFragment) this.owner).b();
            }
            case 18: {
                l0_2 storeOwner = (l0_2) ((LazyValue) this.value).getValue();
                messagingClient = storeOwner instanceof n_2 ? (n_2) storeOwner : null;
                h0 viewmodelStore = (messagingClient != null) ? messagingClient.b() : null;
                // Source 18 expects a GuardianConsentDialog owner.
                return viewmodelStore != null ? viewmodelStore : ((GuardianConsentDialog) this.owner).b();
            }
            case 19: {
                l0_2 storeOwner = (l0_2) ((LazyValue) this.value).getValue();
                messagingClient = storeOwner instanceof n_2 ? (n_2) storeOwner : null;
                h0 viewmodelStore = (messagingClient != null) ? messagingClient.b() : null;
                // Source 19 expects a WaitingForResponseDialog owner.
                return viewmodelStore != null ? viewmodelStore : ((WaitingForResponseDialog) this.owner).b();
            }
            case 20: {
                l0_2 storeOwner = (l0_2) ((LazyValue) this.value).getValue();
                messagingClient = storeOwner instanceof n_2 ? (n_2) storeOwner : null;
                h0 viewmodelStore = (messagingClient != null) ? messagingClient.b() : null;
                // Source 20 expects a NavigationAppFragment owner.
                return viewmodelStore != null ? viewmodelStore : ((NavigationAppFragment) this.owner).b();
            }
            case 21: {
                // Source 21: owner is a Context and value the preferences file name; mode 0 is the
                // private mode named in the check message below.
                SharedPreferences sharedPreferences = ((Context) this.owner).getSharedPreferences((String) this.value, 0);
                // A null result stops here with a NullPointerException naming the expression,
                // instead of reaching the caller.
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");
                return sharedPreferences;
            }
            case 22: {
                Context applicationContext = (Context) this.owner;
                Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                // Source 22: owner is the application context and value a PreferenceStoreDelegate
                // whose name becomes the file stem.
                String name = ((PreferenceStoreDelegate) this.value).name;
                Intrinsics.checkNotNullParameter(name, "name");
                // The suffix is appended verbatim, so a name of settings resolves to
                // settings.preferences_pb.
                return DataStoreFiles.resolveFile(applicationContext, name.concat(".preferences_pb"));
            }
            case 23: {
                l0_2 storeOwner = (l0_2) ((LazyValue) this.value).getValue();
                messagingClient = storeOwner instanceof n_2 ? (n_2) storeOwner : null;
                h0 viewmodelStore = (messagingClient != null) ? messagingClient.b() : null;
                // Source 23 expects a NavigationAppSelectorDialog owner.
                return viewmodelStore != null ? viewmodelStore : ((NavigationAppSelectorDialog) this.owner).b();
            }
            case 24: {
                l0_2 storeOwner = (l0_2) ((LazyValue) this.value).getValue();
                messagingClient = storeOwner instanceof n_2 ? (n_2) storeOwner : null;
                h0 viewmodelStore = (messagingClient != null) ? messagingClient.b() : null;
                // Source 24 expects an ObtaZoFragment owner.
                return viewmodelStore != null ? viewmodelStore : ((ObtaZoFragment) this.owner).b();
            }
            case 25: {
                l0_2 storeOwner = (l0_2) ((LazyValue) this.value).getValue();
                messagingClient = storeOwner instanceof n_2 ? (n_2) storeOwner : null;
                h0 viewmodelStore = (messagingClient != null) ? messagingClient.b() : null;
                // Source 25 expects an ObtaZoDialog owner.
                return viewmodelStore != null ? viewmodelStore : ((ObtaZoDialog) this.owner).b();
            }
            case 26: {
                l0_2 storeOwner = (l0_2) ((LazyValue) this.value).getValue();
                messagingClient = storeOwner instanceof n_2 ? (n_2) storeOwner : null;
                h0 viewmodelStore = (messagingClient != null) ? messagingClient.b() : null;
                // Source 26 expects a RingDialogFragment owner.
                return viewmodelStore != null ? viewmodelStore : ((RingDialogFragment) this.owner).b();
            }
            case 27: {
                l0_2 storeOwner = (l0_2) ((LazyValue) this.value).getValue();
                messagingClient = storeOwner instanceof n_2 ? (n_2) storeOwner : null;
                h0 viewmodelStore = (messagingClient != null) ? messagingClient.b() : null;
                // Source 27 expects a PeopleDetailFragment owner.
                return viewmodelStore != null ? viewmodelStore : ((PeopleDetailFragment) this.owner).b();
            }
            case 28: {
                l0_2 storeOwner = (l0_2) ((LazyValue) this.value).getValue();
                messagingClient = storeOwner instanceof n_2 ? (n_2) storeOwner : null;
                h0 viewmodelStore = (messagingClient != null) ? messagingClient.b() : null;
                // Source 28 expects a PeopleShareFinishDialogFragment owner.
                return viewmodelStore != null ? viewmodelStore : ((PeopleShareFinishDialogFragment) this.owner).b();
            }
            default: {
                // Every source not matched above, including negative numbers and values over 28,
                // lands here and expects a PeopleShareStopDialogFragment owner.
                l0_2 storeOwner = (l0_2) ((LazyValue) this.value).getValue();
                messagingClient = storeOwner instanceof n_2 ? (n_2) storeOwner : null;
                h0 viewmodelStore = (messagingClient != null) ? messagingClient.b() : null;
                return viewmodelStore != null ? viewmodelStore : ((PeopleShareStopDialogFragment) this.owner).b();
            }
        }
    }
}
