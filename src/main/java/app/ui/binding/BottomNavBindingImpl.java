/*
 * Binds a screen made of a bottom navigation view, a title, a scroll view, a toolbar and two
 * included child bindings, panel and searchResult. Pending work is kept in mDirtyFlags:
 * invalidateAll sets bit 4, and onFieldChange sets bit 1 or 2 when a child reports a change to its
 * field 0. executeBindings swaps the flags out under the lock, applies its own work, then always
 * runs both children's pending bindings, and hasPendingBindings and invalidateAll likewise reach
 * into the children.
 */
package app.ui.binding;

import com.samsung.android.app.find.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.util3.BindingAdapters;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import androidx.databinding.DataBindingComponent;

public final class BottomNavBindingImpl extends FragmentLostModeGuideBinding {
    /**
     * Index 2 holds two included layouts, bound at indices 3 and 4.
     */
    public static final IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by binding tag, mapped to binding indices 5 to 9.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(2, new String[]{"layout_lost_mode_guide", "layout_lock_mode_guide"}, new int[]{3, 4}, new int[]{R.layout.layout_lost_mode_guide, R.layout.layout_lock_mode_guide});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.location_history_device_options_select_card, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.background_top_button, 8);
        sViewsWithIds.put(R.id.backgound_left_button, 9);
    }

    public BottomNavBindingImpl(DataBindingComponent bindingComponent, View view, BottomNavigationView bottomNavigationView, AppCompatTextView appCompatTextView, SearchResultBinding searchResultBinding, PanelBinding panelBinding, ScrollView scrollView, Toolbar toolbar) {
        super(bindingComponent, view, bottomNavigationView, appCompatTextView, searchResultBinding, panelBinding, scrollView, toolbar);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Cleared inside the lock, so a flag set by another thread during the pass is kept for
            // the next one.
            this.mDirtyFlags = 0L;
        }
        // Only bit 4 from invalidateAll leads to work here; bits 1 and 2 are cleared with the rest
        // once read.
        if ((dirtyFlags & 4) != 0) {
            ScrollView scrollView = this.scrollView;
            Boolean boolValueOf = Boolean.TRUE;
            BindingAdapters.applyRoundOutline(scrollView, boolValueOf, null, 0);
        }
        this.panel.executePendingBindings();
        this.searchResult.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are read under the lock; the children are asked afterwards, outside it.
        return this.panel.hasPendingBindings() || this.searchResult.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed, so a pending bit 1 or 2 is replaced; the children are
            // invalidated on the next lines.
            this.mDirtyFlags = 4L;
        }
        this.panel.invalidateAll();
        this.searchResult.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // localFieldId 0 is the panel binding and 1 the search result; only their field 0 is
        // tracked, and every other change returns false.
        if (localFieldId == 0) {
            PanelBinding panelBinding = (PanelBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        if (localFieldId == 1) {
            SearchResultBinding searchResultBinding = (SearchResultBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }

}
