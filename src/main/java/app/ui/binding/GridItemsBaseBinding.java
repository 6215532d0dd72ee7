package app.ui.binding;

import android.view.View;

import com.samsung.android.app.find.ui.widget.GridItem;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the header grid of feature items. It registers no observable fields.
 */
public abstract class GridItemsBaseBinding extends ViewDataBinding {
    public final View headerView;
    public final GridItem locationItem;
    public final GridItem deviceItem;
    public final GridItem ringItem;
    public final GridItem searchItem;

    /**
     * Argument order differs from field order: gridItem goes to ringItem, gridItem2 to deviceItem,
     * gridItem3 to locationItem and gridItem4 to searchItem.
     */
    public GridItemsBaseBinding(DataBindingComponent bindingComponent, View view, View view2, GridItem gridItem, GridItem gridItem2, GridItem gridItem3, GridItem gridItem4) {
        super(0, view, bindingComponent);
        this.headerView = view2;
        this.ringItem = gridItem;
        this.deviceItem = gridItem2;
        this.locationItem = gridItem3;
        this.searchItem = gridItem4;
    }
}
