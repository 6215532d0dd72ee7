/*
 * Binds a layout with a constraint-layout root, a nested scroll view and a text view, holding the
 * two inner views through the ScrollTextBinding base. There is no data to bind, so executeBindings
 * only clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.databinding.ViewDataBinding;
import com.samsung.android.app.find.R;

public final class ScrollTextBindingImpl extends ScrollTextBinding {
    public static final SparseIntArray viewIndexes;
    /**
     * Starts with all bits set; the constructor then sets it to 1 and requests a rebind, and that
     * pass clears it.
     */
    public long dirtyFlags = -1;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object state) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the only work, so hasPendingBindings turns false after one
            // pass.
            this.dirtyFlags = 0;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        // Slot 1 holds the nested scroll view and slot 2 the text view, going by the casts in the
        // private constructor.
        sparseIntArray.put(R.id.share_location_icon, 1);
        viewIndexes.put(R.id.fragment_geo_location_notice_part_2, 2);
    }

    public ScrollTextBindingImpl(View view) {
        // Maps three slots: slot 0 is the root, and slots 1 and 2 come from the ids above.
        this(view, ViewDataBinding.mapBindings(view, 3, null, viewIndexes));
    }

    private ScrollTextBindingImpl(View view, Object[] bindings) {
        super(null, view, (NestedScrollView) bindings[1], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
}
