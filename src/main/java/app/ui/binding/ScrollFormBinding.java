/*
 * Binds a scrolling form layout with buttons, spacers and link text, and rescales three of its
 * text views by 1.3f once per full invalidation. The public constructor maps the view tree into a
 * 13-slot array and passes seven of the mapped views to LinkTextBinding. It then clears the tags
 * of the root and three text views, sets the root tag and invalidates. The first executeBindings
 * pass therefore rescales the text.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.samsung.android.app.find.R;
import com.samsung.android.app.find.ui.widget.LinkTextView;

import androidx.databinding.ViewDataBinding;
import app.ui.DeviceViewUtils;

public final class ScrollFormBinding extends LinkTextBinding {
    /**
     * Places the nine id-only views at slots 4 to 12. The other slots, 0 to 3, are filled by
     * mapBindings from the tree.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.button_secondary, 4);
        VIEW_IDS.put(R.id.button_primary, 5);
        VIEW_IDS.put(R.id.button_cancel, 6);
        VIEW_IDS.put(R.id.top_space, 7);
        VIEW_IDS.put(R.id.bottom_space, 8);
        VIEW_IDS.put(R.id.bottom_line, 9);
        VIEW_IDS.put(R.id.item_bottom_line_space, 10);
        VIEW_IDS.put(R.id.button_layout, 11);
        VIEW_IDS.put(R.id.text_view_caption, 12);
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll call replaces this with 1.
     */
    public long dirtyFlags = -1;

    public ScrollFormBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 13, null, VIEW_IDS));
    }

    private ScrollFormBinding(View view, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout. The remaining slots are passed by fixed index, so
        // changing VIEW_IDS or the layout changes which view reaches each superclass parameter.
        super(null, view, (AppCompatButton) bindings[12], (AppCompatTextView) bindings[2], (AppCompatButton) bindings[11], (LinkTextView) bindings[3], (View) bindings[9], (AppCompatTextView) bindings[1], (View) bindings[8]);
        this.messageText.setTag(null);
        this.linkText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.captionText.setTag(null);
        // Registers this binding on the root view, so that the binding can be found from the root
        // view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Takes a snapshot of the flags and clears them under the lock, so an invalidation
            // that arrives during the pass is not lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 1 is the only trigger. The message, link and caption texts are each scaled by the
        // same 1.3f factor, in that order.
        if ((j & 1) != 0) {
            DeviceViewUtils.setScaledTextSize(this.messageText, 1.3f);
            DeviceViewUtils.setScaledTextSize(this.linkText, 1.3f);
            DeviceViewUtils.setScaledTextSize(this.captionText, 1.3f);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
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
    public final boolean onFieldChange(int i, int i2, Object obj) {
        // Returns false because no observable fields are registered.
        return false;
    }
}
