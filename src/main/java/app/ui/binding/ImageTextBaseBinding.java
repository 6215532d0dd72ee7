/*
 * Abstract holder for an icon-and-label layout: the constructor stores the icon, its container and
 * the label in final fields for subclasses to bind, and tracks no observable fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBaseBinding extends ViewDataBinding {
    public final AppCompatImageView icon;
    public final ConstraintLayout container;
    public final AppCompatTextView label;

    public ImageTextBaseBinding(DataBindingComponent bindingComponent, View view, AppCompatImageView icon,
                                ConstraintLayout container, AppCompatTextView label) {
        super(0, view, bindingComponent);
        this.icon = icon;
        this.container = container;
        this.label = label;
    }
}
