/*
 * Relays a form's views (bottom navigation, text inputs, a scroll view and a toolbar) to
 * BaseFormBinding and keeps one dirty bit. invalidateAll sets bit 0x2 and asks for a rebind.
 * executeBindings then takes and clears the flags under the object's lock and, when that bit was
 * set, applies a rounded outline to the scroll view. Within this class only invalidateAll sets a
 * bit, since no observed field reports changes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import androidx.databinding.DataBindingComponent;
import app.util3.BindingAdapters;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputEditText;
import com.samsung.android.app.find.R;

public final class FormToolbarBinding extends BaseFormBinding {
    /**
     * Maps view ids to binding slot indices 2 through 14; some ids appear as raw numbers and are
     * kept as written.
     */
    public static final SparseIntArray viewIdIndex;
    /**
     * Guarded by this object's monitor. It starts at 0, so hasPendingBindings stays false until
     * invalidateAll runs.
     */
    public long pendingFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndex = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 2);
        viewIdIndex.put(R.id.lost_mode_edit_email_error, 3);
        viewIdIndex.put(2131231199, 4);
        viewIdIndex.put(R.id.lost_mode_viewer_email, 5);
        viewIdIndex.put(R.id.lost_mode_edit_description, 6);
        viewIdIndex.put(R.id.lost_mode_viewer_title, 7);
        viewIdIndex.put(2131231054, 8);
        viewIdIndex.put(R.id.lost_mode_viewer_contact_layout, 9);
        viewIdIndex.put(R.id.lost_mode_pin_input, 10);
        viewIdIndex.put(2131231517, 11);
        viewIdIndex.put(2131231522, 12);
        viewIdIndex.put(R.id.lost_mode_phone_input, 13);
        viewIdIndex.put(R.id.bottom_navigation, 14);
    }

    public FormToolbarBinding(DataBindingComponent bindingComponent, View view, BottomNavigationView bottomNav,
            TextInputEditText emailInput, AppCompatTextView forgotPassword, TextInputEditText passwordInput,
            AppCompatTextView forgotPasswordText, TextInputEditText passwordLabel,
            ScrollView scrollView, Toolbar toolbar) {
        super(bindingComponent, view, bottomNav, emailInput, forgotPassword, passwordInput,
                forgotPasswordText, passwordLabel, scrollView, toolbar);
    }

    @Override
    public final void executeBindings() {
        // Copying and zeroing the flags in one locked step means a bit set by another thread
        // during the view work below is kept for the next pass rather than lost.
        long dirty = 0;
        synchronized (this) {
            dirty = this.pendingFlags;
            this.pendingFlags = 0;
        }
        if ((dirty & 0x2L) != 0) {
            BindingAdapters.applyRoundOutline(this.scrollView, true, null, 0);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A plain assignment rather than an OR, which is enough because 0x2 is the only bit
            // this class uses.
            pendingFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int id, int index, Object obj) {
        return false;
    }
}
