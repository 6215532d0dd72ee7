/*
 * Concrete location history binding with no expressions of its own; it only passes work on to the
 * three included bindings. A change in an include marks one dirty bit here: loadingLarge 1,
 * cardLayout 2, emptyState 4. executeBindings clears all bits and rebinds each include.
 * hasPendingBindings checks this binding first and then each include. invalidateAll and
 * setLifecycleOwner pass through to every include.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.samsung.android.app.find.R;

public final class LocationHistoryActivityBindingImpl extends LocationHistoryActivityBinding {
    /**
     * Seven bound-view slots. The root (index 0) includes the loading and empty layouts at slots 3
     * and 4, and view 1 includes the card layout at slot 2.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(7);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sIncludes.setIncludes(0, new String[]{"location_history_loading_large", "location_history_empty"}, new int[]{3, 4},
                new int[]{R.layout.location_history_loading_large, R.layout.location_history_empty});
        sIncludes.setIncludes(1, new String[]{"location_history_card_layout"}, new int[]{2},
                new int[]{R.layout.location_history_card_layout});
        // Two views that have ids but no binding expressions get slots 5 and 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.location_history_activity_layout, 5);
        sViewsWithIds.put(R.id.bottom_layout, 6);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the includes run, so a change raised while they bind leaves
            // a fresh bit for a later pass.
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.loadingLarge);
        executeBindingsOn(this.emptyState);
        executeBindingsOn(this.cardLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.loadingLarge.hasPendingBindings()) {
            return true;
        }
        if (this.emptyState.hasPendingBindings()) {
            return true;
        }
        if (this.cardLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 lies outside the three child bits, so it only marks this binding as dirty until
            // the next executeBindings.
            this.mDirtyFlags = 16L;
        }
        this.loadingLarge.invalidateAll();
        this.emptyState.invalidateAll();
        this.cardLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
        // Slot ids map to includes: 0 loadingLarge, 1 cardLayout, 2 emptyState. Only fieldId 0
        // sets a bit and returns true; any other fieldId or slot returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId == 2) {
                    ScaledTextBinding emptyStateBinding = (ScaledTextBinding) obj;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 4L;
                            return true;
                        }
                    }
                }
            } else {
                BaseCardItemBinding cardLayoutBinding = (BaseCardItemBinding) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                        return true;
                    }
                }
            }
        } else {
            ActionButtonBinding loadingLargeBinding = (ActionButtonBinding) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes get the same owner, so their own observations follow this screen's
        // lifecycle.
        this.loadingLarge.setLifecycleOwner(lifecycleOwner);
        this.emptyState.setLifecycleOwner(lifecycleOwner);
        this.cardLayout.setLifecycleOwner(lifecycleOwner);
    }

    public LocationHistoryActivityBindingImpl(androidx.databinding.DataBindingComponent component, View view,
            BaseCardItemBinding cardLayout, ConstraintLayout bottomLayout,
            ActionButtonBinding loadingLarge, ConstraintLayout contentLayout,
            FragmentContainerView fragmentContainer, ScaledTextBinding emptyState, Toolbar toolbar) {
        // This constructor takes cardLayout, loadingLarge and emptyState in different positions
        // from the superclass constructor, and this call reorders them. Callers must pass
        // arguments in this class's order.
        super(component, view, loadingLarge, bottomLayout, emptyState, contentLayout, fragmentContainer, cardLayout,
                toolbar);
    }
}
