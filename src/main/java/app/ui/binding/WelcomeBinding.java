/*
 * Drives a layout that embeds two included child bindings, a description card and a bottom button
 * bar, and updates no view of its own. executeBindings clears its own flags and then runs each
 * child's pending bindings. hasPendingBindings and invalidateAll likewise fan out to both
 * children. A change reported by either child sets a bit here: 0x1 for the description and 0x2 for
 * the buttons, while invalidateAll sets 0x4.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SeslProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import com.samsung.android.app.find.R;

public final class WelcomeBinding extends BaseProgressBinding {
    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdIndex;
    public long pendingFlags;

    static {
        // Declares 18 view slots in total. setIncludes(1, …) places the button layout at slot 4
        // inside slot 1's view, and setIncludes(2, …) places the description layout at slot 3
        // inside slot 2's view; the second layout id is kept as a raw number.
        includedLayouts = new IncludedLayouts(18);
        includedLayouts.setIncludes(1, 
            new String[]{"layout_welcome_bottom_button"},
            new int[]{4},
            new int[]{R.layout.layout_welcome_bottom_button});

        includedLayouts.setIncludes(2, 
            new String[]{"layout_welcome_bottom_description"},
            new int[]{3},
            new int[]{2131427506});

        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndex = sparseIntArray;
        // Plain id lookups for slots 5 through 17, alongside the included layouts.
        sparseIntArray.put(R.id.share_location_title, 5);
        viewIdIndex.put(R.id.share_location_subtitle, 6);
        viewIdIndex.put(2131230949, 7);
        viewIdIndex.put(R.id.top_margin_view, 8);
        viewIdIndex.put(R.id.share_location_description, 9);
        viewIdIndex.put(R.id.progress, 10);
        viewIdIndex.put(R.id.middle_margin_view, 11);
        viewIdIndex.put(2131230948, 12);
        viewIdIndex.put(2131231254, 13);
        viewIdIndex.put(2131231255, 14);
        viewIdIndex.put(2131231983, 15);
        viewIdIndex.put(2131231984, 16);
        viewIdIndex.put(2131231112, 17);
    }

    public WelcomeBinding(DataBindingComponent bindingComponent, View view, ConstraintLayout rootLayout,
            View welcomeContent, ButtonsLayoutBaseBinding headerBinding, InfoCardBinding footerBinding,
            ConstraintLayout buttonContainer, View splashScreen, SeslProgressBar progressBar,
            AppCompatTextView progressText, View loadingOverlay) {
        super(bindingComponent, view, rootLayout, welcomeContent, headerBinding, footerBinding,
                buttonContainer, splashScreen, progressBar, progressText, loadingOverlay);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The bits are only cleared, with no view of this binding updated, so the pass exists
            // to push the children's bindings.
            this.pendingFlags = 0;
        }
        // The description child runs before the button child, and each applies its own pending
        // flags.
        this.descriptionBinding.executePendingBindings();
        this.buttonBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either child is dirty, so a rebind here is not skipped while a
        // child still waits.
        if (this.descriptionBinding.hasPendingBindings()) {
            return true;
        }
        if (this.buttonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x4, then marks both children dirty before requesting one
            // rebind, so the next pass refreshes all three.
            this.pendingFlags = 0x4L;
        }
        this.descriptionBinding.invalidateAll();
        this.buttonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, int bindingIndex, Object value) {
        // Local id 0 is the description child and 1 the button child; any other id is ignored and
        // returns false.
        switch (index) {
            case 0:
                return onFieldChangeDescription((InfoCardBinding) value, bindingIndex);
            case 1:
                return onFieldChangeButton((ButtonsLayoutBaseBinding) value, bindingIndex);
        }
        return false;
    }

    private boolean onFieldChangeDescription(InfoCardBinding binding, int index) {
        // Only field id 0 from the child counts; any other id returns false and schedules nothing.
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingFlags |= 0x1L;
            return true;
        }
    }

    private boolean onFieldChangeButton(ButtonsLayoutBaseBinding binding, int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingFlags |= 0x2L;
            return true;
        }
    }
}
