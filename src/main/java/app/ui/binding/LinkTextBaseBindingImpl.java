/*
 * Collects the dialog's views into seven slots, wires them to the typed fields and applies a
 * single text-scaling step. Construction clears view tags, tags the root with this binding and
 * calls invalidateAll, so the first executeBindings scales all four texts; later passes do nothing
 * unless invalidateAll runs again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.samsung.android.app.find.ui.widget.LinkTextView;

import androidx.databinding.ViewDataBinding;
import app.ui.DeviceViewUtils;
import com.samsung.android.app.find.R;

public final class LinkTextBaseBindingImpl extends LinkTextBaseBinding {
    /**
     * Slots 5 and 6 hold views that get no typed field.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIndexes.put(R.id.dialog_scroll_view, 5);
        viewIndexes.put(R.id.dialog_button_layout, 6);
    }

    public LinkTextBaseBindingImpl(View view) {
        // 7 is the slot count: root at 0, four typed views at 1 to 4, and the two ids from
        // viewIndexes at 5 and 6.
        this(view, ViewDataBinding.mapBindings(view, 7, null, viewIndexes));
    }

    private LinkTextBaseBindingImpl(View view, Object[] bindings) {
        // A null binding component is passed; slot 2 becomes linkText, slots 3 and 4 the positive
        // and negative buttons, and slot 1 the footer text.
        super(null, view, (LinkTextView) bindings[2], (AppCompatButton) bindings[3], (AppCompatButton) bindings[4], (AppCompatTextView) bindings[1]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[6];
        NestedScrollView nestedScrollView = (NestedScrollView) bindings[5];
        // Starting with every bit set makes the binding pending before invalidateAll replaces the
        // value with 1.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.linkText.setTag(null);
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        this.footerText.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(view);
        // Schedules the first pass, which performs the text scaling.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 1 is set by invalidateAll, so scaling repeats on the first pass and on each later
        // full invalidation.
        if ((flags & 1) != 0) {
            DeviceViewUtils.setScaledTextSize(this.linkText, 1.3f);
            DeviceViewUtils.setScaledTextSize(this.positiveButton, 1.3f);
            DeviceViewUtils.setScaledTextSize(this.negativeButton, 1.3f);
            DeviceViewUtils.setScaledTextSize(this.footerText, 1.3f);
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
            // Replaces the -1 from construction with 1, the only bit executeBindings reads.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // No fields are observed, so this never marks the binding dirty.
        return false;
    }
}
