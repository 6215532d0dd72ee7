/*
 * Adds horizontal spacing and a rounded outline to the panel's RecyclerView, which is the list
 * field from RecyclerPanelBaseBinding, each time the binding is fully invalidated. Because list is
 * already typed as RecyclerView, no cast is needed. The constructor does not invalidate, so
 * nothing runs until invalidateAll is called.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.find.R;

import androidx.databinding.DataBindingComponent;
import app.util3.BindingAdapters;
import app.ui.DeviceViewUtils;

public final class RecyclerPanelBinding extends RecyclerPanelBaseBinding {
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
        long j;
        synchronized (this) {
            // Reads and clears the flags under the lock, so an invalidation that arrives mid-pass
            // is kept for the next pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 1 is the only bit set by invalidateAll and the only bit tested here.
        if ((j & 1L) != 0L) {
            RecyclerView recyclerView = this.list;
            // Both horizontal arguments come from safe_margin_border_horizontal, read through the
            // list's resources, and the other two arguments are null.
            DeviceViewUtils.addSpacingDecoration(recyclerView, null, recyclerView.getResources().getDimension(R.dimen.safe_margin_border_horizontal), this.list.getResources().getDimension(R.dimen.safe_margin_border_horizontal), null);
            BindingAdapters.applyRoundOutline(this.list, Boolean.TRUE, null, 0);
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
    public final boolean onFieldChange(int i, int i2, Object obj) {
        // Returns false because no observable fields exist.
        return false;
    }

    public RecyclerPanelBinding(DataBindingComponent bindingComponent, View view, ConstraintLayout constraintLayout, AppCompatTextView textView, RecyclerView recyclerView) {
        super(bindingComponent, view, constraintLayout, textView, recyclerView);
    }
}
