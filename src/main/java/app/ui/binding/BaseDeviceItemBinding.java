/*
 * Abstract binding for a device list item. It keeps final references to the item's views,
 * including the nested binding of an included layout, plus a mutable UiItem model that subclasses
 * read when binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.device.ui.UiItem;

public abstract class BaseDeviceItemBinding extends androidx.databinding.ViewDataBinding {


    /**
     * Nested binding for the included layout; DeviceItemBinding invalidates, checks and binds it
     * together with itself.
     */
    public final GridItemsBaseBinding includedLayout;

    public final LinearLayout container;
    public final ConstraintLayout itemRoot;
    public final ImageView icon;
    public final ConstraintLayout expandedContainer;
    public final AppCompatTextView nameText;
    public final AppCompatImageView statusIcon;

    public final AppCompatImageView arrowIcon;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;
    public final AppCompatTextView detailText;


    /**
     * This field is neither final nor set here, so it stays null until assigned, and binding code
     * must handle a null model.
     */
    public UiItem model;

    /**
     * includedLayout sits between statusIcon and titleText in the parameter list, unlike the field
     * order; callers must follow the parameter order.
     */
    public BaseDeviceItemBinding(
            androidx.databinding.DataBindingComponent component, View root,
            LinearLayout container,
            ConstraintLayout itemRoot,
            ImageView icon,
            ConstraintLayout expandedContainer,
            AppCompatTextView nameText,
            AppCompatImageView statusIcon,
            GridItemsBaseBinding includedLayout,
            AppCompatTextView titleText,
            AppCompatTextView subtitleText,
            AppCompatImageView arrowIcon,
            AppCompatTextView detailText
    ) {
        super(1, root, component);
        this.container = container;
        this.itemRoot = itemRoot;
        this.icon = icon;
        this.expandedContainer = expandedContainer;
        this.nameText = nameText;
        this.statusIcon = statusIcon;
        this.includedLayout = includedLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.arrowIcon = arrowIcon;
        this.detailText = detailText;
    }

    public static final int NO_OFFSET = 0;
}
