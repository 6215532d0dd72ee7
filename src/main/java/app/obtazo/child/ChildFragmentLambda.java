/*
 * Supplies one of three objects of the ObtaZoChildFragment's hosting activity, chosen by classId.
 * This lets a single class act as the store, creation-extras or factory producer that a view model
 * lookup takes.
 */
package app.obtazo.child;

import com.samsung.android.app.find.ui.settings.childlocationsharing.ObtaZoChildFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChildFragmentLambda extends Lambda implements Function0 {
    public final int classId;
    public final ObtaZoChildFragment fragment;

    public ChildFragmentLambda(ObtaZoChildFragment obtaZoChildFragment, int i) {
        super(0);
        this.classId = i;
        this.fragment = obtaZoChildFragment;
    }

    @Override
    public final Object invoke() {
        // One merged lambda: store, creation extras or factory of the hosting activity
        switch (this.classId) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            // Any classId other than 0 or 1, for example 2, yields the factory. requireActivity
            // throws IllegalStateException if the fragment is not attached, so this must only run
            // while it is.
            default:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
