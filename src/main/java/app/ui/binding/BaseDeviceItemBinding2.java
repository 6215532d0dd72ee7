package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.find.items.ItemListAdapter;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.find.domain.model.ui.ItemUiModel;
import com.samsung.android.app.find.ui.widget.GridItem;

/**
 * Base binding for the expanded item actions; the model and display state are plain fields set by
 * the containing card binding before it requests a rebind.
 */
public abstract class BaseDeviceItemBinding2 extends ViewDataBinding {
    /**
     * These fields are not final because the card binding replaces them on each model or
     * display-state change.
     */
    public ItemListAdapter displayState;
    public ItemUiModel itemModel;
    public final AppCompatTextView actionHeader;
    public final ConstraintLayout actionHeaderLayout;
    public final AppCompatImageView contentIcon;
    public final View contentSeparator;
    public final GridItem gridItem;
    public final ConstraintLayout groupActionContainer;
    public final ConstraintLayout groupContentLayout;
    public final AppCompatTextView groupHeader;
    public final ConstraintLayout headerLayout;
    public final AppCompatImageView iconView;
    public final AppCompatTextView labelView;
    public final AppCompatImageView onOff;
    public final ConstraintLayout stateOneLayout;
    public final AppCompatTextView stateTwo;
    public final AppCompatTextView subHeader;

    public BaseDeviceItemBinding2(DataBindingComponent bindingComponent, View view, AppCompatImageView appCompatImageView, View view2, GridItem gridItem, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, ConstraintLayout constraintLayout2, AppCompatTextView appCompatTextView2, ConstraintLayout constraintLayout3, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView3, ConstraintLayout constraintLayout4, AppCompatImageView appCompatImageView3, AppCompatTextView appCompatTextView4, ConstraintLayout constraintLayout5, AppCompatTextView appCompatTextView5) {
        // One local observable field is reserved for this binding.
        super(1, view, bindingComponent);
        this.contentIcon = appCompatImageView;
        this.contentSeparator = view2;
        this.gridItem = gridItem;
        this.headerLayout = constraintLayout;
        this.actionHeader = appCompatTextView;
        this.actionHeaderLayout = constraintLayout2;
        this.subHeader = appCompatTextView2;
        this.groupContentLayout = constraintLayout3;
        this.iconView = appCompatImageView2;
        this.groupHeader = appCompatTextView3;
        this.groupActionContainer = constraintLayout4;
        this.onOff = appCompatImageView3;
        this.stateTwo = appCompatTextView4;
        this.stateOneLayout = constraintLayout5;
        this.labelView = appCompatTextView5;
    }
}
