/*
 * Supplies an object of the ChildStopSharingDialog's hosting activity for a view model lookup.
 * classId 0 gives the view model store, 1 the default creation extras, and any other value the
 * default factory.
 */
package app.obtazo.child;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelProviderLambda extends Lambda implements Function0 {
    public final int classId;
    public final ChildStopSharingDialog dialog;

    public ViewModelProviderLambda(ChildStopSharingDialog childStopSharingDialog, int i) {
        super(0);
        this.classId = i;
        this.dialog = childStopSharingDialog;
    }

    @Override
    public final Object invoke() {
        // One merged lambda: store, creation extras or factory of the hosting activity
        switch (this.classId) {
            case 0:
                return this.dialog.requireActivity().getViewModelStore();
            case 1:
                return this.dialog.requireActivity().getDefaultViewModelCreationExtras();
            // requireActivity throws IllegalStateException when the dialog is not attached, so
            // invoke must only run while it is.
            default:
                return this.dialog.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
