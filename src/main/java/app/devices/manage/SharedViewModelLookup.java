package app.devices.manage;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns activity-scoped view model parts for a ReorderItemFragment. Kind 0 gives the activity's
 * ViewModelStore, kind 1 its default creation extras, kind 2 its default factory, and any other
 * kind the fragment itself.
 */
public final class SharedViewModelLookup extends Lambda implements Function0 {
    public final int kind;

    public final ReorderItemFragment this$0;

    public SharedViewModelLookup(ReorderItemFragment reorderItemFragment, int kind) {
        super(0);
        this.kind = kind;
        this.this$0 = reorderItemFragment;
    }

    @Override
    public final Object invoke() {
        ReorderItemFragment reorderItemFragment = this.this$0;
        switch (this.kind) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so kinds 0 to 2 work only while it is attached.
                return reorderItemFragment.requireActivity().getViewModelStore();
            case 1:
                return reorderItemFragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return reorderItemFragment.requireActivity().getDefaultViewModelProviderFactory();
            default:
                return reorderItemFragment;
        }
    }
}
