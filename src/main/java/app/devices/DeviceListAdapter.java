/*
 * Binds device rows in a RecyclerView list, turning each UiItem into a card with a title, an
 * elapsed-time detail, a location-source line and icon, and an expandable grid of action buttons.
 * One shared DiffItemCallback diffs the submitted lists. The two function objects given to the
 * constructor are copied onto each DeviceRowHolder at bind time, so that holder's click listeners
 * can reach them. onCreateViewHolder inflates one data-bound layout for every view type.
 * onBindViewHolder pushes the item into the binding and then sets each view by hand from the
 * item's state, basicData and itemData, with state.isExpanded deciding whether the expanded parts
 * show.
 */
package app.devices;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.ui.binding.BaseDeviceItemBinding;
import app.ui.binding.DeviceItemBinding;
import app.ui.binding.GridItemsBaseBinding;
import app.device.ui.AlertType;
import app.device.ui.BaseUiItem;
import app.device.ui.BasicData;
import app.device.ui.DeviceItemData;
import app.device.ui.DeviceUiState;
import app.device.ui.FeatureType;
import app.device.ui.UiItem;
import app.devicedetail.DiffItemCallback;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import app.permission.AccessibilityTextDelegate;
import app.permission.TimeUtil;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.content.res.AppCompatResources;
import com.samsung.android.app.find.core.model.location.LocationType;
import com.samsung.android.app.find.ui.widget.GridItem;
import com.samsung.android.app.find.R;

/**
 * Declared over BaseUiItem, but onBindViewHolder casts every element to UiItem and every holder to
 * DeviceRowHolder, so the submitted list must hold only UiItem instances or binding fails with a
 * ClassCastException.
 */
public final class DeviceListAdapter extends androidx.recyclerview.widget.ListAdapter<BaseUiItem, RecyclerView.ViewHolder> {
    /**
     * Static, so every adapter instance shares this one callback; the constructor hands it to
     * ListAdapter, which uses it to diff successive submitted lists.
     */
    public static final DiffItemCallback diffCallback = new DiffItemCallback(1);
    /**
     * Assigned to the holder's listener field on every bind rather than at creation, so a recycled
     * holder picks up this adapter's callbacks each time it is reused.
     */
    public final Function1<Object, kotlin.Unit> callbacks;

    /**
     * Copied to the holder's idleListener on every bind, the same way callbacks is.
     */
    public final Function0<BaseUiItem> resourceHelper;
    public DeviceListAdapter(Function1<Object, kotlin.Unit> callbacks, Function0<BaseUiItem> resourceHelper) {
        super(diffCallback);
        this.callbacks = callbacks;
        this.resourceHelper = resourceHelper;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DeviceRowHolder delayedRequest = (DeviceRowHolder) holder;
        UiItem uiItem = (UiItem) getItem(position);
        delayedRequest.listener = this.callbacks;
        delayedRequest.idleListener = this.resourceHelper;
        // Throws a NullPointerException if ListAdapter yields a null element at this position.
        Intrinsics.checkNotNull(uiItem);
        BaseDeviceItemBinding baseDeviceItemBinding = delayedRequest.binding;
        DeviceItemBinding deviceItemBinding = (DeviceItemBinding) baseDeviceItemBinding;
        deviceItemBinding.model = uiItem;
        // The dirty bit is set while holding the binding's own lock; the property change and
        // rebind that follow make the layout's binding expressions re-evaluate against the new
        // model.
        synchronized (deviceItemBinding) {
            deviceItemBinding.dirtyFlags |= 2;
        }
        deviceItemBinding.notifyPropertyChanged(30);
        deviceItemBinding.requestRebind();
        BaseDeviceItemBinding baseDeviceItemBinding2 = baseDeviceItemBinding;
        View view = baseDeviceItemBinding2.container;
        // The content description announces the current expanded or collapsed state, and when the
        // row is expanded the click action is relabelled with the collapse text, so accessibility
        // services describe a tap as collapsing the row.
        int descriptionRes = uiItem.state.isExpanded ? R.string.device_list_item_expanded : R.string.device_list_item_collapsed;
        Intrinsics.checkNotNull(view);
        String string = view.getContext().getString(descriptionRes);
        ViewCompat.setAccessibilityDelegate(view, new AccessibilityTextDelegate(string, 2));
        boolean isExpanded = uiItem.state.isExpanded;
        if (isExpanded) {
            String collapseLabel = view.getContext().getString(R.string.device_list_action_collapse);
            ViewCompat.replaceAccessibilityAction(view, AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK, collapseLabel, null);
        }
        // The last argument picks the action the listener handles: 4 for the whole row here, and 0
        // to 3 for the device, search, location and ring grid items below.
        view.setOnClickListener(new DeviceRowClickListener(delayedRequest, uiItem, 4));
        TextView textView = baseDeviceItemBinding2.subtitleText;
        DeviceItemData deviceItemData = uiItem.itemData;
        Context itemContext = delayedRequest.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(itemContext, "getContext(...)");
        // The subtitle comes from itemData, which builds it with the item view's context.
        textView.setText(deviceItemData.getComponentsLabel(itemContext));
        AppCompatTextView appCompatTextView = baseDeviceItemBinding2.detailText;

        String elapsedText;
        // An empty address leaves the detail line blank; otherwise lastUpdateTime is converted to
        // a String and formatted by TimeUtil as elapsed time.
        if (uiItem.itemData.address.length() == 0) {
            elapsedText = "";
        } else {
            Context detailContext = appCompatTextView.getContext();
            Intrinsics.checkNotNullExpressionValue(detailContext, "getContext(...)");
            elapsedText = TimeUtil.formatElapsed(detailContext, String.valueOf(uiItem.itemData.lastUpdateTime));
        }
        appCompatTextView.setText(elapsedText);
        BaseDeviceItemBinding baseDeviceItemBinding3 = delayedRequest.binding;
        View itemView = delayedRequest.itemView;
        TextView titleView = baseDeviceItemBinding3.titleText;

        // The title checks its cases in order: refreshing while progressing, then active if
        // located, then the scanning text if the address is empty, otherwise the address itself.
        // For example, an item that is neither progressing nor located, with address "", shows the
        // scanning text, and the same item with a non-empty address shows that address.
        String title;
        if (uiItem.basicData.progressing) {
            title = itemView.getContext().getString(R.string.items_card_refreshing_location);
        } else {
            if (deviceItemData.isLocated) {
                title = itemView.getContext().getString(R.string.device_label_active);
            } else if (deviceItemData.address.length() == 0) {
                title = itemView.getContext().getString(R.string.scanning_your_area);
            } else {
                title = uiItem.itemData.address;
            }
        }
        titleView.setText(title);
        BaseDeviceItemBinding baseDeviceItemBinding4 = delayedRequest.binding;
        // The description layout is whatever view directly contains nameText; the null check
        // throws if nameText has no parent.
        View descriptionLayout = (View) baseDeviceItemBinding4.nameText.getParent();
        Intrinsics.checkNotNullExpressionValue(descriptionLayout, "descriptionLayout");
        // The description shows only when the row is expanded, not progressing, and either the
        // location type is NODE or SATELLITE or a location error is set. For example, an expanded,
        // idle row with a location error shows it whatever its location type is.
        boolean showDescription = false;
        if (isExpanded) {
            BasicData basicData = uiItem.basicData;
            if (!basicData.progressing) {
                LocationType locationType = uiItem.itemData.locationType;
                if (locationType == LocationType.NODE || locationType == LocationType.SATELLITE || basicData.locationError) {
                    showDescription = true;
                }
            }
        }
        descriptionLayout.setVisibility(showDescription ? View.VISIBLE : View.GONE);
        AppCompatTextView appCompatTextView2 = baseDeviceItemBinding4.nameText;

        String locationLabel;
        // A location error takes precedence over the location type when choosing the label.
        if (uiItem.basicData.locationError) {
            locationLabel = appCompatTextView2.getContext().getString(R.string.device_location_error);
        } else {
            LocationType locationType2 = uiItem.itemData.locationType;
            // Switch-map entries 1 and 2 select the by-node and by-satellite labels; any other
            // type sets null, which clears text left over from an earlier bind.
            switch (EnumSwitchMaps.$SwitchMap$com$samsung$android$app$find$core$model$location$LocationType[locationType2.ordinal()]) {
                case 1:
                    locationLabel = appCompatTextView2.getContext().getString(R.string.device_location_by_node);
                    break;
                case 2:
                    locationLabel = appCompatTextView2.getContext().getString(R.string.device_location_by_satellite);
                    break;
                default:
                    locationLabel = null;
                    break;
            }
        }
        appCompatTextView2.setText(locationLabel);
        AppCompatImageView appCompatImageView = baseDeviceItemBinding4.statusIcon;

        Drawable drawable;
        LocationType locationType3 = uiItem.itemData.locationType;
        // Uses the same switch-map entries as the label; for any other type a null drawable
        // removes the icon.
        switch (EnumSwitchMaps.$SwitchMap$com$samsung$android$app$find$core$model$location$LocationType[locationType3.ordinal()]) {
            case 1:
                drawable = appCompatImageView.getContext().getDrawable(R.drawable.devices_location_node_icon);
                break;
            case 2:
                drawable = appCompatImageView.getContext().getDrawable(R.drawable.devices_location_satellite_icon);
                break;
            default:
                drawable = null;
                break;
        }
        appCompatImageView.setImageDrawable(drawable);

        BaseDeviceItemBinding baseDeviceItemBinding5 = delayedRequest.binding;
        View expandedContainer = baseDeviceItemBinding5.expandedContainer;
        GridItemsBaseBinding gridItemsBaseBinding = baseDeviceItemBinding5.includedLayout;
        Intrinsics.checkNotNullExpressionValue(expandedContainer, "expandedContainer");
        DeviceUiState deviceUiState = uiItem.state;
        BasicData basicData2 = uiItem.basicData;
        // The expanded container is driven only by state.isExpanded, independent of the
        // description layout's stricter condition.
        expandedContainer.setVisibility(deviceUiState.isExpanded ? View.VISIBLE : View.GONE);
        GridItem gridItem = gridItemsBaseBinding.deviceItem;
        gridItem.setGridIconBackground(gridItem.getContext().getDrawable(R.drawable.devices_grid_icon_bg));
        // The device grid item appears only for online devices, though its feature, text and icon
        // are still configured below.
        gridItem.setVisibility(deviceItemData.isOnline() ? View.VISIBLE : View.GONE);
        AlertType alertType = basicData2.supportsPlayType;
        // When supportsPlayType is null, the feature, text and icon setup is skipped entirely.
        if (alertType != null) {
            // The switch-map index groups alert types: 1 is ring, 2 and 3 are vibrate, and 4 and 5
            // are blink.
            int alertIndex = EnumSwitchMaps.$SwitchMap$deviceui$AlertType[alertType.ordinal()];
            if (alertIndex == 1) {
                gridItem.setDeviceFeatureType(FeatureType.RING);
                String ringLabel = gridItem.getContext().getString(R.string.items_action_ring);
                Intrinsics.checkNotNullExpressionValue(ringLabel, "getString(...)");
                gridItem.setGridText(ringLabel);
                Drawable ringIcon = AppCompatResources.getDrawable(gridItem.getContext(), R.drawable.devices_action_ring_icon);
                if (ringIcon != null) {
                    gridItem.setGridIcon(ringIcon);
                }
            } else if (alertIndex == 2 || alertIndex == 3) {
                gridItem.setDeviceFeatureType(FeatureType.VIBRATE);
                String vibrateLabel = gridItem.getContext().getString(R.string.device_action_vibrate);
                Intrinsics.checkNotNullExpressionValue(vibrateLabel, "getString(...)");
                gridItem.setGridText(vibrateLabel);
                // Exactly AlertType.VIBRATE gets the plain vibrate icon; the other type that maps
                // to this branch gets the alternative vibrate icon.
                Drawable vibrateIcon = AppCompatResources.getDrawable(gridItem.getContext(), basicData2.supportsPlayType == AlertType.VIBRATE ? R.drawable.devices_action_vibrate_icon : R.drawable.devices_action_fit_vibrate_icon);
                if (vibrateIcon != null) {
                    gridItem.setGridIcon(vibrateIcon);
                }
            } else {
                // Any index outside 1 to 5 throws NoWhenBranchMatchedException, so a new AlertType
                // needs a branch here.
                if (alertIndex != 4 && alertIndex != 5) {
                    throw new NoWhenBranchMatchedException();
                }
                gridItem.setDeviceFeatureType(FeatureType.BLINK);
                String blinkLabel = gridItem.getContext().getString(R.string.items_action_blink);
                Intrinsics.checkNotNullExpressionValue(blinkLabel, "getString(...)");
                gridItem.setGridText(blinkLabel);
                // Exactly AlertType.BLINK gets the plain blink icon; the other type that maps to
                // this branch gets the alternative blink icon.
                Drawable blinkIcon = AppCompatResources.getDrawable(gridItem.getContext(), basicData2.supportsPlayType == AlertType.BLINK ? R.drawable.devices_action_blink_icon : R.drawable.devices_action_spen_blink_icon);
                if (blinkIcon != null) {
                    gridItem.setGridIcon(blinkIcon);
                }
            }
        }
        gridItem.setClickListener(new DeviceRowClickListener(delayedRequest, uiItem, 0));

        // searchItem
        GridItem gridItem2 = gridItemsBaseBinding.searchItem;
        gridItem2.setGridIconBackground(gridItem2.getContext().getDrawable(R.drawable.devices_grid_icon_bg));
        gridItem2.setDeviceFeatureType(FeatureType.SEARCH_NEARBY);
        // Search nearby shows for a locatable device that is offline or cannot be managed. For
        // example, a locatable device that is online and manageable hides it, while the same
        // device offline shows it.
        gridItem2.setVisibility((deviceItemData.isLocatable() && (!deviceItemData.isOnline() || !deviceItemData.canManage())) ? View.VISIBLE : View.GONE);
        gridItem2.setClickListener(new DeviceRowClickListener(delayedRequest, uiItem, 1));

        // locationItem
        GridItem gridItem3 = gridItemsBaseBinding.locationItem;
        gridItem3.setGridIconBackground(gridItem3.getContext().getDrawable(R.drawable.devices_grid_icon_bg));
        gridItem3.setDeviceFeatureType(FeatureType.LOCATION);
        // While a location refresh is in progress the button is disabled and shows its progress
        // state; it is visible only when the device can be managed.
        gridItem3.setEnabled(!basicData2.progressing);
        gridItem3.setProgressing(basicData2.progressing);
        gridItem3.setVisibility(deviceItemData.canManage() ? View.VISIBLE : View.GONE);
        gridItem3.setClickListener(new DeviceRowClickListener(delayedRequest, uiItem, 2));

        // ringItem
        GridItem gridItem4 = gridItemsBaseBinding.ringItem;
        gridItem4.setGridIconBackground(gridItem4.getContext().getDrawable(R.drawable.devices_grid_icon_bg));
        // The ring item is always shown, with its network check turned off.
        gridItem4.setNetworkCheck(false);
        gridItem4.setVisibility(View.VISIBLE);
        gridItem4.setClickListener(new DeviceRowClickListener(delayedRequest, uiItem, 3));

        // The divider is optional in the layout; without one, binding ends here.
        View divider = delayedRequest.itemView.findViewById(com.samsung.android.app.find.R.id.divider);
        if (divider == null) return;
        // INVISIBLE rather than GONE hides the last row's divider while keeping its space, so the
        // row's height stays the same.
        divider.setVisibility(((UiItem) getItem(position)).state.isLast ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // The view is not attached to the parent here because RecyclerView attaches it itself;
        // viewType is ignored, so every row uses this one layout.
        BaseDeviceItemBinding baseDeviceItemBinding = (BaseDeviceItemBinding) DataBindingUtil.inflate(inflater, R.layout.layout_expanded_buds_item, viewGroup, false, null);
        Intrinsics.checkNotNullExpressionValue(baseDeviceItemBinding, "inflate(...)");
        return new DeviceRowHolder(baseDeviceItemBinding);
    }
}
