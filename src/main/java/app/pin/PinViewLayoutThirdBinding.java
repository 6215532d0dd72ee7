/*
 * Base binding for a pin layout with two included slot bindings in a constraint layout. A subclass
 * forwards pending bindings and invalidations to the children.
 */
package app.pin;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PinViewLayoutThirdBinding extends ViewDataBinding {
    public final PinSlotBaseBinding firstItem;
    public final PinSlotBaseBinding secondItem;
    public final ConstraintLayout rootLayout;

    public PinViewLayoutThirdBinding(DataBindingComponent bindingComponent, View root, PinSlotBaseBinding firstItem, PinSlotBaseBinding secondItem, ConstraintLayout rootLayout) {
        // Two local fields, mapped to the first and second included slot bindings.
        super(2, root, bindingComponent);
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.rootLayout = rootLayout;
    }
}
