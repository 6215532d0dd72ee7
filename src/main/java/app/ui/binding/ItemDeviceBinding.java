package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for a layout with no bound expressions. Only the view-id table and the dirty-flag
 * bookkeeping do any work here.
 */
public final class ItemDeviceBinding extends PanelBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = (long) 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean z = false;
        synchronized (this) {
            if (this.mDirtyFlags != (long) 0) {
                z = true;
            }
        }
        return z;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only dirty bit. Any nonzero value makes hasPendingBindings report true
            // until executeBindings clears it.
            this.mDirtyFlags = (long) 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, int i, Object obj) {
        return false;
    }

    static {
        // Maps each view id to its slot in the mapped-views array. Slot 0 is left for the root, so
        // these slots start at 1.
        sViewsWithIds.put(2131231405, 1);
        sViewsWithIds.put(2131231407, 2);
        sViewsWithIds.put(2131231424, 3);
        sViewsWithIds.put(2131231406, 4);
        sViewsWithIds.put(2131231201, 5);
        sViewsWithIds.put(2131231203, 6);
        sViewsWithIds.put(2131231204, 7);
        sViewsWithIds.put(2131231202, 8);
        sViewsWithIds.put(2131231648, 9);
        sViewsWithIds.put(2131231650, 10);
        sViewsWithIds.put(2131231654, 11);
        sViewsWithIds.put(2131231649, 12);
        sViewsWithIds.put(2131231652, 13);
    }

    public ItemDeviceBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout bannerItemBg, ConstraintLayout bannerItemMainBackground, LinearLayout bannerLayout, ConstraintLayout bannerMainLayout) {
        super(bindingComponent, root, bannerItemBg, bannerItemMainBackground, bannerLayout, bannerMainLayout);
    }
}
