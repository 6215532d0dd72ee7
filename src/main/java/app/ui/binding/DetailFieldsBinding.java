/*
 * Binds a detail layout by collecting its views from the inflated root and then applying fixed
 * text scaling, height and outline adjustments once. The one-argument constructor gathers fifteen
 * view slots with mapBindings, casts them into the DetailBinding fields and calls invalidateAll.
 * invalidateAll sets bit 0 of dirtyFlags and requests a rebind, and the next executeBindings
 * consumes that bit. Because onFieldChange always returns false, the adjustments run again only
 * after another invalidateAll.
 */
package app.ui.binding;

import com.samsung.android.app.find.R;

public final class DetailFieldsBinding extends DetailBinding {

    /**
     * Maps view IDs to slots in the array that mapBindings fills. The progress bar goes to slot 13
     * and the view that becomes headerLayout goes to slot 14.
     */
    public static final android.util.SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        android.util.SparseIntArray ids = new android.util.SparseIntArray();
        VIEW_IDS = ids;
        ids.put(R.id.progress, 13);
        ids.put(2131231371, 14);
    }

    public DetailFieldsBinding(android.view.View view) {
        // The count of fifteen is the highest slot index, 14, plus one, so a new mapped slot above
        // 14 needs a larger count.
        this(view, mapBindings(view, 15, null, VIEW_IDS));
    }

    private DetailFieldsBinding(android.view.View view, Object[] views) {
        // contentLayout and actionBar are passed as null, so those inherited fields are null for
        // this layout. views[0] is the root ConstraintLayout and is not stored in any field.
        super(null, view, (androidx.appcompat.widget.AppCompatButton) views[6], (androidx.appcompat.widget.AppCompatTextView) views[5], (androidx.appcompat.widget.AppCompatTextView) views[3], (androidx.appcompat.widget.AppCompatTextView) views[4], (android.view.View) views[12], (androidx.constraintlayout.widget.ConstraintLayout) views[14], null, null, (androidx.appcompat.widget.AppCompatButton) views[10], (androidx.appcompat.widget.AppCompatButton) views[11], (androidx.appcompat.widget.SeslProgressBar) views[13], (androidx.core.widget.NestedScrollView) views[1], (android.view.View) views[8], (androidx.appcompat.widget.AppCompatButton) views[9], (android.view.View) views[7], (android.view.View) views[2]);
        this.dirtyFlags = -1L;
        // Clearing each tag removes the marker mapBindings used to find that view.
        this.refreshButton.setTag(null);
        this.titleLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        this.statusLabel.setTag(null);
        this.divider.setTag(null);
        this.primaryButton.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) views[0]).setTag(null);
        this.secondaryButton.setTag(null);
        this.scrollContainer.setTag(null);
        this.separatorTop.setTag(null);
        this.tertiaryButton.setTag(null);
        this.separatorBottom.setTag(null);
        this.spacer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            // Reading and clearing the flags under one lock means a flag set by another thread
            // during this pass survives for the next pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((j & 1) != 0) {
            app.ui.DeviceViewUtils.setScaledTextSize(this.refreshButton, 1.3f);
            app.ui.DeviceViewUtils.setScaledTextSize(this.titleLabel, 1.3f);
            app.ui.DeviceViewUtils.setScaledTextSize(this.subtitleLabel, 1.3f);
            app.ui.DeviceViewUtils.setScaledTextSize(this.statusLabel, 1.3f);
            app.ui.DeviceViewUtils.setProportionalHeight(this.divider);
            app.ui.DeviceViewUtils.setScaledTextSize(this.primaryButton, 1.3f);
            app.ui.DeviceViewUtils.setScaledTextSize(this.secondaryButton, 1.3f);
            app.util3.BindingAdapters.applyRoundOutline(this.scrollContainer, java.lang.Boolean.TRUE, null, 0);
            app.ui.DeviceViewUtils.setProportionalHeight(this.separatorTop);
            app.ui.DeviceViewUtils.setScaledTextSize(this.tertiaryButton, 1.3f);
            app.ui.DeviceViewUtils.setProportionalHeight(this.separatorBottom);
            app.ui.DeviceViewUtils.setProportionalHeight(this.spacer);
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
