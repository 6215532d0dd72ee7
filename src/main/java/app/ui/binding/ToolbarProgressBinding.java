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

/**
 * Binding for a toolbar layout with a progress bar; it binds no variables, so the dirty state is
 * only a single "rebind everything" bit.
 */
public final class ToolbarProgressBinding extends ActionBarBinding {
    public static final SparseIntArray viewIndexes;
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
            // Bit 1 is the only flag this class uses; setting it marks the whole layout for the
            // next executeBindings pass.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object state) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // No view carries an expression, so a pass only clears the flags; hasPendingBindings then
        // reports false until the next invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    static {
        // Maps layout view ids to slots in the mapped bindings array; slot 0 is left for the root
        // view.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(2131232205, 1);
        viewIndexes.put(2131231933, 2);
        viewIndexes.put(2131231418, 3);
        viewIndexes.put(2131231423, 4);
        viewIndexes.put(2131231417, 5);
        viewIndexes.put(2131231416, 6);
        viewIndexes.put(2131231420, 7);
        viewIndexes.put(2131231422, 8);
        viewIndexes.put(2131231415, 9);
        viewIndexes.put(2131231421, 10);
        viewIndexes.put(2131231419, 11);
        viewIndexes.put(2131231685, 12);
        viewIndexes.put(2131231413, 13);
        viewIndexes.put(2131231414, 14);
    }

    public ToolbarProgressBinding(final DataBindingComponent bindingComponent, final View view, final AppCompatButton appCompatButton, final AppCompatTextView appCompatTextView, final AppCompatImageView appCompatImageView, final AppCompatTextView appCompatTextView2, final SeslProgressBar seslProgressBar, final AppCompatTextView appCompatTextView3, final AppCompatTextView appCompatTextView4, final LinearLayout linearLayout, final Toolbar toolbar) {
        super(bindingComponent, view, appCompatButton, appCompatTextView, appCompatImageView, appCompatTextView2, seslProgressBar, appCompatTextView3, appCompatTextView4, linearLayout, toolbar);
    }
}
