/*
 * Applies a one-time text scaling to the card's title and link text when a rebind follows
 * invalidateAll. The views are supplied by the constructor. onFieldChange always returns false, so
 * no data change triggers another pass.
 */
package app.ui.binding;

public final class InfoCardFieldsBinding extends InfoCardBinding  {

    public static final android.util.SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        android.util.SparseIntArray ids = new android.util.SparseIntArray();
        VIEW_IDS = ids;
        // Maps four view IDs to slots 3 through 6. The constructor does not read this table.
        ids.put(2131230867, 3);
        ids.put(2131231374, 4);
        ids.put(2131231825, 5);
        ids.put(2131231375, 6);
    }

    public InfoCardFieldsBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View view, androidx.constraintlayout.widget.ConstraintLayout constraintLayout, androidx.constraintlayout.widget.ConstraintLayout constraintLayout2, androidx.appcompat.widget.AppCompatTextView appCompatTextView, com.samsung.android.app.find.ui.widget.LinkTextView linkTextView) {
        super(bindingComponent, view, constraintLayout, constraintLayout2, appCompatTextView, linkTextView);
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 0 is the only flag this class sets, and only invalidateAll sets it, so the scaling
        // runs once per invalidateAll.
        if ((j & 1) != 0) {
            app.ui.DeviceViewUtils.setScaledTextSize(this.titleText, 1.3f);
            app.ui.DeviceViewUtils.setScaledTextSize(this.linkText, 1.3f);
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
