/*
 * Applies one-time list styling to a layout whose switch bar, toolbar, progress bar, recycler view
 * and scroll view are passed on to SwitchBarBaseBinding. When invalidateAll has set bit 0,
 * executeBindings adds spacing decoration to the recycler view and round outlines to both
 * scrolling views. onFieldChange returns false, so no data change triggers another pass.
 */
package app.ui.binding;

import com.samsung.android.app.find.R;

public final class RecyclerLayoutBinding extends SwitchBarBaseBinding  {

    public static final android.util.SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        android.util.SparseIntArray ids = new android.util.SparseIntArray();
        VIEW_IDS = ids;
        // Maps six view IDs to slots 3 through 8. The constructor receives its views directly and
        // does not read this table.
        ids.put(R.id.toolbar, 3);
        ids.put(R.id.lba_switch_bar, 4);
        ids.put(R.id.lba_title_text, 5);
        ids.put(2131231909, 6);
        ids.put(2131231831, 7);
        ids.put(R.id.progress, 8);
    }

    public RecyclerLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View view, androidx.appcompat.widget.AppCompatTextView appCompatTextView, androidx.appcompat.widget.SeslProgressBar seslProgressBar, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.core.widget.NestedScrollView nestedScrollView, androidx.appcompat.widget.SeslSwitchBar seslSwitchBar, androidx.appcompat.widget.Toolbar toolbar) {
        super(bindingComponent, view, appCompatTextView, seslProgressBar, recyclerView, nestedScrollView, seslSwitchBar, toolbar);
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((j & 1) != 0) {
            androidx.recyclerview.widget.RecyclerView recyclerView = this.recyclerView;
            // The same items_detail_list_inset dimension is read twice and passed as both spacing
            // values, so changing that resource changes both values at once.
            app.ui.DeviceViewUtils.addSpacingDecoration(recyclerView, null, app.pool.StringUtil.getResourceValue(recyclerView, R.dimen.items_detail_list_inset), app.pool.StringUtil.getResourceValue(this.recyclerView, R.dimen.items_detail_list_inset), null);
            app.util3.BindingAdapters.applyRoundOutline(this.recyclerView, Boolean.TRUE, null, 0);
            app.util3.BindingAdapters.applyRoundOutline(this.scrollView, Boolean.TRUE, null, 0);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag executeBindings tests.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, int i2, Object obj) {
        return false;
    }
}
