/*
 * Base binding for a single pin item: left, center and right images plus start and end icons
 * inside a constraint layout, and a pin item state that subclasses read when they rebind. Note
 * that the constructor takes the root layout between the right image and the start icon.
 */
package app.pin;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.state.PinItemState;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PinViewLayoutFirstBinding extends ViewDataBinding {
    public final AppCompatImageView centerImage;
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView rightImage;
    public final AppCompatImageView startIcon;
    public final AppCompatImageView leftImage;
    public final AppCompatImageView endIcon;
    /**
     * Read by subclasses during executeBindings; when it is null, every state flag they derive
     * stays false.
     */
    public PinItemState viewModel;

    public PinViewLayoutFirstBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView leftImage, AppCompatImageView centerImage, AppCompatImageView rightImage, ConstraintLayout root2, AppCompatImageView startIcon, AppCompatImageView endIcon) {
        super(0, root, bindingComponent);
        this.leftImage = leftImage;
        this.centerImage = centerImage;
        this.rightImage = rightImage;
        this.rootLayout = root2;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
    }
}
