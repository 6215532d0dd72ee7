/*
 * Concrete binding for the four-frame layout that makes no view updates. executeBindings only
 * clears dirtyFlags, and the other overrides only record and report whether invalidateAll has
 * requested a pass. The views come in through the constructor.
 */
package app.ui.binding;

import com.samsung.android.app.find.R;

public final class FrameGroupFieldsBinding extends FrameGroupBinding  {

    public static final android.util.SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        // Slots 1 to 4 hold frame_d, frame_b, frame_c and frame_a in that order. The constructor
        // does not read this table.
        android.util.SparseIntArray ids = new android.util.SparseIntArray();
        VIEW_IDS = ids;
        ids.put(R.id.frame_d, 1);
        ids.put(R.id.frame_b, 2);
        ids.put(R.id.frame_c, 3);
        ids.put(R.id.frame_a, 4);
    }

    public FrameGroupFieldsBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View view, android.widget.FrameLayout frameLayout, android.widget.FrameLayout frameLayout2, androidx.constraintlayout.widget.ConstraintLayout constraintLayout, android.widget.FrameLayout frameLayout3, android.widget.FrameLayout frameLayout4) {
        super(bindingComponent, view, frameLayout, frameLayout2, constraintLayout, frameLayout3, frameLayout4);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing under the lock makes hasPendingBindings report false after each pass.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, int i2, Object obj) {
        return false;
    }
}
