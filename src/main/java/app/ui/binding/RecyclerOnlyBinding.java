/*
 * Adds horizontal spacing and a rounded outline to a RecyclerView once per full invalidation. The
 * view comes from the recyclerView field inherited from SingleRecyclerBinding, and that field is
 * cast to RecyclerView when the bindings run. If the constructor receives any other kind of view,
 * the cast fails during executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.find.R;

import androidx.databinding.DataBindingComponent;
import app.util3.BindingAdapters;
import app.ui.DeviceViewUtils;

public final class RecyclerOnlyBinding extends SingleRecyclerBinding {
    public static final SparseIntArray VIEW_IDS;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // Maps panel_title to slot 2.
        sparseIntArray.put(R.id.panel_title, 2);
    }

    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 1, set by invalidateAll, is the only trigger for this step.
        if ((dirtyFlags & 1L) != 0L) {
            RecyclerView recyclerView = (RecyclerView) this.recyclerView;
            // Passes the safe_margin_border_horizontal dimension for both the third and fourth
            // arguments, each read from the RecyclerView's resources, with null in the other two
            // places.
            DeviceViewUtils.addSpacingDecoration(recyclerView, null, recyclerView.getResources().getDimension(R.dimen.safe_margin_border_horizontal), ((RecyclerView) this.recyclerView).getResources().getDimension(R.dimen.safe_margin_border_horizontal), null);
            // The outline is applied after the decoration, with TRUE, null and 0 as in the sibling
            // bindings.
            BindingAdapters.applyRoundOutline((RecyclerView) this.recyclerView, Boolean.TRUE, null, 0);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Returns false because no observable fields are registered.
        return false;
    }

    /**
     * The view is typed as View here and cast only during executeBindings.
     */
    public RecyclerOnlyBinding(DataBindingComponent bindingComponent, View view, View recyclerView) {
        super(bindingComponent, view, recyclerView);
    }
}
