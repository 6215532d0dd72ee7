/*
 * Concrete binding for the six PIN fields that makes no view updates. executeBindings only clears
 * dirtyFlags, and invalidateAll sets bit 0 and requests a rebind. The views arrive through the
 * constructor, and onFieldChange always returns false.
 */
package app.ui.binding;

import com.samsung.android.app.find.R;

public final class PinEntryFieldsBinding extends PinEntryBinding  {

    public static final android.util.SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        // Maps each of the six PIN field IDs to slots 1 through 6 in digit order. The constructor
        // does not read this table.
        android.util.SparseIntArray ids = new android.util.SparseIntArray();
        VIEW_IDS = ids;
        ids.put(R.id.e2ee_pin_1, 1);
        ids.put(R.id.e2ee_pin_2, 2);
        ids.put(R.id.e2ee_pin_3, 3);
        ids.put(R.id.e2ee_pin_4, 4);
        ids.put(R.id.e2ee_pin_5, 5);
        ids.put(R.id.e2ee_pin_6, 6);
    }

    public PinEntryFieldsBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View view, com.samsung.android.app.find.ui.widget.E2eePinEditText e2eePinEditText, com.samsung.android.app.find.ui.widget.E2eePinEditText e2eePinEditText2, com.samsung.android.app.find.ui.widget.E2eePinEditText e2eePinEditText3, com.samsung.android.app.find.ui.widget.E2eePinEditText e2eePinEditText4, com.samsung.android.app.find.ui.widget.E2eePinEditText e2eePinEditText5, com.samsung.android.app.find.ui.widget.E2eePinEditText e2eePinEditText6) {
        super(bindingComponent, view, e2eePinEditText, e2eePinEditText2, e2eePinEditText3, e2eePinEditText4, e2eePinEditText5, e2eePinEditText6);
    }

    @Override
    public void executeBindings() {
        // There are no bindings to apply, so clearing the flags is the whole pass, and it lets
        // hasPendingBindings return false.
        synchronized (this) {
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
