/*
 * Finds the form's views in an inflated layout and gives the button area and scroll view a rounded
 * outline. The public constructor resolves fifteen view slots through mapBindings. The private
 * constructor hands them to the base class and clears the binding tags. It then calls
 * invalidateAll, which sets bit 2 and requests the one rebind that applies the outlines.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.util3.BindingAdapters;
import androidx.databinding.ViewDataBinding;
import com.samsung.android.app.find.R;

public final class FormLayoutBindingImpl extends FormLayoutBinding {
    /**
     * Extra view kept only here, because the base class has no field for it. The outline binding
     * needs it.
     */
    public final LinearLayoutCompat buttonsLayout;
    public long dirtyFlags;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Maps view ids to slots 3 to 14 of the array that mapBindings fills. Slots 0 to 2 are
        // absent here, and the constructor reads them as the root, the scroll view and the buttons
        // layout.
        viewIdMap.put(R.id.toolbar, 3);
        viewIdMap.put(R.id.title_2, 4);
        viewIdMap.put(R.id.lost_mode_edit_email_error, 5);
        viewIdMap.put(2131231199, 6);
        viewIdMap.put(R.id.lost_mode_viewer_email, 7);
        viewIdMap.put(R.id.lost_mode_viewer_title, 8);
        viewIdMap.put(R.id.lost_mode_viewer_contact_layout, 9);
        viewIdMap.put(R.id.lost_mode_pin_input, 10);
        viewIdMap.put(2131231517, 11);
        viewIdMap.put(2131231522, 12);
        viewIdMap.put(R.id.lost_mode_phone_input, 13);
        viewIdMap.put(R.id.bottom_navigation, 14);
    }

    public FormLayoutBindingImpl(View view) {
        // The 15 is the array size, and it must cover the highest index in viewIdMap, which is 14.
        this(view, ViewDataBinding.mapBindings(view, 15, null, viewIdMap));
    }

    private FormLayoutBindingImpl(View view, Object[] boundViews) {
        // Each cast must match the view type found at that slot, or construction throws
        // ClassCastException.
        super(null, view, (BottomNavigationView) boundViews[14], (AppCompatTextView) boundViews[8], (TextInputEditText) boundViews[10], (TextInputLayout) boundViews[9], (TextInputEditText) boundViews[7], (TextInputEditText) boundViews[13], (ScrollView) boundViews[1], (Toolbar) boundViews[3]);
        // Marks every bit pending until invalidateAll below replaces the value with 2.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) boundViews[0]).setTag(null);
        this.buttonsLayout = (LinearLayoutCompat) boundViews[2];
        this.buttonsLayout.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(view);
        // Must come after all fields are assigned, because the rebind it requests reads
        // buttonsLayout and scrollView.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only invalidateAll sets bit 2 in this class, so the outlines are applied on the first
        // bind and again after each full invalidate.
        if ((flags & 2) != 0) {
            BindingAdapters.applyRoundOutline(this.buttonsLayout, Boolean.TRUE, null, 0);
            BindingAdapters.applyRoundOutline(this.scrollView, Boolean.TRUE, null, 0);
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
            // The single dirty bit tested by executeBindings.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // No observable fields are registered, so no change is reported.
        return false;
    }
}
