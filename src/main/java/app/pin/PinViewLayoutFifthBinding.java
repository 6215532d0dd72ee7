package app.pin;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.runtime.BindingComponent;
import binding.runtime.BindingInflater;

public abstract class PinViewLayoutFifthBinding extends BindingInflater {
    public final PinSlotBaseBinding firstItem;
    public final PinSlotBaseBinding secondItem;
    public final PinSlotBaseBinding thirdItem;
    public final ConstraintLayout rootLayout;

    public PinViewLayoutFifthBinding(BindingComponent bindingComponent, View root, PinSlotBaseBinding firstItem, PinSlotBaseBinding secondItem, PinSlotBaseBinding thirdItem, ConstraintLayout rootLayout) {
        // Passes 3, one per child slot binding, matching firstItem, secondItem and thirdItem.
        super(3, root, bindingComponent);
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.rootLayout = rootLayout;
    }
}
