/*
 * Binds a layout whose root is a ConstraintLayout holding one AppCompatButton, and rescales the
 * button's text once per full invalidation. The public constructor maps the view tree and hands
 * the button to the superclass as its recyclerView view. It then invalidates so that the first
 * executeBindings pass has work to do.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.samsung.android.app.find.R;

import androidx.databinding.ViewDataBinding;
import app.ui.DeviceViewUtils;

public final class ActionButtonBinding extends SingleRecyclerBinding {
    /**
     * Places the container id at slot 2 of the three-slot array that mapBindings fills.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.container, 2);
    }

    public long dirtyFlags;

    public ActionButtonBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 3, null, VIEW_IDS));
    }

    private ActionButtonBinding(View view, Object[] bindings) {
        super(null, view, (AppCompatButton) bindings[1]);
        // Starts with every bit set, and invalidateAll below replaces this with 1.
        this.dirtyFlags = -1L;
        ((AppCompatButton) this.recyclerView).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        // Reads and clears the flags under the lock, so an invalidation that arrives during the
        // pass stays pending for the next pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((j & 1L) != 0L) {
            // Bit 1 is the only bit tested, so each pass after invalidateAll rescales the button
            // text by 1.3f. A later pass with no new invalidation does nothing.
            DeviceViewUtils.setScaledTextSize((AppCompatButton) this.recyclerView, 1.3f);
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
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }
}
