package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SeslProgressBar;

import androidx.databinding.DataBindingComponent;

/**
 * This layout has no bound expressions, so executeBindings only clears the flags.
 */
public final class ButtonProgressBinding extends ButtonProgressBaseBinding {
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        // These map ids to slots 1 to 13. The hard-coded values must match the generated resource
        // ids.
        sparseIntArray.put(2131231305, 1);
        sparseIntArray.put(2131231304, 2);
        sparseIntArray.put(2131231449, 3);
        sparseIntArray.put(2131231113, 4);
        sparseIntArray.put(2131232214, 5);
        sparseIntArray.put(2131232202, 6);
        sparseIntArray.put(2131231528, 7);
        sparseIntArray.put(2131231917, 8);
        sparseIntArray.put(2131231914, 9);
        sparseIntArray.put(2131231369, 10);
        sparseIntArray.put(2131230982, 11);
        sparseIntArray.put(2131230985, 12);
        sparseIntArray.put(2131231829, 13);
    }

    public ButtonProgressBinding(DataBindingComponent bindingComponent, View view, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, View view2, SeslProgressBar seslProgressBar, AppCompatTextView appCompatTextView, View view3) {
        super(bindingComponent, view, appCompatButton, appCompatButton2, view2, seslProgressBar, appCompatTextView, view3);
    }

    /** Inflates the fragment_satellite_share_location layout as an unattached root through the app's mapper. */
    public static ButtonProgressBinding inflate(android.view.LayoutInflater layoutInflater) {
        return androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, com.samsung.android.app.find.R.layout.fragment_satellite_share_location, null, false, null);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
            // Bit 1 is set only to trigger one rebind pass, which does nothing beyond clearing it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
