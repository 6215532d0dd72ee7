/*
 * Scales the text of a radio-option dialog: a header, three radio buttons and a link text, all
 * handed to the RadioFormBinding base. Views come in only through the constructor, and the single
 * flag bit 1 makes executeBindings apply the scaling.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.DeviceViewUtils;

import androidx.databinding.DataBindingComponent;

import com.samsung.android.app.find.ui.widget.LinkTextView;
import com.samsung.android.app.find.R;

public final class RadioOptionsBinding extends RadioFormBinding {
    public static final SparseIntArray viewIndexes;
    /**
     * Starts at 0, and the constructor does not call invalidateAll, so nothing is pending and no
     * scaling happens until invalidateAll is called.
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
        // Nothing is observed, so every field change is refused.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 1) != 0) {
            // Each of the five texts gets the same 1.3 factor, and bit 1 is set only by
            // invalidateAll.
            DeviceViewUtils.setScaledTextSize(this.mHeaderText, 1.3f);
            DeviceViewUtils.setScaledTextSize(this.mOptionOne, 1.3f);
            DeviceViewUtils.setScaledTextSize(this.mOptionTwo, 1.3f);
            DeviceViewUtils.setScaledTextSize(this.mOptionThree, 1.3f);
            DeviceViewUtils.setScaledTextSize(this.mLinkText, 1.3f);
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        // Maps four view ids to slots 6 to 9, while the constructor here takes its views as
        // arguments rather than from a mapped array.
        sparseIntArray.put(R.id.dialog_scroll_view, 6);
        viewIndexes.put(2131231520, 7);
        viewIndexes.put(R.id.share_option_group, 8);
        viewIndexes.put(R.id.share_root_layout, 9);
    }

    public RadioOptionsBinding(final DataBindingComponent bindingComponent, final View view, final AppCompatTextView appCompatTextView, final ConstraintLayout constraintLayout, final AppCompatRadioButton appCompatRadioButton, final AppCompatRadioButton appCompatRadioButton2, final AppCompatRadioButton appCompatRadioButton3, final RadioGroup radioGroup, final LinkTextView linkTextView) {
        // Arguments pass to the base unchanged and in the same order.
        super(bindingComponent, view, appCompatTextView, constraintLayout, appCompatRadioButton, appCompatRadioButton2, appCompatRadioButton3, radioGroup, linkTextView);
    }
}
