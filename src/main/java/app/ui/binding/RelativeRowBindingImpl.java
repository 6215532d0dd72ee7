/*
 * Sets the row container's click listener from the viewModelBinding field. The listener is
 * installed only when the flags include bit 1 or bit 2. invalidateAll sets bit 2, so each full
 * invalidation installs whatever callback is held at that moment. The constructor only forwards
 * views and does not invalidate.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.samsung.android.app.find.R;

import app.ui.listener.ClickCallback;
import androidx.databinding.DataBindingComponent;

public final class RelativeRowBindingImpl extends RelativeRowBinding {
    public static final SparseIntArray VIEW_IDS;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // Maps three ids to slots 1 to 3: row, summary and label.
        sparseIntArray.put(R.id.row, 1);
        VIEW_IDS.put(R.id.summary, 2);
        VIEW_IDS.put(R.id.label, 3);
    }

    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Reads the field after the flags snapshot, so the pass uses the callback held at
        // execution time.
        ClickCallback clickCallback = this.viewModelBinding;
        // The mask 3 covers bits 1 and 2. After invalidateAll the value is 2, and 2 & 3 is
        // nonzero, so the listener is set. A null callback passes null to setOnClickListener.
        if ((j & 3L) != 0L) {
            this.container.setOnClickListener(clickCallback);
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
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        // Returns false because no observable fields are registered.
        return false;
    }

    public RelativeRowBindingImpl(DataBindingComponent bindingComponent, View view, RelativeLayout relativeLayout, TextView textView, TextView textView2) {
        super(bindingComponent, view, relativeLayout, textView, textView2);
    }
}
