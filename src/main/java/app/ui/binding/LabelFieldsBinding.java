/*
 * Enables the label's container and attaches clickListener to it, driven by bits in dirtyFlags.
 * invalidateAll sets 16. onFieldChange sets 1 when local field 0 reports change id 0.
 */
package app.ui.binding;

public final class LabelFieldsBinding extends LabelBinding  {

    public static final android.util.SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        android.util.SparseIntArray ids = new android.util.SparseIntArray();
        VIEW_IDS = ids;
        ids.put(2131231181, 2);
        ids.put(2131231180, 3);
    }

    public LabelFieldsBinding(binding.runtime.BindingComponent bindingComponent, android.view.View view, androidx.constraintlayout.widget.ConstraintLayout constraintLayout, android.widget.TextView textView) {
        super(bindingComponent, view, constraintLayout, textView);
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        app.devicedetail.ViewClickListener viewClickListener = this.clickListener;
        // Mask 19 covers the flag values 1, 2 and 16. After invalidateAll (flags 16), both this
        // block and the listener block run. After onFieldChange (flags 1), only this block runs,
        // because 1 & 24 is 0.
        long enabledDirty = j & 19;
        boolean enabled = false;
        if (enabledDirty != 0) {
            updateRegistration(0, null);
            enabled = true;
        }
        if (enabledDirty != 0) {
            this.container.setEnabled(enabled);
        }
        // Mask 24 covers the values 8 and 16, so the listener is set again after invalidateAll but
        // not after a field change.
        if ((j & 24) != 0) {
            this.container.setOnClickListener(viewClickListener);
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
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, int i2, Object obj) {
        // Only local field 0 with change id 0 marks the binding dirty and returns true. Any other
        // pair returns false and schedules nothing.
        if (i == 0) {
            binding.runtime.MutableStateValue value = (binding.runtime.MutableStateValue) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                    return true;
                }
            }
        }
        return false;
    }
}
