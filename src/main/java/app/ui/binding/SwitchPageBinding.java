/*
 * Concrete binding for a switch page that binds no data. The public constructor maps the root into
 * four slots, passes the scroll view and the switch bar to the base, clears the root layout's tag,
 * sets the root tag and calls invalidateAll. executeBindings only clears the flags, so each rebind
 * resets the pending state without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SeslSwitchBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.databinding.ViewDataBinding;
import com.samsung.android.app.find.R;

public final class SwitchPageBinding extends AbstractSwitchPageBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, so the binding reports pending work from the start. The constructor's
     * invalidateAll narrows it to 1, and the first executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    static {
        // Slots 1 to 3 come from this map; slot 0 is cast to ConstraintLayout in the private
        // constructor.
        sViewsWithIds.put(R.id.obta_zo_scroll_view, 1);
        sViewsWithIds.put(R.id.lba_switch_bar, 2);
        sViewsWithIds.put(R.id.obta_zo_parent_description, 3);
    }

    public SwitchPageBinding(View view) {
        // mapBindings fills an array of four views, one per slot, which the private constructor
        // then casts.
        this(view, mapBindings(view, 4, null, sViewsWithIds));
    }

    private SwitchPageBinding(View view, Object[] objects) {
        // The scroll view and switch bar must sit in slots 1 and 2, or these casts fail at run
        // time.
        super(null, view, (NestedScrollView) objects[1], (SeslSwitchBar) objects[2]);
        AppCompatTextView textDescription = (AppCompatTextView) objects[3];
        ((ConstraintLayout) objects[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
