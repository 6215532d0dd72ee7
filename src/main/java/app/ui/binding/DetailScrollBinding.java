/*
 * Exposes the same detail layout fields as DetailFieldsBinding, but receives every view ready-made
 * through its constructor instead of looking them up. Its executeBindings only scales text, on
 * three labels and four buttons. It leaves the divider, separators, spacer and scroll outline
 * untouched. The constructor does not call invalidateAll, so dirtyFlags starts at 0. Until a
 * caller invokes invalidateAll, hasPendingBindings returns false and executeBindings does nothing.
 */
package app.ui.binding;

import com.samsung.android.app.find.R;

public final class DetailScrollBinding extends DetailBinding  {

    /**
     * Maps three view IDs to slots 8, 9 and 10. This class's constructor takes its views directly
     * and never reads the table.
     */
    public static final android.util.SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        android.util.SparseIntArray ids = new android.util.SparseIntArray();
        VIEW_IDS = ids;
        ids.put(2131231376, 8);
        ids.put(R.id.progress, 9);
        ids.put(2131231371, 10);
    }

    public DetailScrollBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View view, androidx.appcompat.widget.AppCompatButton refreshButton, androidx.appcompat.widget.AppCompatTextView titleLabel, androidx.appcompat.widget.AppCompatTextView subtitleLabel, androidx.appcompat.widget.AppCompatTextView statusLabel, android.view.View divider, androidx.constraintlayout.widget.ConstraintLayout headerLayout, androidx.constraintlayout.widget.ConstraintLayout contentLayout, androidx.appcompat.widget.LinearLayoutCompat actionBar, androidx.appcompat.widget.AppCompatButton primaryButton, androidx.appcompat.widget.AppCompatButton secondaryButton, androidx.appcompat.widget.SeslProgressBar progressBar, androidx.core.widget.NestedScrollView scrollContainer, android.view.View separatorTop, androidx.appcompat.widget.AppCompatButton tertiaryButton, android.view.View separatorBottom, android.view.View spacer) {
        super(bindingComponent, view, refreshButton, titleLabel, subtitleLabel, statusLabel, divider, headerLayout, contentLayout, actionBar, primaryButton, secondaryButton, progressBar, scrollContainer, separatorTop, tertiaryButton, separatorBottom, spacer);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only bit 0 is tested, and only invalidateAll sets it. onFieldChange returns false, so
        // data changes never schedule this block.
        if ((dirtyFlags & 1) != 0) {
            app.ui.DeviceViewUtils.setScaledTextSize(this.refreshButton, 1.3f);
            app.ui.DeviceViewUtils.setScaledTextSize(this.titleLabel, 1.3f);
            app.ui.DeviceViewUtils.setScaledTextSize(this.subtitleLabel, 1.3f);
            app.ui.DeviceViewUtils.setScaledTextSize(this.statusLabel, 1.3f);
            app.ui.DeviceViewUtils.setScaledTextSize(this.primaryButton, 1.3f);
            app.ui.DeviceViewUtils.setScaledTextSize(this.secondaryButton, 1.3f);
            app.ui.DeviceViewUtils.setScaledTextSize(this.tertiaryButton, 1.3f);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag counts as pending until executeBindings clears it.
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
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
