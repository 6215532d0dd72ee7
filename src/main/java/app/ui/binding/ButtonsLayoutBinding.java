/*
 * Concrete binding for the buttons layout with no data expressions, so its only state is a pending
 * flag: invalidateAll sets it and schedules a rebind, executeBindings clears it and
 * hasPendingBindings reads it, each under the object's lock. The static table gives slot indexes 1
 * to 3 to three button ids.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import com.samsung.android.app.find.R;

public final class ButtonsLayoutBinding extends ButtonsLayoutBaseBinding {
    public static final SparseIntArray viewIndexes;
    /**
     * Only 0 and 1 are written here, so any nonzero value means a rebind is due.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(R.id.main_button, 1);
        sparseIntArray.put(R.id.first_option_button, 2);
        sparseIntArray.put(R.id.second_option_button, 3);
    }

    public ButtonsLayoutBinding(DataBindingComponent bindingComponent, View view, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, ConstraintLayout constraintLayout, AppCompatButton appCompatButton3) {
        super(bindingComponent, view, appCompatButton, appCompatButton2, constraintLayout, appCompatButton3);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing is the whole pass because this layout binds no expressions.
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
            this.dirtyFlags = 1L;
        }
        // Scheduling happens after the lock is released; the flag write is the only guarded step.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Returning false tells the base class that no observed change requires a rebind.
        return false;
    }
}
