/*
 * Binds a list page that has a progress bar and a scroll container. The public constructor maps
 * the view tree into six slots and passes four of them to the superclass. The first pass after
 * invalidateAll adds a spacing decoration and a rounded outline to the list. There are no
 * variables or observed fields, so later passes do nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SeslProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import app.util3.BindingAdapters;
import app.ui.DeviceViewUtils;
import app.pool.StringUtil;
import com.samsung.android.app.find.R;

@SuppressWarnings("unused")
public final class RecyclerListBinding extends AbstractProgressListBinding {

    // Static mapping: SparseIntArray keyed by R.id values → integer index.
    public static final SparseIntArray idIndexMap = new SparseIntArray();

    static {
        // Views found by these ids fill slots 2 to 5. The constructor casts slots 0 and 1 as the
        // root container and the list.
        idIndexMap.put(R.id.obta_zo_parent_scroll, 2);
        idIndexMap.put(R.id.obta_zo_parent_description, 3);
        idIndexMap.put(R.id.progress, 4);
        idIndexMap.put(R.id.obta_zo_exception_explain, 5);
    }

    public long dirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int index, int viewId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long jF;
        synchronized (this) {
            jF = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 1 is the only flag, so setup runs once per invalidateAll.
        if ((jF & 1) != 0) {
            // Start spacing comes from manage_list_padding_start and end spacing from
            // items_detail_list_inset.
            DeviceViewUtils.addSpacingDecoration(this.list, null, StringUtil.getDimension(this.list, R.dimen.manage_list_padding_start), StringUtil.getDimension(this.list, R.dimen.items_detail_list_inset), null);
            BindingAdapters.applyRoundOutline(this.list, true, null, 0);
        }
    }

    public RecyclerListBinding(View view) {
        // Six slots with no included layouts (null).
        this(view, ViewDataBinding.mapBindings(view, 6, null, idIndexMap));
    }

    private RecyclerListBinding(View view, Object[] bindings) {
        // Arguments in order: slot 5 as the text view, slot 1 as the list, slot 2 as the scroll
        // view, slot 4 as the progress bar. Slot 3 is not passed on, and slot 0 only has its tag
        // cleared.
        super(null, view, (AppCompatTextView) bindings[5], (RecyclerView) bindings[1], (NestedScrollView) bindings[2], (SeslProgressBar) bindings[4]);
        // Every bit is set here until invalidateAll replaces the value with 1.
        this.dirtyFlags = -1L;
        this.list.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

}
