/*
 * Concrete form of LoginFormBinding whose only binding work is a rounded outline on the scroll
 * view. The constructor just forwards the views it is given and neither maps bindings nor
 * invalidates. Nothing is pending until invalidateAll sets the single dirty bit and requests a
 * rebind. executeBindings then reads and clears the bit under the object's monitor and applies the
 * outline if the bit was set. No data is observed, so field changes are always declined.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.util3.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import com.samsung.android.app.find.R;

public final class LoginFormBindingImpl extends LoginFormBinding {

    /**
     * Id-to-slot table for slots 2 to 18, filled when the class loads. The constructor here does
     * not consult it, since it receives the views directly.
     */
    public static final SparseIntArray sViewIndexes = new SparseIntArray();
    /**
     * Defaults to zero. Until invalidateAll runs, hasPendingBindings returns false and
     * executeBindings applies nothing.
     */
    public long mDirtyFlags;

    static {
        sViewIndexes.put(R.id.toolbar, 2);
        sViewIndexes.put(2131231764, 3);
        sViewIndexes.put(R.id.lost_mode_pin_warning, 4);
        sViewIndexes.put(R.id.lost_mode_pin_layout, 5);
        sViewIndexes.put(R.id.lost_mode_message_input, 6);
        sViewIndexes.put(R.id.lost_mode_pin_confirm_layout, 7);
        sViewIndexes.put(R.id.lost_mode_pin_confirm_input, 8);
        sViewIndexes.put(R.id.lost_mode_pin_title, 9);
        sViewIndexes.put(R.id.lost_mode_message_group, 10);
        sViewIndexes.put(R.id.lost_mode_viewer_title, 11);
        sViewIndexes.put(2131231054, 12);
        sViewIndexes.put(R.id.lost_mode_viewer_contact_layout, 13);
        sViewIndexes.put(R.id.lost_mode_pin_input, 14);
        sViewIndexes.put(2131231517, 15);
        sViewIndexes.put(2131231522, 16);
        sViewIndexes.put(R.id.lost_mode_phone_input, 17);
        sViewIndexes.put(R.id.bottom_navigation, 18);
    }

    /**
     * Parameters are passed straight through in the same order. The base stores them as given, so
     * a null here leaves the matching field null.
     */
    public LoginFormBindingImpl(DataBindingComponent bc, View view,
                                BottomNavigationView bottomNav,
                                TextInputEditText emailInput,
                                TextInputEditText passwordInput,
                                LinearLayout buttonRow,
                                AppCompatTextView titleText,
                                TextInputEditText phoneInput,
                                AppCompatTextView subtitleText,
                                TextInputLayout usernameLayout,
                                TextInputEditText usernameInput,
                                TextInputLayout passwordLayout,
                                ScrollView scrollView,
                                Toolbar toolbar) {
        super(bc, view,
                bottomNav,
                emailInput,
                passwordInput,
                buttonRow,
                titleText,
                phoneInput,
                subtitleText,
                usernameLayout,
                usernameInput,
                passwordLayout,
                scrollView,
                toolbar
                );
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this class uses, and it stands for applying the scroll view
            // outline.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is snapshotted and cleared inside the lock. An invalidateAll that arrives
            // while the outline is being applied therefore leaves bit 1 set for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Example: invalidateAll sets the mask to 1, and 1 & 1 is 1, so the outline is applied and
        // the mask becomes 0. A second executeBindings without another invalidateAll skips the
        // outline.
        if ((dirtyFlags & 1) != 0) {
            BindingAdapters.applyRoundOutline(mScrollView, true, null, 0);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
