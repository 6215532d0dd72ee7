/*
 * Fills the grid items with fixed icons, labels and feature types; nothing depends on a view
 * model, so the values are applied on each pass that follows invalidateAll. invalidateAll sets the
 * single dirty bit and requests a rebind, executeBindings consumes it and performs the setup, and
 * hasPendingBindings reports whether the bit is still set, all under the object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.samsung.android.app.find.ui.widget.GridItem;

import androidx.databinding.DataBindingComponent;
import app.device.ui.FeatureType;
import com.samsung.android.app.find.R;

public final class GridItemsBaseBindingImpl extends GridItemsBaseBinding {
    /**
     * Slot indexes start at 5 here; lower slots are not listed in this table.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Only 0 and 1 are written by this class.
     */
    public long dirtyFlags;

    static {
        viewIndexes.put(2131231230, 5);
        viewIndexes.put(R.id.items_expanded_divider, 6);
    }

    public GridItemsBaseBindingImpl(DataBindingComponent bindingComponent, View view, View headerView, GridItem ringItem, GridItem deviceItem, GridItem locationItem, GridItem searchItem) {
        super(bindingComponent, view, headerView, ringItem, deviceItem, locationItem, searchItem);
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Bits are copied and cleared under the lock so a later invalidateAll during the pass
            // is kept for the next one.
            this.dirtyFlags = 0L;
        }
        // Value 1 is the only bit this class sets, so the setup runs after invalidateAll and is
        // skipped otherwise.
        if ((1 & flags) != 0) {
            // AppCompatResources loads each drawable with the item's own context, so that
            // context's theme applies to it.
            this.ringItem.setGridIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ringItem.getContext(), R.drawable.devices_action_details_icon));
            this.ringItem.setGridText(this.ringItem.getResources().getString(R.string.device_list_action_details));
            this.deviceItem.setDeviceFeatureType(FeatureType.RING);
            this.locationItem.setGridIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.locationItem.getContext(), R.drawable.devices_action_location_icon));
            this.locationItem.setGridText(this.locationItem.getResources().getString(R.string.device_list_action_location));
            this.locationItem.setDeviceFeatureType(FeatureType.LOCATION);
            this.searchItem.setGridIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.searchItem.getContext(), R.drawable.devices_action_search_nearby_icon));
            this.searchItem.setGridText(this.searchItem.getResources().getString(R.string.device_list_action_search_nearby));
            this.searchItem.setDeviceFeatureType(FeatureType.SEARCH_NEARBY);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                // Nonzero means invalidateAll has run since the last executeBindings.
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 1 rather than OR-ing, since no other bit is used.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // No observed fields are registered, so changes never mark this binding dirty.
        return false;
    }
}
