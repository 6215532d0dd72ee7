/*
 * Concrete binding for the button-and-progress layout with no bound expressions, so its dirty bits
 * only record whether a rebind is pending. invalidateAll sets the single bit and asks the
 * framework to rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * still set; each of these takes the object's lock. The static table maps view ids to the slot
 * indexes used when the layout's views are collected.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SeslProgressBar;

import androidx.databinding.DataBindingComponent;
import com.samsung.android.app.find.R;

public final class ButtonProgressBinding extends ButtonProgressBaseBinding {
    /**
     * Keys are view ids and values are slot positions 1 to 13; no id is given slot 0.
     */
    public static final SparseIntArray viewIndexes;
    /**
     * Only 0 and 1 are ever written by this class, so any nonzero value means a rebind is due.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(R.id.share_location_title, 1);
        sparseIntArray.put(R.id.share_location_subtitle, 2);
        sparseIntArray.put(R.id.main_content_container, 3);
        sparseIntArray.put(R.id.share_location_icon, 4);
        sparseIntArray.put(R.id.top_margin_view, 5);
        sparseIntArray.put(R.id.share_location_description, 6);
        sparseIntArray.put(R.id.middle_margin_view, 7);
        sparseIntArray.put(R.id.share_location_status, 8);
        sparseIntArray.put(R.id.caption, 9);
        sparseIntArray.put(R.id.bottom_margin_view, 10);
        sparseIntArray.put(R.id.button_primary, 11);
        sparseIntArray.put(R.id.button_secondary, 12);
        sparseIntArray.put(R.id.progress, 13);
    }

    public ButtonProgressBinding(DataBindingComponent bindingComponent, View view, AppCompatButton primaryButton, AppCompatButton secondaryButton, View divider, SeslProgressBar progressBar, AppCompatTextView caption, View footerDivider) {
        super(bindingComponent, view, primaryButton, secondaryButton, divider, progressBar, caption, footerDivider);
    }

    /** Inflates the fragment_satellite_share_location layout as an unattached root through the app's mapper. */
    public static ButtonProgressBinding inflate(android.view.LayoutInflater layoutInflater) {
        return androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, com.samsung.android.app.find.R.layout.fragment_satellite_share_location, null, false, null);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound from data, so executing the bindings only clears the pending state.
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
            // Setting 1 makes hasPendingBindings return true until the next executeBindings.
            this.dirtyFlags = 1L;
        }
        // requestRebind runs after the synchronized block, so the lock covers only the flag write.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // No observable fields are registered, so no change notification can mark this binding
        // dirty.
        return false;
    }
}
