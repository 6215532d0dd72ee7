/*
 * Concrete icon item binding that binds no values. invalidateAll sets bit 1 and requests a rebind,
 * and executeBindings only clears it. The constructor forwards the icon, container and title to
 * AbstractIconItemBinding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import com.samsung.android.app.find.R;

@SuppressWarnings("unused")
public final class StatusItemBinding extends AbstractIconItemBinding {

    // Static mapping: SparseIntArray keyed by R.id values → integer index.
    public static final SparseIntArray idIndexMap = new SparseIntArray();

    static {
        // Views found by these ids fill slots 1 and 2. This class does not read the map itself.
        idIndexMap.put(R.id.item_device_share_add_part_1, 1);
        idIndexMap.put(R.id.icon, 2);
    }

    /**
     * A single bit: 1 means a pass is pending.
     */
    public long dirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int index, int viewId, Object object) {
        // No observed fields, so the result is false.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clears the flags without touching the icon or title.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public StatusItemBinding(DataBindingComponent bindingComponent,
                             View root,
                             AppCompatImageView icon,
                             ConstraintLayout root2,
                             AppCompatTextView title) {
        // The first view is the binding's root; root2 is passed on separately as the container.
        super(bindingComponent, root, icon, root2, title);
    }

}
