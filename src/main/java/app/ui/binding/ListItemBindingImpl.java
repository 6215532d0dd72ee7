/*
 * Concrete list row binding that shows the item's title and forwards clicks on the item layout to
 * the adapter's onItemClick callback. The constructor maps the views, clears their tags and
 * invalidates, so the first executeBindings pass both attaches the click callback and writes the
 * title.
 */
package app.ui.binding;

import com.samsung.android.app.find.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.listener.ClickCallback;
import app.ui.listener.ItemClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.internal.Intrinsics;
import syvotor.SyvoTorListItem;
import syvotor.ItemsAdapter;

public final class ListItemBindingImpl extends ListItemBinding implements ItemClickListener {
    public final ClickCallback mCallback;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ripple_background, 2);
        sparseIntArray.put(R.id.frame_layout, 3);
    }

    public ListItemBindingImpl(View view) {
        // 4 slots: 0 and 1 are the tagged item layout and title, 2 and 3 come from the ids in
        // sViewsWithIds.
        this(view, mapBindings(view, 4, null, sViewsWithIds));
    }

    private ListItemBindingImpl(View view, Object[] objArr) {
        super(null, view, (FrameLayout) objArr[2], (ConstraintLayout) objArr[0], (AppCompatTextView) objArr[1]);
        // invalidateAll below replaces this -1 with 4.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[3];
        this.itemLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        // Built once per binding and attached to the item layout only on a pass where bit 4 is
        // set.
        this.mCallback = new ClickCallback(1, 0, this);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId) {
        // Item and listener are read at click time, so the latest assigned values are used; a null
        // item with a non-null listener makes checkNotNullParameter throw.
        SyvoTorListItem item = this.mItem;
        ItemsAdapter itemsAdapter = this.mListener;
        if (itemsAdapter != null) {
            Intrinsics.checkNotNullParameter(item, "item");
            itemsAdapter.onItemClick.invoke(item);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String itemTitle;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SyvoTorListItem item = this.mItem;
        // Mask 5 covers bit 4 from invalidateAll; flags 4 gives the item's title, or null when no
        // item is set.
        long itemDirtyFlags = dirtyFlags & 5;
        if (itemDirtyFlags == 0 || item == null) {
            itemTitle = null;
        } else {
            itemTitle = item.title;
        }
        if ((dirtyFlags & 4) != 0) {
            this.itemLayout.setOnClickListener(this.mCallback);
        }
        if (itemDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
