/*
 * Holds a header view and four grid items as final fields for a grid of device actions, resolved
 * once at construction; the concrete subclass sets their icons, labels and feature types.
 */
package app.ui.binding;

import android.view.View;

import com.samsung.android.app.find.ui.widget.GridItem;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class GridItemsBaseBinding extends ViewDataBinding {
    public final View headerView;
    public final GridItem locationItem;
    public final GridItem deviceItem;
    public final GridItem ringItem;
    public final GridItem searchItem;

    /**
     * Argument order is header, then ring, device, location and search items, which differs from
     * the field declaration order.
     */
    public GridItemsBaseBinding(DataBindingComponent bindingComponent, View view, View headerView, GridItem ringItem, GridItem deviceItem, GridItem locationItem, GridItem searchItem) {
        // 0 is passed to the base constructor, matching the subclass's onFieldChange that always
        // returns false.
        super(0, view, bindingComponent);
        this.headerView = headerView;
        this.ringItem = ringItem;
        this.deviceItem = deviceItem;
        this.locationItem = locationItem;
        this.searchItem = searchItem;
    }
}
