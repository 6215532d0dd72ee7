/*
 * Holds a toolbar screen with a button, text views, an image, a progress bar and a linear layout,
 * all passed unchanged to the ActionBarBinding base. It binds no data, so executeBindings only
 * clears the flag. The constructor takes its views as arguments rather than mapping a view tree.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SeslProgressBar;
import androidx.appcompat.widget.Toolbar;

import androidx.databinding.DataBindingComponent;
import com.samsung.android.app.find.R;

public final class ToolbarProgressBinding extends ActionBarBinding {
    public static final SparseIntArray viewIndexes;
    /**
     * Starts at 0, and the constructor does not call invalidateAll, so no pass is pending until
     * invalidateAll sets bit 1.
     */
    public long dirtyFlags;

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
        // Nothing is observed here, so every field change returns false.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing is the only work, so the views keep what the layout gave them.
            this.dirtyFlags = 0;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        // Maps 14 view ids to slots 1 to 14, one slot per id.
        sparseIntArray.put(R.id.toolbar, 1);
        viewIndexes.put(R.id.fragment_lock_status_part_2, 2);
        viewIndexes.put(R.id.fragment_lock_status_part_3, 3);
        viewIndexes.put(R.id.fragment_lock_status_part_4, 4);
        viewIndexes.put(R.id.fragment_lock_status_part_5, 5);
        viewIndexes.put(R.id.icon_view, 6);
        viewIndexes.put(R.id.progress_2, 7);
        viewIndexes.put(R.id.label_two, 8);
        viewIndexes.put(R.id.title_text, 9);
        viewIndexes.put(R.id.label_one, 10);
        viewIndexes.put(R.id.subtitle_text, 11);
        viewIndexes.put(R.id.content_layout, 12);
        viewIndexes.put(R.id.fragment_lock_status_part_13, 13);
        viewIndexes.put(R.id.submit_button, 14);
    }

    public ToolbarProgressBinding(final DataBindingComponent bindingComponent, final View view, final AppCompatButton appCompatButton, final AppCompatTextView appCompatTextView, final AppCompatImageView appCompatImageView, final AppCompatTextView appCompatTextView2, final SeslProgressBar seslProgressBar, final AppCompatTextView appCompatTextView3, final AppCompatTextView appCompatTextView4, final LinearLayout linearLayout, final Toolbar toolbar) {
        // All ten views go to the base in the order they arrive.
        super(bindingComponent, view, appCompatButton, appCompatTextView, appCompatImageView, appCompatTextView2, seslProgressBar, appCompatTextView3, appCompatTextView4, linearLayout, toolbar);
    }
}
