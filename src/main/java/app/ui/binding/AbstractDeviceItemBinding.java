/*
 * Abstract data-binding base for a device row with a check box, a layout, an icon, a title and an
 * accessibility wrapper layout. The constructor fixes these views in public final fields, while
 * checked and device stay mutable for a subclass to bind. ItemDeviceDetailBinding in this document
 * is one such subclass: it maps its views by slot index and rebinds on setChecked.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.device.ui.ManageDeviceUiData;

import com.samsung.android.app.find.ui.widget.CustomAccessibilityLinearLayout;

public abstract class AbstractDeviceItemBinding extends ViewDataBinding {
    public static final int BINDING_ID = 0;
    public final AppCompatCheckBox checkBox;
    public final ConstraintLayout layout;
    public final AppCompatImageView icon;
    public final AppCompatTextView title;
    public final CustomAccessibilityLinearLayout accessibilityLayout;

    /**
     * Plain fields with no tracking; the subclass decides which writes mark it dirty and request a
     * rebind.
     */
    public boolean checked;
    public ManageDeviceUiData device;

    public abstract void setChecked(boolean checked);

    public AbstractDeviceItemBinding(DataBindingComponent component, View root,
                                     AppCompatCheckBox checkBox,
                                     ConstraintLayout layout,
                                     AppCompatImageView icon,
                                     AppCompatTextView title,
                                     CustomAccessibilityLinearLayout accessibilityLayout) {
        super(BINDING_ID, root, component);
        this.checkBox = checkBox;
        this.layout = layout;
        this.icon = icon;
        this.title = title;
        this.accessibilityLayout = accessibilityLayout;
    }
}
