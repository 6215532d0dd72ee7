/*
 * Styles a search screen layout once per invalidateAll. It puts round outlines on filterRow,
 * sortRow, toolRow and resultList, and adds spacing decoration to resultList. The views are held
 * by SearchBaseBinding and arrive through the constructor. onFieldChange always returns false, so
 * only invalidateAll, which sets bit 0, makes executeBindings do any work.
 */
package app.ui.binding;

import com.samsung.android.app.find.R;

public final class SearchLayoutBinding extends SearchBaseBinding  {

    public static final android.util.SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        // Maps fifteen view IDs to slots 5 through 19, among them search_address_query,
        // search_address_clear, map_search_voice and floating_bottom_container. This constructor
        // does not read the table.
        android.util.SparseIntArray ids = new android.util.SparseIntArray();
        VIEW_IDS = ids;
        ids.put(2131230862, 5);
        ids.put(R.id.search_address_clear, 6);
        ids.put(2131230859, 7);
        ids.put(2131230857, 8);
        ids.put(2131230858, 9);
        ids.put(2131230855, 10);
        ids.put(2131231943, 11);
        ids.put(2131231944, 12);
        ids.put(2131231977, 13);
        ids.put(2131231842, 14);
        ids.put(2131231841, 15);
        ids.put(R.id.floating_bottom_container, 16);
        ids.put(2131231938, 17);
        ids.put(R.id.search_address_query, 18);
        ids.put(R.id.map_search_voice, 19);
    }

    /**
     * Takes fourteen views after the root and hands them unchanged, by position, to
     * SearchBaseBinding, so their order must match that base constructor.
     */
    public SearchLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View view, com.google.android.material.chip.ChipGroup chipGroup, androidx.appcompat.widget.LinearLayoutCompat linearLayoutCompat, android.widget.TextView textView, com.google.android.material.chip.ChipGroup chipGroup2, androidx.appcompat.widget.LinearLayoutCompat linearLayoutCompat2, android.widget.TextView textView2, androidx.appcompat.widget.SearchView searchView, androidx.constraintlayout.widget.ConstraintLayout constraintLayout, com.google.android.material.oneui.floatingactioncontainer.FloatingBottomLayout floatingBottomLayout, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.appcompat.widget.LinearLayoutCompat linearLayoutCompat3, androidx.constraintlayout.widget.ConstraintLayout constraintLayout2, androidx.constraintlayout.widget.ConstraintLayout constraintLayout3, com.samsung.android.app.find.ui.widget.VoiceSearchButtonView voiceSearchButtonView) {
        super(bindingComponent, view, chipGroup, linearLayoutCompat, textView, chipGroup2, linearLayoutCompat2, textView2, searchView, constraintLayout, floatingBottomLayout, recyclerView, linearLayoutCompat3, constraintLayout2, constraintLayout3, voiceSearchButtonView);
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            // Swapping the flags under the lock keeps a flag set during this pass for the next
            // one.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 0 is set only by invalidateAll. Without it, the pass just clears the flags.
        if ((j & 1) != 0) {
            app.util3.BindingAdapters.applyRoundOutline(this.filterRow, Boolean.TRUE, null, 0);
            app.util3.BindingAdapters.applyRoundOutline(this.sortRow, Boolean.TRUE, null, 0);
            androidx.recyclerview.widget.RecyclerView recyclerView = this.resultList;
            // Both spacing values come from the same items_detail_list_inset dimension, resolved
            // against resultList.
            app.ui.DeviceViewUtils.addSpacingDecoration(recyclerView, null, app.pool.StringUtil.getResourceValue(recyclerView, R.dimen.items_detail_list_inset), app.pool.StringUtil.getResourceValue(this.resultList, R.dimen.items_detail_list_inset), null);
            app.util3.BindingAdapters.applyRoundOutline(this.resultList, Boolean.TRUE, null, 0);
            app.util3.BindingAdapters.applyRoundOutline(this.toolRow, Boolean.TRUE, null, 0);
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
    public boolean onFieldChange(int i, int i2, Object obj) {
        return false;
    }
}
