/*
 * Keeps the agreement dialog's combined checkbox (firstCheckBox) in step with the item boxes. When
 * an item box changes, firstCheckBox becomes checked only if that box is now checked and its
 * partner box is also checked. Type 0 pairs with secondCheckBox, and any other type pairs with
 * thirdCheckBox.
 */
package app.sharelink.ui;

import android.widget.CompoundButton;

import app.ui.binding.BaseLinkBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ShareLinkCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final BaseLinkBinding binding;

    public ShareLinkCheckedListener(BaseLinkBinding baseLinkBinding, int type) {
        this.type = type;
        this.binding = baseLinkBinding;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int type = this.type;
        BaseLinkBinding baseLinkBinding = this.binding;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                // Example: unchecking either box clears firstCheckBox, and checking this one while
                // secondCheckBox is checked sets it.
                baseLinkBinding.firstCheckBox.setChecked(isChecked && baseLinkBinding.secondCheckBox.isChecked());
                break;
            default:
                Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                baseLinkBinding.firstCheckBox.setChecked(isChecked && baseLinkBinding.thirdCheckBox.isChecked());
                break;
        }
    }
}
