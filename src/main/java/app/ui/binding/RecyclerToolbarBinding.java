/*
 * Shows either a scrolling content area or a progress bar depending on the view model's loading
 * flow, and rounds the outlines of the scroll view and both lists on full rebinds. executeBindings
 * registers the flow as local field 0 on each pass, so when the flow emits, onFieldChange sets
 * value 1 and the next pass reads the latest value; invalidateAll sets value 4, which also
 * triggers the outline step. Construction maps eight slots, clears their tags, tags the root and
 * invalidates, so the first pass runs everything.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SeslProgressBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import kotlinx.coroutines.flow.StateFlow;
import syvotor.SyvoTorViewModel;
import app.util3.BindingAdapters;
import com.samsung.android.app.find.R;

public final class RecyclerToolbarBinding extends RecyclerToolbarBaseBinding {
    /**
     * Slots 5 to 7 cover the toolbar and two title views; only the toolbar gets a typed field.
     */
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;
    /**
     * Declared here rather than in the base because only this binding resolves and updates it.
     */
    public final NestedScrollView scrollView;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 5);
        sparseIntArray.put(R.id.items_onboarding_grid_title, 6);
        sparseIntArray.put(R.id.items_onboarding_device_title, 7);
    }

    public RecyclerToolbarBinding(View view) {
        // 8 slots: root at 0, typed views at 1 to 4, and the three ids in viewIndexes at 5 to 7.
        this(view, ViewDataBinding.mapBindings(view, 8, null, viewIndexes));
    }

    private RecyclerToolbarBinding(View view, Object[] bindings) {
        // Slots 3 and 4 become deviceList and gridList, slot 1 the progress bar and slot 5 the
        // toolbar; no binding component is passed.
        super(null, view, (RecyclerView) bindings[3], (RecyclerView) bindings[4], (SeslProgressBar) bindings[1], (Toolbar) bindings[5]);
        AppCompatTextView appCompatTextView = (AppCompatTextView) bindings[7];
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) bindings[6];
        // Every bit starts set so the binding is pending before invalidateAll replaces the value
        // with 4.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.scrollView = (NestedScrollView) bindings[2];
        this.scrollView.setTag(null);
        this.deviceList.setTag(null);
        this.gridList.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        int scrollVisibility;
        int progressVisibility;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once so registration and value reading below use the same model.
        SyvoTorViewModel syvoTorViewModel = this.viewModel;
        // Mask 7 covers value 1 from a flow change, value 4 from invalidateAll, and value 2.
        if ((flags & 7) != 0) {
            StateFlow loading;
            if (syvoTorViewModel != null) {
                loading = syvoTorViewModel.getLoading();
            } else {
                loading = null;
            }
            // Registration repeats on every pass that reads the model, so the observer follows the
            // current flow; with a null flow no flow is observed.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, loading);
            Boolean value;
            if (loading != null) {
                value = (Boolean) loading.getValue();
            } else {
                value = null;
            }
            // safeUnbox turns a null Boolean, from a null model or flow, into false, which counts
            // as not loading.
            boolean isLoading = ViewDataBinding.safeUnbox(value);
            boolean isLoadingForScroll = ViewDataBinding.safeUnbox(value);
            if ((flags & 7) != 0) {
                if (isLoading) {
                    flags |= 16;
                } else {
                    flags |= 8;
                }
            }
            // Example: loading true gives scroll GONE (8) and progress VISIBLE (0); loading false
            // flips both, so exactly one of the two is visible.
            scrollVisibility = 8;
            if (isLoading) {
                progressVisibility = 0;
            } else {
                progressVisibility = 8;
            }
            if ((flags & 7) != 0) {
                if (!isLoadingForScroll) {
                    flags |= 64;
                } else {
                    flags |= 32;
                }
            }
            if (!isLoadingForScroll) {
                scrollVisibility = 0;
            }
        } else {
            // These defaults are never applied, because the view updates below use the same mask
            // 7.
            scrollVisibility = 0;
            progressVisibility = 0;
        }
        if ((flags & 7) != 0) {
            this.scrollView.setVisibility(scrollVisibility);
            this.progressBar.setVisibility(progressVisibility);
        }
        // Value 4 comes from invalidateAll, so outlines are applied on full rebinds and not when
        // only the loading flow changed (value 1).
        if ((flags & 4) != 0) {
            BindingAdapters.applyRoundOutline(this.scrollView, Boolean.TRUE, null, 0);
            BindingAdapters.applyRoundOutline(this.deviceList, Boolean.TRUE, null, 0);
            BindingAdapters.applyRoundOutline(this.gridList, Boolean.TRUE, null, 0);
        }
    }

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
            // 4 falls in mask 7 as well as mask 4, so a full rebind also re-reads the loading
            // state.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Local field 0 is the loading flow registered in executeBindings; field id 0 is data
        // binding's id for a change to all properties.
        if (localFieldId == 0) {
            if (fieldId == 0) {
                synchronized (this) {
                    // Value 1 is in mask 7 but not mask 4, so the next pass updates visibility
                    // only.
                    this.dirtyFlags |= 1;
                    return true;
                }
            }
        }
        return false;
    }
}
