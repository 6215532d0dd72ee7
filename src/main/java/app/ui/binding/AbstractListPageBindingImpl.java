/*
 * Concrete binding for the list page, with no bound variables and a single dirty bit.
 * invalidateAll sets that bit and requests a rebind. The next executeBindings clears the flags
 * under the object lock and, if the bit was set, gives both lists spacing decorations and a round
 * outline. hasPendingBindings reports whether that bit is still waiting.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.pool.StringUtil;
import androidx.databinding.DataBindingComponent;
import app.util3.BindingAdapters;
import app.ui.DeviceViewUtils;
import com.samsung.android.app.find.R;

public final class AbstractListPageBindingImpl extends AbstractListPageBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 means a full rebind is pending and is the only bit this class uses. The field starts
     * at 0, so nothing is pending until invalidateAll runs.
     */
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        long j;
        RecyclerView list;
        Boolean mode;
        // Copying and clearing happen under the same lock as invalidateAll. If a rebind is
        // requested during this pass, it sets the bit again for a later pass instead of being
        // wiped.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((j & 1) != 0) {
            list = this.recyclerView;
            mode = Boolean.TRUE;

            // Both lists get the same spacing and end-spacing dimensions, each one read through
            // its own view, followed by the same outline arguments.
            DeviceViewUtils.addSpacingDecoration(list, null, StringUtil.getDimension(list, R.dimen.navigation_app_list_spacing), StringUtil.getDimension(this.recyclerView, R.dimen.navigation_app_list_spacing_end), null);
            BindingAdapters.applyRoundOutline(this.recyclerView, mode, null, 0);
            DeviceViewUtils.addSpacingDecoration(this.secondaryList, null, StringUtil.getDimension(this.secondaryList, R.dimen.navigation_app_list_spacing), StringUtil.getDimension(this.secondaryList, R.dimen.navigation_app_list_spacing_end), null);
            BindingAdapters.applyRoundOutline(this.secondaryList, mode, null, 0);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean z = false;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                z = true;
            }
        }
        return z;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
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
        // Maps five layout IDs to view slots 3 to 7, one slot per ID.
        sViewsWithIds.put(R.id.navigation_app_scroll, 3);
        sViewsWithIds.put(R.id.navigation_app_header, 4);
        sViewsWithIds.put(R.id.navigation_app_content, 5);
        sViewsWithIds.put(R.id.navigation_app_empty_text, 6);
        sViewsWithIds.put(R.id.navigation_app_status, 7);
    }

    public AbstractListPageBindingImpl(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView, NestedScrollView nestedScrollView, RecyclerView recyclerView2, AppCompatTextView appCompatTextView) {
        super(bindingComponent, root, recyclerView, nestedScrollView, recyclerView2, appCompatTextView);
    }
}
