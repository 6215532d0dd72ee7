/*
 * Base binding for a pin layout made of three included slot bindings inside a constraint layout.
 * The constructor stores the child bindings found at inflation, and a subclass drives their
 * updates.
 */
package app.pin;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PinViewLayoutFifthBinding extends ViewDataBinding {
    public final PinSlotBaseBinding firstItem;
    public final PinSlotBaseBinding secondItem;
    public final PinSlotBaseBinding thirdItem;
    public final ConstraintLayout rootLayout;

    public PinViewLayoutFifthBinding(DataBindingComponent bindingComponent, View root, PinSlotBaseBinding firstItem, PinSlotBaseBinding secondItem, PinSlotBaseBinding thirdItem, ConstraintLayout rootLayout) {
        // Three local fields, one for each included slot binding.
        super(3, root, bindingComponent);
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.rootLayout = rootLayout;
    }
}
