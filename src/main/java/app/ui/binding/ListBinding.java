/*
 * Concrete binding for the reorder list layout. It binds no variables, so its only work is a
 * one-time RecyclerView setup on the first pass after invalidateAll: a spacing decoration built
 * from two dimension resources, plus a rounded outline. inflate creates it through DataBindingUtil
 * with the layout id.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import app.util3.BindingAdapters;
import app.ui.DeviceViewUtils;
import app.pool.StringUtil;
import com.samsung.android.app.find.R;

public final class ListBinding extends LayoutReorderListBinding {

    // Static mapping: SparseIntArray keyed by R.id values → integer index.
    public static final SparseIntArray idIndexMap3 = new SparseIntArray();

    static {
        // Views found by these ids fill slots 2 to 4. This class does not read the map itself.
        idIndexMap3.put(R.id.fragment_lock_status_part_2, 2);
        idIndexMap3.put(R.id.title_2, 3);
        idIndexMap3.put(R.id.manage_list_bottom_space, 4);
    }

    /**
     * Uses a single bit, 1, meaning list setup is pending.
     */
    public long dirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int index, int viewId, Object object) {
        // With no observed fields, no change can trigger a rebind here.
        return false;
    }

    @Override
    public final void executeBindings() {
        long jJ;
        synchronized (this) {
            jJ = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // After the first pass the flags are 0, so the decoration is not added again until
        // invalidateAll sets bit 1.
        if ((jJ & 1) != 0) {
            // Start spacing comes from reorder_list_padding_start and end spacing from
            // manage_list_padding_end; the other two arguments are null.
            DeviceViewUtils.addSpacingDecoration(this.list, null,
                    StringUtil.getDimension(this.list, R.dimen.reorder_list_padding_start),
                    StringUtil.getDimension(this.list, R.dimen.manage_list_padding_end), null);
            BindingAdapters.applyRoundOutline(this.list, true, null, 0);
        }
    }

    /** Inflates layout_reorder_list (R.layout.layout_reorder_list) through the app's binder mapper, as the generated binding does. */
    public static ListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_reorder_list, parent, attachToParent);
    }

    public ListBinding(DataBindingComponent bindingComponent,
                View view,
                ConstraintLayout root,
                RecyclerView recycleDevice,
                AppCompatTextView criteriaTxt,
                View layoutDialog,
                NestedScrollView autolock__page_scroll) {
        // Forwards every view unchanged.
        super(bindingComponent, view, root, recycleDevice, criteriaTxt, layoutDialog, autolock__page_scroll);
    }

}
