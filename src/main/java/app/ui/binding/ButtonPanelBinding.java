/*
 * Binds a layout of buttons, text and a progress bar by sorting its views into slots, passing them
 * to ButtonRowBinding, and applying one fixed text scaling on the first binding pass. The
 * constructor maps the views, clears their tags, marks the binding dirty with invalidateAll and
 * asks for a rebind. executeBindings then takes the dirty bits under the object lock. No
 * observable fields are tracked, so only invalidateAll can schedule more work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SeslProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.ui.DeviceViewUtils;
import com.samsung.android.app.find.R;

public final class ButtonPanelBinding extends ButtonRowBinding {
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x1, which is
     * the only bit executeBindings reads.
     */
    public long dirtyFlags = -1;
    /**
     * Maps view ids to slot indices for mapBindings. Slots 0 to 2 are not listed; they are the
     * views whose tags the constructor clears.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.share_location_title, 3);
        viewIds.put(R.id.share_location_subtitle, 4);
        viewIds.put(R.id.main_content_container, 5);
        viewIds.put(2131231746, 6);
        viewIds.put(R.id.top_margin_view, 7);
        viewIds.put(R.id.share_location_description, 8);
        viewIds.put(2131231994, 9);
        viewIds.put(R.id.progress, 10);
        viewIds.put(2131231216, 11);
    }

    public ButtonPanelBinding(View root) {
        // Twelve slots cover indices 0 through 11, which is the highest index in viewIds and in
        // the casts below.
        this(root, mapBindings(root, 12, null, viewIds));
    }

    private ButtonPanelBinding(View root, Object[] bindings) {
        super(null, root, (AppCompatButton) bindings[11], (AppCompatButton) bindings[2],
            (SeslProgressBar) bindings[10], (AppCompatButton) bindings[9],
            (AppCompatTextView) bindings[1], (View) bindings[7]);
        Guideline leftGuideline = (Guideline) bindings[4];
        Guideline rightGuideline = (Guideline) bindings[3];
        ConstraintLayout layout5 = (ConstraintLayout) bindings[5];
        ScrollView scroll6 = (ScrollView) bindings[6];
        AppCompatTextView text8 = (AppCompatTextView) bindings[8];

        // rootLayout
        ((ConstraintLayout) bindings[0]).setTag(null);
        // secondaryButton
        this.secondaryButton.setTag(null);
        // summary
        this.label.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Only invalidateAll sets bit 0x1 here, so the 1.3f scaling runs once per full
        // invalidation, not on every rebind.
        if ((flags & 0x1L) != 0) {
            DeviceViewUtils.setScaledTextSize(secondaryButton, 1.3f);
            DeviceViewUtils.setScaledTextSize(label, 1.3f);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, int field, Object obj) {
        // Returns false because no observable field is registered, so outside changes never mark
        // this binding dirty.
        return false;
    }
}
