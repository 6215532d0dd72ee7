/*
 * Holds the views of the expanded actions part of an item card, together with two mutable inputs,
 * the list adapter and the item model. The card binding writes these inputs before it asks this
 * binding to rebind. The views are final and set once by a subclass constructor, while both inputs
 * start null.
 */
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

public abstract class LayoutItemsItemExpandedBinding extends ViewDataBinding {
    /**
     * Written by ItemCardBindingImpl when 0x20 or 0x40 is set in that card's flags, along with
     * pending bit 4 and property 1.
     */
    public ItemListAdapter itemActions;
    /**
     * Written by the card binding when its 0x50 mask matches, along with pending bit 2 and
     * property 30.
     */
    public ItemUiModel itemModel;
    public final AppCompatTextView locationText;
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView avatarView;
    public final View divider;
    public final GridItem gridItem;
    public final ConstraintLayout actionLayout;
    public final ConstraintLayout statusLayout;
    public final AppCompatTextView presenceText;
    public final ConstraintLayout infoLayout;
    public final AppCompatImageView iconView;
    public final AppCompatTextView timeText;
    public final AppCompatImageView menuIcon;
    public final ConstraintLayout menuLayout;
    public final AppCompatTextView distanceText;
    public final AppCompatTextView nameView;

    /**
     * Constructor order differs from field order: by position the arguments become avatarView,
     * divider, gridItem, infoLayout, locationText, rootLayout, nameView, statusLayout, iconView,
     * presenceText, actionLayout, menuIcon, distanceText, menuLayout and timeText.
     */
    public LayoutItemsItemExpandedBinding(DataBindingComponent bindingComponent, View view, AppCompatImageView appCompatImageView, View view2, GridItem gridItem, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, ConstraintLayout constraintLayout2, AppCompatTextView appCompatTextView2, ConstraintLayout constraintLayout3, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView3, ConstraintLayout constraintLayout4, AppCompatImageView appCompatImageView3, AppCompatTextView appCompatTextView4, ConstraintLayout constraintLayout5, AppCompatTextView appCompatTextView5) {
        // The leading 1 differs from the 0 that the form and frame bases pass.
        super(1, view, bindingComponent);
        this.avatarView = appCompatImageView;
        this.divider = view2;
        this.gridItem = gridItem;
        this.infoLayout = constraintLayout;
        this.locationText = appCompatTextView;
        this.rootLayout = constraintLayout2;
        this.nameView = appCompatTextView2;
        this.statusLayout = constraintLayout3;
        this.iconView = appCompatImageView2;
        this.presenceText = appCompatTextView3;
        this.actionLayout = constraintLayout4;
        this.menuIcon = appCompatImageView3;
        this.distanceText = appCompatTextView4;
        this.menuLayout = constraintLayout5;
        this.timeText = appCompatTextView5;
    }
}
