/*
 * Binds a list row whose root view publishes a download event on the row's list-item model when
 * clicked. invalidateAll sets bit 4, and executeBindings attaches the click callback to the root
 * when that bit is set. onClick reads the list-item model and the view model held by the base
 * binding, then sets a new LoadingState that wraps the view model on the list-item model's
 * downloadNaviEvent. No observable fields are tracked, so flags change only through invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.samsung.android.app.find.R;

import app.device.ui.Navigation;
import app.navigation2.NavigationAppViewModel;
import app.util.LoadingState;
import app.log.Logger2;
import app.ui.listener.ClickCallback;
import app.ui.listener.ItemClickListener;

public final class ActionItemBinding extends TitleTextBinding implements ItemClickListener {

    /**
     * Maps the download button and icon ids to slots 1 and 2 of the three-slot array built by
     * mapBindings; slot 0 is the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, but invalidateAll in the constructor replaces it with 4.
     */
    public long dirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final ClickCallback clickListener;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.download_btn, 1);
        sViewsWithIds.put(R.id.download_icon, 2);
    }

    public ActionItemBinding(View aView) {
        this(aView, androidx.databinding.ViewDataBinding.mapBindings(aView, 3, null, ActionItemBinding.sViewsWithIds));
    }

    // Maps the layout's views once and hands them to the base binding
    private ActionItemBinding(View aView, Object[] bindings) {
        super(null, aView, (AppCompatTextView) bindings[1]);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.setRootTag(aView);
        // This binding is passed as the ItemClickListener, so clicks routed through the callback
        // reach onClick below.
        this.clickListener = new ClickCallback(1, 0, this);
        this.invalidateAll();
    }

    @Override
    public final void onClick(int viewId) {
        app.navigation2.NavigationAppViewModel aModel = this.mListItemModel;
        Navigation aNavi = this.mViewModel;
        // A click with no list-item model does nothing; a null view model is still wrapped and
        // set.
        if (aModel != null) {
            Logger2.logDebug(aModel.tag, "downloadNavi", "downloadNavi : download = " + aNavi);
            aModel.downloadNaviEvent.setValue(new LoadingState(aNavi));
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 4 comes from invalidateAll, so the listener is attached after each full invalidation
        // rather than on every pass.
        if ((flags & 4L) != 0L) {
            this.root.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int idx, int flag, Object thisObj) {
        return false;
    }
}
