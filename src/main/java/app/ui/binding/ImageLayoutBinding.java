/*
 * Holds an image view and its enclosing constraint layout for a generated subclass. Both fields
 * are final and are set once by the constructor, which also passes 0 as the leading argument to
 * the base binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageLayoutBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final ConstraintLayout container;
    public final AppCompatImageView icon;

    public ImageLayoutBinding(DataBindingComponent bindingComponent, View view, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout) {
        super(0, view, bindingComponent);
        this.icon = appCompatImageView;
        this.container = constraintLayout;
    }
}
