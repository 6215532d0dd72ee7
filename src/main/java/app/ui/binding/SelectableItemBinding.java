/*
 * Holds a selectable row's icon, radio button, title and root layout. It also holds two mutable
 * references, item and viewModel, which the subclass reads when the row is clicked.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.device.ui.Navigation;
import app.navigation2.AppSelectionAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SelectableItemBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    public final AppCompatImageView iconView;
    /**
     * Stays null until a caller assigns it. SelectableItemFieldsBinding.onClick needs it to be
     * non-null whenever viewModel is set.
     */
    public Navigation item;
    public final AppCompatRadioButton radioButton;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView titleView;
    public AppSelectionAdapter viewModel;

    /**
     * Arguments are icon, radio button, title and root layout in that order, which differs from
     * the field declaration order.
     */
    public SelectableItemBinding(DataBindingComponent bindingComponent, View view, AppCompatImageView appCompatImageView, AppCompatRadioButton appCompatRadioButton, AppCompatTextView appCompatTextView, ConstraintLayout constraintLayout) {
        super(0, view, bindingComponent);
        this.iconView = appCompatImageView;
        this.radioButton = appCompatRadioButton;
        this.titleView = appCompatTextView;
        this.rootLayout = constraintLayout;
    }
}
