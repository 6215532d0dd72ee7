/*
 * Scales the label text of a page header by 1.3f whenever the binding is fully invalidated. The
 * label and container fields come from PageHeaderBinding. The constructor does not invalidate, so
 * the first pass happens only after invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.samsung.android.app.find.R;

import androidx.databinding.DataBindingComponent;
import app.ui.DeviceViewUtils;

public final class HeaderTextBinding extends PageHeaderBinding {
    public static final SparseIntArray VIEW_IDS;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // Maps label_container to slot 2.
        sparseIntArray.put(R.id.label_container, 2);
    }

    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Takes a snapshot of the flags and clears them under the lock, so an invalidation
            // that arrives during the pass stays pending.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((j & 1L) != 0L) {
            // Bit 1 is set only by invalidateAll, so the label is rescaled once after each call to
            // it.
            DeviceViewUtils.setScaledTextSize(this.label, 1.3f);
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
        // Returns false because there are no observable fields to react to.
        return false;
    }

    public HeaderTextBinding(View view, AppCompatTextView appCompatTextView, ConstraintLayout constraintLayout, DataBindingComponent bindingComponent) {
        super(view, appCompatTextView, constraintLayout, bindingComponent);
    }
}
