/*
 * Abstract data-binding base for a checkable row. The row's layout, check box, icon, title, action
 * icon and container are fixed in public final fields. The checked, device and viewModel fields
 * stay mutable so a subclass can read them when it binds.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.devices.manage.ManageDataViewModel;
import app.device.ui.ManageItemUiData;

public abstract class AbstractCheckItemBinding extends ViewDataBinding {
    public static final int BINDING_ID = 0;

    public final ConstraintLayout layout;
    public final AppCompatCheckBox checkBox;
    public final AppCompatImageView icon;
    public final AppCompatTextView title;
    public final AppCompatImageView actionIcon;
    public final ConstraintLayout container;

    /**
     * These are plain fields with no change tracking of their own, so writing one does not
     * schedule a rebind.
     */
    public boolean checked;
    public ManageItemUiData device;
    public ManageDataViewModel viewModel;

    /**
     * Left to subclasses, which decide how a new checked value reaches the views.
     */
    public abstract void setChecked(boolean checked);

    public AbstractCheckItemBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout layout, AppCompatCheckBox checkBox, AppCompatImageView icon, AppCompatTextView title, AppCompatImageView actionIcon, ConstraintLayout container) {
        // Passes the literal 1 as the first superclass argument rather than BINDING_ID.
        super(1, root, bindingComponent);
        this.layout = layout;
        this.checkBox = checkBox;
        this.icon = icon;
        this.title = title;
        this.actionIcon = actionIcon;
        this.container = container;
    }
}
