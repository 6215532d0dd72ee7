/*
 * Maps the summary container and status icon for a status row and otherwise does no binding work.
 * executeBindings only clears the dirty flags, so invalidateAll's effect is to make
 * hasPendingBindings report true until the next pass. The constructor forwards its two views and
 * leaves dirtyFlags at 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.android.app.find.R;

import androidx.databinding.DataBindingComponent;

public final class StatusRowBinding extends ItemsListItemPredefinedLostMessageBinding {
    /**
     * Maps summary_container to slot 1 and status_icon to slot 2.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.summary_container, 1);
        VIEW_IDS.put(R.id.status_icon, 2);
    }

    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        // No view is updated. Clearing the flags is the whole pass, and it ends the pending state
        // that invalidateAll started.
        synchronized (this) {
            this.dirtyFlags = 0L;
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
            // Bit 1 is never tested. Its only effect is to make hasPendingBindings return true
            // until executeBindings runs.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        return false;
    }

    public StatusRowBinding(DataBindingComponent bindingComponent, View view, ImageView imageView, TextView textView) {
        super(bindingComponent, view, imageView, textView);
    }
}
