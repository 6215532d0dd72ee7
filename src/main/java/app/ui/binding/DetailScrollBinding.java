package app.ui.binding;

import com.samsung.android.app.find.R;

/**
 * Detail layout without the separators; only text scaling is applied.
 */
public final class DetailScrollBinding extends DetailBinding  {

    public static final android.util.SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        android.util.SparseIntArray ids = new android.util.SparseIntArray();
        VIEW_IDS = ids;
        // Slots 8 to 10 hold views with no binding of their own.
        ids.put(2131231376, 8);
        ids.put(R.id.progress, 9);
        ids.put(2131231371, 10);
    }

    public DetailScrollBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View view, androidx.appcompat.widget.AppCompatButton appCompatButton, androidx.appcompat.widget.AppCompatTextView appCompatTextView, androidx.appcompat.widget.AppCompatTextView appCompatTextView2, androidx.appcompat.widget.AppCompatTextView appCompatTextView3, android.view.View view2, androidx.constraintlayout.widget.ConstraintLayout constraintLayout, androidx.constraintlayout.widget.ConstraintLayout constraintLayout2, androidx.appcompat.widget.LinearLayoutCompat linearLayoutCompat, androidx.appcompat.widget.AppCompatButton appCompatButton2, androidx.appcompat.widget.AppCompatButton appCompatButton3, androidx.appcompat.widget.SeslProgressBar seslProgressBar, androidx.core.widget.NestedScrollView nestedScrollView, android.view.View view3, androidx.appcompat.widget.AppCompatButton appCompatButton4, android.view.View view4, android.view.View view5) {
        super(bindingComponent, view, appCompatButton, appCompatTextView, appCompatTextView2, appCompatTextView3, view2, constraintLayout, constraintLayout2, linearLayoutCompat, appCompatButton2, appCompatButton3, seslProgressBar, nestedScrollView, view3, appCompatButton4, view4, view5);
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Seven text views are scaled by 1.3 on each full rebind; unlike DetailFieldsBinding, no
        // view heights or outlines change here.
        if ((j & 1) != 0) {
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
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag, so each invalidateAll redoes all of the scaling.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, int i2, Object obj) {
        return false;
    }
}
