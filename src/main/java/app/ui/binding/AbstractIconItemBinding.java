/*
 * Abstract data-binding base for a row made of an icon and a title inside a constraint layout. The
 * constructor stores the three views in public final fields and passes BINDING_ID to the
 * superclass. No bound variables are declared, so subclasses add only binding logic around these
 * views.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractIconItemBinding extends ViewDataBinding {
    public static final int BINDING_ID = 0;

    public final AppCompatImageView icon;
    public final ConstraintLayout layout;
    public final AppCompatTextView title;

    public AbstractIconItemBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView icon, ConstraintLayout layout, AppCompatTextView title) {
        super(BINDING_ID, root, bindingComponent);
        this.icon = icon;
        this.layout = layout;
        this.title = title;
    }
}
