/*
 * Concrete binding for the icon-and-label layout whose only dynamic work is giving the container a
 * rounded outline. Nothing here sets bit 1 except invalidateAll, so the outline is applied on the
 * pass after each full invalidation and not otherwise.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util3.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import com.samsung.android.app.find.R;

public final class ImageTextBinding extends ImageTextBaseBinding {
    /**
     * Maps two view ids to slots 1 and 2 of the collected view array.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;

        sparseIntArray.put(R.id.item_device_share_add_part_1, 1);
        sViewsWithIds.put(R.id.icon, 2);
    }

    public ImageTextBinding(DataBindingComponent bindingComponent, View view,
                            AppCompatImageView icon, ConstraintLayout container,
                            AppCompatTextView label) {
        super(bindingComponent, view, icon, container, label);
    }

    @Override
    public final void executeBindings() {
        long _dirtyFlags;
        synchronized (this) {
            _dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Bit 1 comes from invalidateAll; later passes with no new invalidation skip the outline
        // call.
        if ((_dirtyFlags & 1L) != 0L) {
            final Boolean isRounded = Boolean.TRUE;
            BindingAdapters.applyRoundOutline(this.container, isRounded, null, 0);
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
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int operation, Object object) {
        // No observable fields exist, so field changes are always ignored.
        return false;
    }
}
