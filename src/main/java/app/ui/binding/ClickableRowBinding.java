/*
 * Binds a clickable settings row: a listener given to setClickHandler is stored, a dirty bit is
 * raised and a rebind is requested, and the next executeBindings pass attaches the listener to
 * contentLayout. The dirty flags are read and cleared under the object's lock, so a setter call
 * made during a pass is kept for the following one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SeslLinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import com.samsung.android.app.find.R;

public final class ClickableRowBinding extends BaseClickBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;

        sparseIntArray.put(R.id.layout_adv_settings_bottom, 2);
        sViewsWithIds.put(R.id.layout_adv_settings_top, 3);
    }

    public long dirtyFlags;

    public ClickableRowBinding(DataBindingComponent bindingComponent, View view,
                               SeslLinearLayoutCompat backgroundView, ConstraintLayout contentLayout,
                               TextView primaryText, TextView secondaryText) {
        super(bindingComponent, view, backgroundView, contentLayout, primaryText, secondaryText);
    }

    @Override
    public final void setClickHandler(View.OnClickListener listener) {
        this.clickListener = listener;
        synchronized (this) {
            // Bit 1 means the listener changed; invalidateAll uses bit 2 instead, and
            // executeBindings tests both.
            this.dirtyFlags |= 1L;
        }
        super.notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long _dirtyFlags;
        synchronized (this) {
            _dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        View.OnClickListener listener = this.clickListener;
        // Mask 3 covers both bits, so the listener, null included, is applied after either a new
        // handler or a full invalidation.
        if ((3L & _dirtyFlags) != 0L) {
            this.contentLayout.setOnClickListener(listener);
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
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int operation, Object object) {
        // No observable fields are registered, so there is never a field change to react to here.
        return false;
    }
}
