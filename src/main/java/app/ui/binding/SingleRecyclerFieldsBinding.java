/*
 * Styles one list once per invalidateAll by adding spacing decoration and a round outline. The
 * list is stored as a View in SingleRecyclerBinding and cast to RecyclerView here. A constructor
 * argument of any other type therefore makes executeBindings throw ClassCastException on its first
 * pass with bit 0 set.
 */
package app.ui.binding;

import com.samsung.android.app.find.R;

public final class SingleRecyclerFieldsBinding extends SingleRecyclerBinding  {

    public static final android.util.SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        android.util.SparseIntArray ids = new android.util.SparseIntArray();
        VIEW_IDS = ids;
        // Maps the titled_list_title ID to slot 2. The constructor does not read this table.
        ids.put(R.id.titled_list_title, 2);
    }

    public SingleRecyclerFieldsBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View view, android.view.View recyclerView) {
        super(bindingComponent, view, recyclerView);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 1) != 0) {
            androidx.recyclerview.widget.RecyclerView recyclerView = (androidx.recyclerview.widget.RecyclerView) this.recyclerView;
            // Both spacing values come from the same items_detail_list_inset dimension, so they
            // always match.
            app.ui.DeviceViewUtils.addSpacingDecoration(recyclerView, null, app.pool.StringUtil.getResourceValue(recyclerView, R.dimen.items_detail_list_inset), app.pool.StringUtil.getResourceValue((androidx.recyclerview.widget.RecyclerView) this.recyclerView, R.dimen.items_detail_list_inset), null);
            app.util3.BindingAdapters.applyRoundOutline((androidx.recyclerview.widget.RecyclerView) this.recyclerView, Boolean.TRUE, null, 0);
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
