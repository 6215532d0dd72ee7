/*
 * Holds the views of a device list layout, including a nested GridItemsBaseBinding, for a concrete
 * binding subclass bound to a BaseUiItem. The subclass locates every view and passes them to the
 * constructor, which stores them in final fields in declaration order. viewModel is left for the
 * subclass to read when rebinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.device.ui.BaseUiItem;

public abstract class DeviceListBaseBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final RecyclerView list;
    public final ConstraintLayout header;
    public final View divider;
    public final ConstraintLayout panel;
    public final AppCompatTextView titleText;
    public final AppCompatImageView iconView;
    /**
     * This is a nested binding rather than a view, and its views are reached through its own
     * fields.
     */
    public final GridItemsBaseBinding item;
    public final LinearLayout row;
    public final ConstraintLayout footer;
    public final AppCompatImageView statusIcon;
    public final AppCompatImageView arrowIcon;
    public final AppCompatImageView actionIcon;
    public final AppCompatTextView summaryText;
    public final ConstraintLayout emptyPanel;
    public final AppCompatTextView captionText;
    public final AppCompatImageView badgeIcon;
    public final AppCompatImageView badgeIcon2;
    public final AppCompatTextView timeText;
    public final AppCompatTextView dateText;
    /**
     * Starts null, and this class never sets it.
     */
    public BaseUiItem viewModel;

    /**
     * Takes nineteen arguments in the same order as the fields. Swapping two of the same type,
     * such as badgeIcon and badgeIcon2, still compiles but binds the wrong views.
     */
    public DeviceListBaseBinding(DataBindingComponent bindingComponent, View view, RecyclerView list, ConstraintLayout header, View divider, ConstraintLayout panel, AppCompatTextView titleText, AppCompatImageView iconView, GridItemsBaseBinding item, LinearLayout row, ConstraintLayout footer, AppCompatImageView statusIcon, AppCompatImageView arrowIcon, AppCompatImageView actionIcon, AppCompatTextView summaryText, ConstraintLayout emptyPanel, AppCompatTextView captionText, AppCompatImageView badgeIcon, AppCompatImageView badgeIcon2, AppCompatTextView timeText, AppCompatTextView dateText) {
        // The leading 1 reserves one observed-field slot for the subclass.
        super(1, view, bindingComponent);
        this.list = list;
        this.header = header;
        this.divider = divider;
        this.panel = panel;
        this.titleText = titleText;
        this.iconView = iconView;
        this.item = item;
        this.row = row;
        this.footer = footer;
        this.statusIcon = statusIcon;
        this.arrowIcon = arrowIcon;
        this.actionIcon = actionIcon;
        this.summaryText = summaryText;
        this.emptyPanel = emptyPanel;
        this.captionText = captionText;
        this.badgeIcon = badgeIcon;
        this.badgeIcon2 = badgeIcon2;
        this.timeText = timeText;
        this.dateText = dateText;
    }
}
