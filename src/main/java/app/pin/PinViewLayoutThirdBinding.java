package app.pin;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.runtime.BindingComponent;
import binding.runtime.BindingInflater;

public abstract class PinViewLayoutThirdBinding extends BindingInflater {
    public final PinSlotBaseBinding firstItem;
    public final PinSlotBaseBinding secondItem;
    public final ConstraintLayout rootLayout;

    public PinViewLayoutThirdBinding(BindingComponent bindingComponent, View root, PinSlotBaseBinding firstItem, PinSlotBaseBinding secondItem, ConstraintLayout rootLayout) {
        // Passes 2, one per child slot binding. The subclass's onFieldChange handles local ids 0
        // and 1 for them.
        super(2, root, bindingComponent);
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.rootLayout = rootLayout;
    }
}
