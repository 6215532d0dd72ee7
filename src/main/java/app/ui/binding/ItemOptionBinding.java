/*
 * Binding that updates no views. executeBindings only clears the dirty flags, and invalidateAll
 * sets bit 1 and requests a rebind, so hasPendingBindings is true only between those two calls.
 * The constructor forwards a field count, the root view and a component object to BaseBinding
 * unchanged.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import com.samsung.android.app.find.R;

public final class ItemOptionBinding extends BaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        // Clearing under the lock is the whole pass, since there are no views or variables to
        // bind.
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
            this.mDirtyFlags = (long) 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, int i, Object obj) {
        // No observable fields are tracked, so a field-change callback never marks this binding
        // dirty.
        return false;
    }

    static {
        // Maps four layout IDs to slots 1 to 4; ItemToggleBinding uses the same mapping.
        sViewsWithIds.put(R.id.search_nearby_searching_button_land_layout_part_1, 1);
        sViewsWithIds.put(R.id.search_nearby_searching_button_land_layout_part_2, 2);
        sViewsWithIds.put(R.id.search_nearby_searching_button_land_layout_part_3, 3);
        sViewsWithIds.put(R.id.search_nearby_searching_button_land_layout_part_4, 4);
    }

    public ItemOptionBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
}
