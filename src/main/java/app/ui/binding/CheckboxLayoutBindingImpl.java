/*
 * Pushes the row's title, description and checked state into its views, and only does so for the
 * parts whose dirty bits are set. All work happens in executeBindings. It takes a snapshot of the
 * pending bits under the object's lock, then sets the label and subtitle text. It also builds the
 * container's accessibility description and action label. invalidateAll marks everything dirty,
 * and requestRebind schedules the next run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.core.view.ViewCompat;
import kotlin.jvm.internal.Intrinsics;
import app.permission.AccessibilityTextDelegate;
import app.util3.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.samsung.android.app.find.R;

public final class CheckboxLayoutBindingImpl extends CheckboxLayoutBinding {
    /**
     * Pending-change bits, guarded by the object's lock. Bits 2, 4 and 8 pair with title, checked
     * and description, because they are tested together with those values. Bit 16 means
     * everything. In this class only invalidateAll writes a nonzero value.
     */
    public long dirtyFlags;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Maps one view id to binding index 3. The constructor shown receives its views directly
        // and does not consult this map.
        viewIdMap.put(R.id.delete_safe_place_check, 3);
    }

    public CheckboxLayoutBindingImpl(DataBindingComponent bindingComponent, View view, AppCompatCheckBox appCompatCheckBox, TextView textView, AppCompatTextView appCompatTextView, ConstraintLayout constraintLayout) {
        super(bindingComponent, view, appCompatCheckBox, textView, appCompatTextView, constraintLayout);
    }

    @Override
    public void executeBindings() {
        // Swapping the bits out under the lock lets a change that arrives during the run set new
        // bits for the next pass instead of being lost.
        long flags;
        boolean isChecked;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String titleText = this.title;
        Boolean checkedValue = this.checked;
        String descriptionText = this.description;
        // The mask 30 is 2|4|8|16, so any change to title, checked or description, or a full
        // invalidate, recomputes the state. For example, flags 16 gives 16 & 30 = 16, which is
        // nonzero.
        long checkedMask = flags & 30;
        if (checkedMask != 0) {
            // safeUnbox maps a null checked value to false, so an unset checkbox is treated as
            // unchecked.
            isChecked = ViewDataBinding.safeUnbox(checkedValue);
        } else {
            isChecked = false;
        }
        // The mask 24 is 8|16, so the label shows the description after a description change or a
        // full invalidate.
        if ((24 & flags) != 0) {
            TextViewBindingAdapter.setText(this.label, descriptionText);
        }
        // The mask 18 is 2|16, so the subtitle shows the title after a title change or a full
        // invalidate.
        if ((18 & flags) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, titleText);
        }
        if (checkedMask != 0) {
            View containerView = this.container;
            // These checks throw if the title or description is still null, so both must be set
            // before a rebind that reaches this block.
            Intrinsics.checkNotNullParameter(containerView, "view");
            Intrinsics.checkNotNullParameter(titleText, "title");
            Intrinsics.checkNotNullParameter(descriptionText, "description");
            // the state text depends on whether the box is checked
            int stateRes = isChecked ? 2131886248 : 2131886279;
            // The container's spoken description combines the checked or unchecked state string
            // with the title and description, so it must be rebuilt whenever any of the three
            // changes.
            BindingAdapters.setContentDescriptionFrom(containerView, containerView.getContext().getString(stateRes), titleText, descriptionText);
            String actionLabel = containerView.getContext().getString(2131886247);
            // A new delegate is installed on every run that reaches this block, and it replaces
            // any earlier one on the container.
            ViewCompat.setAccessibilityDelegate(containerView, new AccessibilityTextDelegate(actionLabel, 1));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 16, rather than OR-ing it, drops any other pending bits. That is harmless,
            // because 16 alone passes all three masks in executeBindings.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // No observable fields are registered, so no change ever marks this binding dirty.
        return false;
    }
}
