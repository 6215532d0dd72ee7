/*
 * Abstract binding that holds the face image, contact text, root and accessibility container views
 * passed in by a subclass. It also holds a selected ManagePeopleUiData and a checked flag, and
 * leaves setChecked to subclasses.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.samsung.android.app.find.ui.widget.CustomAccessibilityLinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.devices.manage.ManagePeopleUiData;

public abstract class BaseAccessibleBinding extends ViewDataBinding {

    /**
     * Fixed at 0 by the static block below.
     */
    public static final int DEFAULT_VALUE;

    public ManagePeopleUiData userSelectedItem;

    /**
     * Plain field with no change notification of its own.
     */
    public boolean checked;

    public final AppCompatImageView face;

    public final AppCompatTextView contact;

    public final ConstraintLayout root;

    public final CustomAccessibilityLinearLayout container;

    static {
        DEFAULT_VALUE = 0;
    }

    public BaseAccessibleBinding(DataBindingComponent bindingComponent, View view,
                          AppCompatImageView face,
                          AppCompatTextView contact,
                          ConstraintLayout root,
                          CustomAccessibilityLinearLayout container) {
        // Passes 0 observable local fields, so this class registers nothing for onFieldChange.
        super(0, view, bindingComponent);
        this.face = face;
        this.contact = contact;
        this.root = root;
        this.container = container;
    }

    public abstract void setChecked(boolean checked);

}
