/*
 * Exposes the four views of a buttons layout, a constraint layout container and three buttons, as
 * final fields set once at construction; rebinding is left to the ViewDataBinding base and a
 * concrete subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonsLayoutBaseBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final AppCompatButton actionButton;
    public final AppCompatButton leftButton;
    public final AppCompatButton rightButton;

    /**
     * Parameters are positional: the first two buttons become leftButton and rightButton, the
     * constraint layout becomes container and the last button becomes actionButton.
     */
    public ButtonsLayoutBaseBinding(DataBindingComponent bindingComponent, View view, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, ConstraintLayout constraintLayout, AppCompatButton appCompatButton3) {
        // The literal 0 is the same value the sibling bases pass through their rootId constant.
        super(0, view, bindingComponent);
        this.leftButton = appCompatButton;
        this.rightButton = appCompatButton2;
        this.container = constraintLayout;
        this.actionButton = appCompatButton3;
    }
}
