/*
 * Base binding for a pin layout with two included info bindings in a constraint layout. A subclass
 * forwards rebinds and invalidations to both children.
 */
package app.pin;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PinViewLayoutFourthBinding extends ViewDataBinding {
    public final PinInfoBaseBinding firstItem;
    public final PinInfoBaseBinding secondItem;
    public final ConstraintLayout rootLayout;

    public PinViewLayoutFourthBinding(DataBindingComponent bindingComponent, View root, PinInfoBaseBinding firstItem, PinInfoBaseBinding secondItem, ConstraintLayout rootLayout) {
        // Two local fields, one for each included info binding.
        super(2, root, bindingComponent);
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.rootLayout = rootLayout;
    }
}
