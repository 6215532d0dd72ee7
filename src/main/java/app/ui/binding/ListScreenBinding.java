/*
 * Binds the list screen by giving both the RecyclerView and the NestedScrollView rounded outlines,
 * its only binding work. invalidateAll raises bit 1, executeBindings snapshots and clears the
 * flags under the lock, and the outlines are applied when bit 1 was present, so they run once per
 * full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.util3.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import com.samsung.android.app.find.R;

public final class ListScreenBinding extends ListScreenBaseBinding {
    /**
     * Maps the toolbar, description and title ids to slots 3 to 5 of the collected view array.
     */
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;

        sparseIntArray.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.geofencing_add_description, 4);
        sViewsWithIds.put(R.id.titled_list_title, 5);
    }

    public ListScreenBinding(DataBindingComponent bindingComponent, View view,
                             AppCompatTextView titleText, RecyclerView recyclerView,
                             NestedScrollView scrollView, Toolbar toolbar,
                             AppCompatTextView subtitleText) {
        super(bindingComponent, view, titleText, recyclerView, scrollView, toolbar, subtitleText);
    }

    @Override
    public final void executeBindings() {
        long _dirtyFlags;
        synchronized (this) {
            _dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        if ((_dirtyFlags & 1L) != 0L) {
            final Boolean boolTrue = Boolean.TRUE;
            // The same Boolean.TRUE, null and 0 go to both views, so they get identical outline
            // settings.
            BindingAdapters.applyRoundOutline(this.recyclerView, boolTrue, null, 0);
            BindingAdapters.applyRoundOutline(super.scrollView, boolTrue, null, 0);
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
            // Assigns bit 1 outright, the only bit executeBindings checks.
            this.dirtyFlags = 1L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int operation, Object object) {
        return false;
    }
}
