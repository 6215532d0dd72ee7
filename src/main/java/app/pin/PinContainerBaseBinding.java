/*
 * Abstract data-binding base for a container of six nested pin bindings: the constructor takes the
 * root view and the six child bindings and keeps each in a public final field. The concrete
 * subclass forwards rebinds, pending checks and invalidation to these children.
 */
package app.pin;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PinContainerBaseBinding extends ViewDataBinding {
    public final PinViewLayoutFirstBinding pinOne;
    public final PinViewLayoutSecondBinding pinTwo;
    public final PinViewLayoutThirdBinding pinThree;
    public final PinViewLayoutFourthBinding pinFour;
    public final PinViewLayoutFifthBinding pinFive;
    public final PinItemBaseBinding pinSix;
    /**
     * Value of a subclass dirty-flag word when no change is pending.
     */
    public static final int NO_FLAGS = 0;
    public PinContainerBaseBinding(DataBindingComponent bindingComponent, View root, PinViewLayoutFirstBinding pinViewOne, PinViewLayoutSecondBinding pinViewTwo, PinViewLayoutThirdBinding pinViewThree, PinViewLayoutFourthBinding pinViewFour, PinViewLayoutFifthBinding pinViewFive, PinItemBaseBinding pinItem) {
        super(6, root, bindingComponent);
        this.pinOne = pinViewOne;
        this.pinTwo = pinViewTwo;
        this.pinThree = pinViewThree;
        this.pinFour = pinViewFour;
        this.pinFive = pinViewFive;
        this.pinSix = pinItem;
    }
}
