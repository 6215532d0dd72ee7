/*
 * Abstract base for a group of three pin row bindings inside one ConstraintLayout. The constructor
 * stores the three child bindings and the root layout in public final fields for a subclass that
 * forwards rebinds and invalidation to each child.
 */
package app.pin;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PinItemBaseBinding extends ViewDataBinding {
    public final PinInfoBaseBinding firstItem;
    public final PinInfoBaseBinding secondItem;
    public final PinInfoBaseBinding thirdItem;
    public final ConstraintLayout rootLayout;

    public PinItemBaseBinding(DataBindingComponent bindingComponent, View view, PinInfoBaseBinding pinInfoBaseBinding, PinInfoBaseBinding pinInfoBaseBinding2, PinInfoBaseBinding pinInfoBaseBinding3, ConstraintLayout constraintLayout) {
        super(3, view, bindingComponent);
        this.firstItem = pinInfoBaseBinding;
        this.secondItem = pinInfoBaseBinding2;
        this.thirdItem = pinInfoBaseBinding3;
        this.rootLayout = constraintLayout;
    }
}
