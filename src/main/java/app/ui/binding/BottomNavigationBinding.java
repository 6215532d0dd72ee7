/*
 * Binds a bottom-sheet screen to a MileBexViewerViewModel, showing the input and label views only
 * while the model's loading StateFlow holds true. The constructor maps the inflated view tree into
 * a 12-slot array, stores the views, then calls invalidateAll, which sets the initial-bind bit and
 * requests a rebind. executeBindings takes and clears dirtyFlags under the lock, subscribes to the
 * current loading flow and applies fixed visibilities on the first pass. A new value from the flow
 * arrives through onFieldChange, which sets bit 1 so the next pass recomputes visibility.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SeslProgressBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;
import kotlinx.coroutines.flow.StateFlow;
import app.util3.BindingAdapters;
import app.milebex.viewer.MileBexViewerViewModel;
import com.samsung.android.app.find.R;

public final class BottomNavigationBinding extends BottomNavBaseBinding {
    /**
     * Maps view ids to their slots in the array built by mapBindings. Slots 7 to 11 are filled by
     * id lookup.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    /**
     * Bit 1 marks a change in the loading flow and bit 4 the initial bind. The constructor's
     * invalidateAll replaces this all-ones start value with 4.
     */
    public long dirtyFlags = 0xffffffffffffffffL;
    public final LinearLayoutCompat bottomSheet;

    static {
        viewIdIndex.put(R.id.toolbar, 7);
        viewIdIndex.put(2131231454, 8);
        viewIdIndex.put(2131231443, 9);
        viewIdIndex.put(R.id.items_lost_mode_viewer_email, 10);
        viewIdIndex.put(R.id.items_lost_mode_viewer_message, 11);
    }

    public BottomNavigationBinding(View view) {
        this(view, mapBindings(view, 12, null, viewIdIndex));
    }

    private BottomNavigationBinding(View view, Object[] bindings) {
        // Slots 10 and 11 come from the id table, and slot 0 is the ConstraintLayout root.
        super((DataBindingComponent) null, view, (BottomNavigationView) bindings[6], (EditText) bindings[5], (TextView) bindings[4], (LinearLayout) bindings[2], (EditText) bindings[10], (EditText) bindings[11], (SeslProgressBar) bindings[1], (Toolbar) bindings[7]);
        this.bottomNav.setTag(null);
        this.input.setTag(null);
        this.label.setTag(null);
        this.container.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.bottomSheet = (LinearLayoutCompat) bindings[3];
        this.bottomSheet.setTag(null);
        this.progressBar.setTag(null);
        bindRoot(view);
        // Sets only the initial-bind bit and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        StateFlow loading;
        boolean isLoading;
        int setVisibility;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MileBexViewerViewModel model = this.viewModel;
        // Mask 7 covers bits 1, 2 and 4. Any of them means the input and label visibility must be
        // recomputed.
        long changed = dirtyFlags & 7;
        if (changed != 0) {
            if (model != null) {
                loading = model.loading;
            } else {
                loading = null;
            }
            // Moves the slot-0 subscription to the current flow, or drops it when the model is
            // null, so later emissions reach onFieldChange.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, loading);
            // safeUnbox turns a null model, a null flow or a null value into false.
            isLoading = safeUnbox(loading != null ? (Boolean) loading.getValue() : null);
            if (changed != 0) {
                if (isLoading) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // Example: loading true gives 0 (View.VISIBLE), while false or no model gives 8
            // (View.GONE).
            if (!isLoading) {
                setVisibility = 8;
            } else {
                setVisibility = 0;
            }
        } else {
            setVisibility = 0;
        }
        // Initial bind only
        if ((4 & dirtyFlags) != 0) {
            // bottomNav, container and progressBar start INVISIBLE (4), and nothing later in this
            // method changes them.
            this.bottomNav.setVisibility(4);
            this.container.setVisibility(4);
            BindingAdapters.applyRoundOutline(this.bottomSheet, Boolean.TRUE, null, 0);
            this.progressBar.setVisibility(4);
        }
        if ((dirtyFlags & 7) != 0) {
            this.input.setVisibility(setVisibility);
            this.label.setVisibility(setVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits. The next pass runs both the initial block and the
            // visibility block, since 4 lies inside mask 7.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Only slot 0, the loading flow, is observed, and only field id 0 counts as a change.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }
}
