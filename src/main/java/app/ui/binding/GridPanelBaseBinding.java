/*
 * Declares an abstract binding over a grid-style panel. It holds the title and header text, two
 * grid items, icon and arrow images, value, detail, footer and status text, an action button with
 * its container, a switch and its touch-target holder. The constructor stores each view in a final
 * field. Subclasses do all the binding work; this class only exposes the views.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.samsung.android.app.find.ui.widget.GridItem;
import com.samsung.android.app.find.ui.widget.SwitchItem;

import common.TouchTargetDelegate;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class GridPanelBaseBinding extends ViewDataBinding {
    /**
     * Always 0. The constructor passes it to ViewDataBinding.
     */
    public static final int defaultIndex;

    static {
        defaultIndex = 0;
    }

    /**
     * Holds the switch's touch-target holder, which is typed TouchTargetDelegate rather than a
     * plain view.
     */
    public final TouchTargetDelegate switchHolder;
    public final AppCompatButton actionButton;
    public final ConstraintLayout actionLayout;
    public final AppCompatImageView arrowView;
    public final AppCompatImageView iconView;
    public final GridItem gridItem;
    public final AppCompatTextView statusView;
    public final AppCompatImageView secondaryIcon;
    public final AppCompatTextView detailView;
    public final AppCompatTextView footerText;
    public final AppCompatTextView headerLayout;
    public final AppCompatTextView valueView;
    public final SwitchItem switchItem;
    /**
     * Second grid item, kept apart from gridItem; the constructor takes it after actionLayout, not
     * next to the first one.
     */
    public final GridItem secondaryGridItem;
    public final LinearLayoutCompat footerLayout;
    public final LinearLayoutCompat titleView;

    public GridPanelBaseBinding(DataBindingComponent bindingComponent, View view, LinearLayoutCompat titleView, AppCompatTextView headerLayout, TouchTargetDelegate switchHolder,
                                GridItem gridItem, AppCompatImageView iconView, AppCompatTextView valueView, AppCompatTextView detailView,
                                AppCompatTextView footerText, AppCompatImageView secondaryIcon, AppCompatButton actionButton,
                                ConstraintLayout actionLayout, GridItem secondaryGridItem, AppCompatImageView arrowView, SwitchItem switchItem,
                                LinearLayoutCompat footerLayout, AppCompatTextView statusView) {
        // Uses defaultIndex, which is 0, for the count passed to ViewDataBinding.
        super(defaultIndex, view, bindingComponent);

        // The parameter order differs from the field declaration order, so match arguments by name
        // and not by position when calling this constructor.
        this.titleView = titleView;
        this.headerLayout = headerLayout;
        this.switchHolder = switchHolder;
        this.gridItem = gridItem;
        this.iconView = iconView;
        this.valueView = valueView;
        this.detailView = detailView;
        this.footerText = footerText;
        this.secondaryIcon = secondaryIcon;
        this.actionButton = actionButton;
        this.actionLayout = actionLayout;
        this.secondaryGridItem = secondaryGridItem;
        this.arrowView = arrowView;
        this.switchItem = switchItem;
        this.footerLayout = footerLayout;
        this.statusView = statusView;
    }
}
