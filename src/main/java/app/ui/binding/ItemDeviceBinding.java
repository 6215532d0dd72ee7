/*
 * Concrete binding for a panel layout that binds no data. executeBindings only clears the dirty
 * flags under the lock, so invalidateAll with its requestRebind schedules an empty pass.
 * hasPendingBindings is true from an invalidateAll until the next executeBindings. The four layout
 * views go straight to PanelBinding through the constructor.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import com.samsung.android.app.find.R;

public final class ItemDeviceBinding extends PanelBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        // No views are updated here. Clearing the flags is the only effect, and it is what makes
        // hasPendingBindings return false after a rebind.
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
            // Sets bit 1 before requesting the rebind, so the pass that follows finds work
            // pending.
            this.mDirtyFlags = (long) 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, int i, Object obj) {
        // No observable fields are tracked, so a field-change callback never sets a flag.
        return false;
    }

    static {
        // Maps 13 layout IDs to slots 1 through 13 in order. The three panel IDs take slots 1, 5
        // and 9, between the guide parts.
        sViewsWithIds.put(R.id.second_panel, 1);
        sViewsWithIds.put(R.id.layout_lost_mode_guide_part_2, 2);
        sViewsWithIds.put(R.id.layout_lost_mode_guide_part_3, 3);
        sViewsWithIds.put(R.id.layout_lost_mode_guide_part_4, 4);
        sViewsWithIds.put(R.id.first_panel, 5);
        sViewsWithIds.put(R.id.layout_lost_mode_guide_part_6, 6);
        sViewsWithIds.put(R.id.layout_lost_mode_guide_part_7, 7);
        sViewsWithIds.put(R.id.layout_lost_mode_guide_part_8, 8);
        sViewsWithIds.put(R.id.third_panel, 9);
        sViewsWithIds.put(R.id.layout_lost_mode_guide_part_10, 10);
        sViewsWithIds.put(R.id.layout_lost_mode_guide_part_11, 11);
        sViewsWithIds.put(R.id.layout_lost_mode_guide_part_12, 12);
        sViewsWithIds.put(R.id.layout_lost_mode_guide_part_13, 13);
    }

    /**
     * The four layouts are passed to PanelBinding and are not stored in this class.
     */
    public ItemDeviceBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout bannerItemBg, ConstraintLayout bannerItemMainBackground, LinearLayout bannerLayout, ConstraintLayout bannerMainLayout) {
        super(bindingComponent, root, bannerItemBg, bannerItemMainBackground, bannerLayout, bannerMainLayout);
    }
}
