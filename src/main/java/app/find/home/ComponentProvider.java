/*
 * A zero-argument function object whose behaviour is fixed by index at construction and repeated
 * on each invoke. Most indices return the stored source cast to one fragment or dialog type.
 * Others call invoke on a nested ComponentProvider held as source and cast that result to
 * androidx.lifecycle.l0_2, so two instances can be chained. Index 21 reads from a
 * PinProviderLambda instead, and index 2 builds an array from a map's values. Both fields are
 * final, so every invoke call on one instance takes the same branch.
 */
package app.find.home;

import com.google.android.gms.internal.measurement.A1_2;
import com.samsung.android.app.find.ui.onboarding.WelcomeFragment;
import com.samsung.android.app.find.ui.satellite.SatelliteShareLocationFragment;
import com.samsung.android.app.find.ui.settings.about.AboutFragment;
import com.samsung.android.app.find.ui.settings.allowdevicefound.AllowDeviceFoundFragment;
import com.samsung.android.app.find.ui.settings.childlocationsharing.ObtaZoParentFragment;
import com.samsung.android.app.find.ui.settings.e2ee.E2eeSettingsFragment;
import com.samsung.android.app.find.ui.settings.navigationapp.NavigationAppFragment;
import app.find.ui.RepDeviceDialogFragment;
import app.find.settings.LocationConsentDialog;
import app.allowdevice.TurnOffWearableDialog;
import app.allowdevice.InjectableDialogFragment;
import app.allowdevice.TurnOnFindingOptionDialogFragment;
import app.e2ee.PinProviderLambda;
import app.consent2.GuardianConsentDialog;
import app.consent2.WaitingForResponseDialog;

import java.util.ArrayList;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ComponentProvider extends Lambda implements Function0 {
    /**
     * Selects the branch in invoke. Any value outside 0 to 28, negative ones included, falls to
     * the default branch, which treats source as a nested ComponentProvider.
     */
    public final int index;
    /**
     * Typed only as Object. A source that does not match the type its index expects fails with
     * ClassCastException when invoke runs, not when the object is built.
     */
    public final Object source;

    public ComponentProvider(Object obj, int i) {
        // Arity 0 for the Kotlin Lambda base, matching the no-argument invoke of Function0.
        super(0);
        this.index = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return (WelcomeFragment) this.source;
            case 1:
                // Chaining example: for new ComponentProvider(new ComponentProvider(f, 0), 1), the
                // inner call returns f as a WelcomeFragment and this line casts that same object
                // to l0_2, so f must satisfy both casts.
                return (androidx.lifecycle.l0_2) ((ComponentProvider) this.source).invoke();
            case 2:
                Xc.d_2 providerHost = (Xc.d_2) this.source;
                Xc.r_2 providerRegistry = providerHost.c;
                // The result of A1_2.m, called with the registry's j and Xc.r_2.n[0], is cast to a
                // Map. Only its values are walked; its keys are ignored.
                Iterable values = ((Map) A1_2.m(providerRegistry.j, Xc.r_2.n[0])).values();
                ArrayList arrayList = new ArrayList();
                for (Object obj : values) {
                    // Each map value is paired with the registry and passed to the lookup reached
                    // through providerHost.b.a. Null results are dropped, so an empty map or
                    // all-null lookups yield an empty array.
                    yd.n_2 topologyObserver = ((Wc.a) providerHost.b.a).d.a(providerRegistry, (Pc.b_2) obj);
                    if (topologyObserver != null) {
                        arrayList.add(topologyObserver);
                    }
                }
                // The filtered list goes through kb.e_2.v before being copied out. toArray with a
                // zero-length array allocates a new array of the right size.
                return (td.n_2[]) kb.e_2.v(arrayList).toArray(new td.n_2[0]);
            case 3:
                return (RepDeviceDialogFragment) this.source;
            case 4:
                return (androidx.lifecycle.l0_2) ((ComponentProvider) this.source).invoke();
            case 5:
                return (SatelliteShareLocationFragment) this.source;
            case 6:
                return (androidx.lifecycle.l0_2) ((ComponentProvider) this.source).invoke();
            case 7:
                return (LocationConsentDialog) this.source;
            case 8:
                return (androidx.lifecycle.l0_2) ((ComponentProvider) this.source).invoke();
            case 9:
                return (AboutFragment) this.source;
            case 10:
                return (androidx.lifecycle.l0_2) ((ComponentProvider) this.source).invoke();
            case 11:
                return (AllowDeviceFoundFragment) this.source;
            case 12:
                return (androidx.lifecycle.l0_2) ((ComponentProvider) this.source).invoke();
            case 13:
                return (TurnOffWearableDialog) this.source;
            case 14:
                return (androidx.lifecycle.l0_2) ((ComponentProvider) this.source).invoke();
            case 15:
                return (InjectableDialogFragment) this.source;
            case 16:
                return (androidx.lifecycle.l0_2) ((ComponentProvider) this.source).invoke();
            case 17:
                return (TurnOnFindingOptionDialogFragment) this.source;
            case 18:
                return (androidx.lifecycle.l0_2) ((ComponentProvider) this.source).invoke();
            case 19:
                return (ObtaZoParentFragment) this.source;
            case 20:
                return (androidx.lifecycle.l0_2) ((ComponentProvider) this.source).invoke();
            case 21:
                // Unlike the other delegating cases, this one calls get on a PinProviderLambda
                // rather than invoke on a nested provider.
                return (androidx.lifecycle.l0_2) ((PinProviderLambda) this.source).get();
            case 22:
                return (E2eeSettingsFragment) this.source;
            case 23:
                return (androidx.lifecycle.l0_2) ((ComponentProvider) this.source).invoke();
            case 24:
                return (GuardianConsentDialog) this.source;
            case 25:
                return (androidx.lifecycle.l0_2) ((ComponentProvider) this.source).invoke();
            case 26:
                return (WaitingForResponseDialog) this.source;
            case 27:
                return (androidx.lifecycle.l0_2) ((ComponentProvider) this.source).invoke();
            case 28:
                return (NavigationAppFragment) this.source;
            default:
                // A wrong index is not rejected here. It only fails if source is not a
                // ComponentProvider or its result is not an l0_2.
                return (androidx.lifecycle.l0_2) ((ComponentProvider) this.source).invoke();
        }
    }
}
