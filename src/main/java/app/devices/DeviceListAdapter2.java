/*
 * Feeds a RecyclerView of device rows from a list of BaseUiItem values, diffed by DIFF_CALLBACK
 * and given stable ids from each item's key. buildDisplayItems turns a raw list into display items
 * whose DeviceUiState carries corner, group-boundary and expansion flags, and it rebuilds the
 * children of ExpandableUiItem entries the same way. onBindViewHolder reads that state to round
 * corners, choose dividers, and show either a nested child list or a grid of action buttons. The
 * attached RecyclerView is kept between attach and detach, so scrollToPositionSmoothly can drive a
 * PositionSmoothScroller whose snap rule depends on expandedProvider.
 */
package app.devices;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.devicedetail.DiffItemCallback;
import app.permission.AccessibilityTextDelegate;
import app.permission.TimeUtil;
import app.ui.binding.DeviceListBaseBinding;
import app.ui.binding.ExpandedDeviceItemBinding;
import app.ui.binding.GridItemsBaseBinding;
import app.util3.BindingAdapters;
import androidx.appcompat.content.res.AppCompatResources;
import com.bumptech.glide.Glide;
import kotlin.collections.CollectionsKt;
import com.samsung.android.app.find.core.model.location.LocationType;
import com.samsung.android.app.find.core.model.type.DeviceOwnerType;
import com.samsung.android.app.find.core.model.type.DeviceType;
import com.samsung.android.app.find.core.model.type.PresenceType;
import com.samsung.android.app.find.ui.widget.GridItem;
import androidx.core.view.ViewCompat;
import app.device.ui.AlertType;
import app.device.ui.BaseUiItem;
import app.device.ui.BasicData;
import app.device.ui.DeviceItemData;
import app.device.ui.DeviceUiState;
import app.device.ui.ExpandableUiItem;
import app.device.ui.FeatureType;
import app.device.ui.UiItem;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import com.samsung.android.app.find.R;

public final class DeviceListAdapter2 extends androidx.recyclerview.widget.ListAdapter<BaseUiItem, RecyclerView.ViewHolder> {

    /**
     * Handed to every holder as its callback during bind, so a freshly created holder has no
     * callback until its first bind.
     */
    public final ObtaZoViewModel viewModel;
    /**
     * Queried on every scrollToPositionSmoothly call and cast to Boolean, so a replacement must
     * return a non-null Boolean; true switches the scroll from snap-to-start to snap-to-any.
     */
    public Function0 expandedProvider;
    /**
     * Non-null only between onAttachedToRecyclerView and onDetachedFromRecyclerView; while it is
     * null, scrollToPositionSmoothly does nothing.
     */
    public RecyclerView recyclerView;
    /**
     * Not read during bind itself: each holder's tracker lambda reads it when invoked, so a new
     * selection is seen without rebuilding the lambda.
     */
    public BaseUiItem selectedDevice;


    public static final DiffItemCallback DIFF_CALLBACK = new DiffItemCallback(2);

    public DeviceListAdapter2(final ObtaZoViewModel viewModel) {
        super(DIFF_CALLBACK);
        this.viewModel = viewModel;

        // The default provider reports not expanded, which gives snap-to-start until a caller
        // assigns another provider.
        this.expandedProvider = () -> Boolean.FALSE;
        // With stable ids, RecyclerView matches rows by getItemId, so each item's key must stay
        // unique and unchanged for the same device across submitted lists.
        setHasStableIds(true);
    }

    /**
     * Starts an animated scroll to position, shifted by n pixels. A position outside 0 until
     * getItemCount(), a detached adapter or a RecyclerView without a layout manager makes it
     * return without scrolling.
     */
    public static final void scrollToPositionSmoothly(final DeviceListAdapter2 adapter, final int position, final int n) {
        // -1 and 0 are LinearSmoothScroller.SNAP_TO_START and SNAP_TO_ANY.
        int snapPreference = -1;
        if (position > -1) {
            if (position < adapter.getItemCount()) {
                final RecyclerView recyclerView = adapter.recyclerView;
                if (recyclerView != null) {
                    // Negated before it reaches PositionSmoothScroller, which adds it to every
                    // computed distance: n = 56 subtracts 56 pixels from the scroll that the snap
                    // rule alone would produce.
                    final int extraDistance = -n;
                    if ((Boolean) adapter.expandedProvider.invoke()) {
                        snapPreference = 0;
                    }
                    final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        final Context context = recyclerView.getContext();
                        final RecyclerView.SmoothScroller positionSmoothScroller = new PositionSmoothScroller(snapPreference, extraDistance, context);
                        positionSmoothScroller.setTargetPosition(position);
                        layoutManager.startSmoothScroll(positionSmoothScroller);
                    }
                }
            }
        }
    }

    /**
     * True when index is the final position or when the next item has a different basicData
     * userName. For userNames [A, A, B], index 0 gives false, index 1 gives true because the next
     * item is B, and index 2 gives true because it is last. An index past the end returns false.
     */
    public static boolean isLastInGroup(final int index, final List list) {
        final int next = index + 1;
        return next < list.size() && !Intrinsics.areEqual(((BaseUiItem) list.get(index)).getBasicData().userName, ((BaseUiItem) list.get(next)).getBasicData().userName)
                || index == list.size() - 1;
    }

    /**
     * Returns a new list with one rebuilt item per input item, in the same order, each carrying a
     * fresh DeviceUiState computed from its neighbours. Grouping compares adjacent items only, so
     * userNames [A, B, A] form three groups. An empty input gives an empty result.
     */
    public static ArrayList buildDisplayItems(
        final List list,
        final boolean b_3
    ) {
        final ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        final Iterator iterator = list.iterator();
        int n_2 = 0;
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            final int n_3 = n_2 + 1;
            // Guards the running index against overflowing past Integer.MAX_VALUE;
            // throwCountOverflow throws, so the throw null after it is never reached.
            if (n_2 < 0) {
                CollectionsKt.throwCountOverflow();
                throw null;
            }

            final BaseUiItem baseUiItem = (BaseUiItem) next;
            // True for position 0 or when the userName differs from the previous item's, meaning
            // the item opens a user group; for [A, A, B], positions 0 and 2 open groups.
            final boolean b_4 = n_2 == 0 || !Intrinsics.areEqual(((BaseUiItem) list.get(n_2)).getBasicData().userName, ((BaseUiItem) list.get(n_2 - 1)).getBasicData().userName);

            final boolean lastInGroup = isLastInGroup(n_2, list);
            // Set only for an item that opens a group, and only when b_3 is false; the recursive
            // call for children always passes false, so every child that opens a group gets this
            // flag.
            final boolean b_5 = !b_3 && b_4;
            // True only for the final position of this list, regardless of grouping; a nested
            // child list gets its own final position.
            final boolean b_6 = n_2 == list.size() - 1;
            // 0x3 marks the top corners of a group, 0xc the bottom corners
            int k = b_4 ? 3 : 0;
            if (lastInGroup) {
                // A group of one item gets 3 | 0xc = 0xf, rounding all four corners, while the
                // middle item of a three-item group gets 0.
                k |= 0xc;
            }
            // Expansion is the only flag carried over from the incoming state; corners and group
            // flags are recomputed on every call.
            final boolean b_7 = baseUiItem.getState().isExpanded;
            final DeviceUiState deviceUiState = new DeviceUiState(k, b_5, b_6, b_7);

            final BaseUiItem e;
            if (baseUiItem instanceof ExpandableUiItem) {
                final ExpandableUiItem expandableUiItem = (ExpandableUiItem) baseUiItem;
                // Children are rebuilt with b_3 false, so their corners and group flags are
                // computed within the child list, independently of the parent's position.
                final ArrayList displayItems = DeviceListAdapter2.buildDisplayItems(expandableUiItem.children, false);
                final BasicData basicData = expandableUiItem.basicData;
                final String s = expandableUiItem.pki;
                // Fails fast when the item's pki is null, before the copy is built.
                Intrinsics.checkNotNullParameter(s, "pki");
                e = new ExpandableUiItem(
                    basicData,
                    deviceUiState,
                    s,
                    displayItems
                );
            } else {
                // Any BaseUiItem that is neither an ExpandableUiItem nor a UiItem aborts the whole
                // build with NoWhenBranchMatchedException.
                if (!(baseUiItem instanceof UiItem)) {
                    throw new NoWhenBranchMatchedException();
                }
                final UiItem uiItem = (UiItem) baseUiItem;
                e = new UiItem(
                    uiItem.basicData,
                    deviceUiState,
                    uiItem.componentData
                );
            }
            arrayList.add(e);
            n_2 = n_3;
        }
        return arrayList;
    }

    @Override
    public final long getItemId(final int index) {
        // Position indexes the current list; the key is the stable id promised in the constructor.
        return getCurrentList().get(index).getKey();
    }

    @Override
    public final void onAttachedToRecyclerView(
        final RecyclerView recyclerView
    ) {
        // Kept so scrollToPositionSmoothly can reach the layout manager; only the most recently
        // attached RecyclerView is remembered.
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int n) {
        // The cast relies on onCreateViewHolder returning only DeviceListViewHolder instances.
        final DeviceListViewHolder deviceListViewHolder = (DeviceListViewHolder) holder;
        final BaseUiItem baseUiItem = getCurrentList().get(n);

        // Callback and tracker are reassigned on every bind because holders are recycled between
        // items; the tracker reads selectedDevice only when it is invoked.
        deviceListViewHolder.callback = this.viewModel;
        deviceListViewHolder.tracker = () -> this.selectedDevice;
        Intrinsics.checkNotNull(baseUiItem);
        final DeviceListBaseBinding binding = deviceListViewHolder.binding;
        // Assumes the inflated binding is the ExpandedDeviceItemBinding implementation; any other
        // binding class fails this cast.
        final ExpandedDeviceItemBinding expandedDeviceItemBinding = (ExpandedDeviceItemBinding) binding;
        expandedDeviceItemBinding.viewModel = baseUiItem;
        // The dirty bit is set under the binding's own lock; then a property change is announced
        // and a rebind is requested, so the pending bind reads the new viewModel.
        synchronized (expandedDeviceItemBinding) {
            expandedDeviceItemBinding.dirtyFlags |= 0x2L;
        }
        expandedDeviceItemBinding.notifyPropertyChanged(30);
        expandedDeviceItemBinding.requestRebind();
        binding.captionText.setSelected(true);
        int showDividers = 1;
        final DeviceUiState state = baseUiItem.getState();
        final View header = deviceListViewHolder.binding.timeText;
        Intrinsics.checkNotNullExpressionValue(header, "subHeader");
        // headerHeight is the full header height including its top and bottom margins. For example, 40 + 8 +
        // 8 = 56. A header that is hidden or not yet measured counts as 0.
        int headerHeight;
        if (header.getVisibility() == View.VISIBLE && header.getHeight() != 0) {
            final int height = header.getHeight();
            final ViewGroup.LayoutParams layoutParams = header.getLayoutParams();
            ViewGroup.MarginLayoutParams layoutParams2;
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                layoutParams2 = (ViewGroup.MarginLayoutParams) layoutParams;
            }
            else {
                layoutParams2 = null;
            }
            final int n4 = height + ((layoutParams2 != null) ? layoutParams2.topMargin : 0);
            final ViewGroup.LayoutParams layoutParams3 = header.getLayoutParams();
            ViewGroup.MarginLayoutParams layoutParams4;
            if (layoutParams3 instanceof ViewGroup.MarginLayoutParams) {
                layoutParams4 = (ViewGroup.MarginLayoutParams) layoutParams3;
            }
            else {
                layoutParams4 = null;
            }
            headerHeight = n4 + ((layoutParams4 != null) ? layoutParams4.bottomMargin : 0);
        }
        else {
            headerHeight = 0;
        }
        // The item's state is changed in place: expandedCount receives the negated header height,
        // for example -56 for the header above, or 0 when the header is hidden or not yet
        // measured.
        state.expandedCount = -headerHeight;
        final DeviceListBaseBinding binding2 = deviceListViewHolder.binding;
        // Stays empty when the item has no address, which also clears text that a previous item
        // left in a recycled row.
        String elapsedText = "";
        final AppCompatTextView captionText = binding2.captionText;
        String s;
        // The current device gets a manage string chosen by deviceType: switch-map cases 1 and 2
        // give the phone and tablet strings, and all other types the generic one. Other devices
        // show their components label.
        if (baseUiItem.getBasicData().isCurrentDevice) {
            final DeviceType deviceType = baseUiItem.getBasicData().deviceType;
            switch (EnumSwitchMaps.$SwitchMap$com$samsung$android$app$find$core$model$type$DeviceType[deviceType.ordinal()]) {
                case 1: {
                    s = captionText.getContext().getString(R.string.manage_this_phone);
                    break;
                }
                case 2: {
                    s = captionText.getContext().getString(R.string.manage_this_tablet);
                    break;
                }
                default: {
                    s = captionText.getContext().getString(R.string.manage_this_device);
                    break;
                }
            }
        }
        else {
            final DeviceItemData itemData = baseUiItem.getItemData();
            final Context context = captionText.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            s = itemData.getComponentsLabel(context);
        }
        Intrinsics.checkNotNull(s);
        captionText.setText(s);
        // Only switch-map case 1 counts as online; every other presence value reads as offline.
        final PresenceType presence = baseUiItem.getItemData().presence;
        String presenceText;
        if (EnumSwitchMaps.$SwitchMap$com$samsung$android$app$find$core$model$type$PresenceType[presence.ordinal()] == 1) {
            presenceText = captionText.getContext().getString(R.string.device_list_presence_online);
        }
        else {
            presenceText = captionText.getContext().getString(R.string.device_list_presence_offline);
        }
        Intrinsics.checkNotNull(presenceText);
        String sharingText;
        // Sharing is mentioned when someone else shares the location, or when the owner is ME and
        // the device is shared to others; otherwise an empty string drops it from the description.
        if (baseUiItem.getBasicData().isLocationSharedByOther) {
            sharingText = captionText.getContext().getString(R.string.device_list_location_shared);
        }
        else {
            final BasicData basicData = baseUiItem.getBasicData();
            if (basicData.ownerType == DeviceOwnerType.ME && basicData.anyShareToOthers) {
                sharingText = captionText.getContext().getString(R.string.device_list_location_shared);
            }
            else {
                sharingText = "";
            }
        }
        Intrinsics.checkNotNull(sharingText);
        // Null or empty parts are skipped before joining, so caption X, presence Y and empty
        // sharing text give the description "X, Y".
        final CharSequence[] sequences = {s, presenceText, sharingText};
        final ArrayList list = new ArrayList<>();
        for (int i = 0; i < 3; ++i) {
            final CharSequence charSequence = sequences[i];
            if (charSequence != null && charSequence.length() > 0) {
                list.add(charSequence);
            }
        }
        captionText.setContentDescription(String.join(", ", list));
        final View emptyPanel = binding2.emptyPanel;
        Intrinsics.checkNotNull(emptyPanel);
        // roundedCorner is the bitmask built in buildDisplayItems, so only the edges of a user
        // group get rounded corners.
        BindingAdapters.applyDefaultRoundOutline(emptyPanel, baseUiItem.getState().roundedCorner, 5);
        // an item counts as expanded when it or any of its children is expanded
        boolean b = false;
        if (baseUiItem.getState().isExpanded) {
            b = true;
        }
        else if (baseUiItem instanceof ExpandableUiItem) {
            final List l = ((ExpandableUiItem) baseUiItem).children;
            if (!l.isEmpty()) {
                final Iterator iterator2 = l.iterator();
                while (iterator2.hasNext()) {
                    if (((UiItem) iterator2.next()).state.isExpanded) {
                        b = true;
                        break;
                    }
                }
            }
        }
        final String string = emptyPanel.getContext().getString(b ? R.string.device_list_item_expanded : R.string.device_list_item_collapsed);
        ViewCompat.setAccessibilityDelegate(emptyPanel, new AccessibilityTextDelegate(string, 2));
        // When expanded, the click action is relabelled as collapse; a collapsed item keeps the
        // default click label.
        if (b) {
            final String collapseLabel = emptyPanel.getContext().getString(R.string.device_list_action_collapse);
            ViewCompat.replaceAccessibilityAction(emptyPanel, AccessibilityActionCompat.ACTION_CLICK, collapseLabel, null);
        }
        emptyPanel.setOnClickListener(new ItemClickListener(baseUiItem, deviceListViewHolder));
        final AppCompatImageView arrowIcon = binding2.arrowIcon;
        // stateHash is used as a drawable resource: directly when pkiPath is empty, otherwise as
        // the placeholder while Glide loads the image file at pkiPath.
        if (baseUiItem.getItemData().pkiPath.length() == 0) {
            arrowIcon.setImageResource(baseUiItem.getItemData().stateHash);
        }
        else {
            final com.bumptech.glide.RequestManager requestManager = Glide.with(arrowIcon.getContext());
            final String pkiPath = baseUiItem.getItemData().pkiPath;
            requestManager.load(new File(pkiPath)).placeholder(baseUiItem.getItemData().stateHash).into(arrowIcon);
        }

        final AppCompatTextView dateText = binding2.dateText;
        // The elapsed time since lastUpdateTime is formatted only for items with a non-empty
        // address; TimeUtil receives that time as a string.
        if (baseUiItem.getItemData().address.length() != 0) {
            final Context dateContext = dateText.getContext();
            Intrinsics.checkNotNullExpressionValue(dateContext, "getContext(...)");
            elapsedText = TimeUtil.formatElapsed(dateContext, String.valueOf(baseUiItem.getItemData().lastUpdateTime));
        }
        dateText.setText(elapsedText);
        final View listStatusOrange = binding2.badgeIcon2;
        Intrinsics.checkNotNullExpressionValue(listStatusOrange, "listStatusOrange");
        final BasicData basicData2 = baseUiItem.getBasicData();
        final boolean wearableDevice = basicData2.deviceType.isWearableDevice();
        // The badge shows only for a wearable device whose isFmmConnected is true and
        // offlineFindState is false; otherwise GONE removes it from layout.
        listStatusOrange.setVisibility(wearableDevice && basicData2.isFmmConnected && !basicData2.offlineFindState ? View.VISIBLE : View.GONE);
        final AppCompatTextView summaryText = deviceListViewHolder.binding.summaryText;
        Intrinsics.checkNotNull(summaryText);
        final boolean b_5 = baseUiItem instanceof ExpandableUiItem;
        // Expandable items hide the summary line and plain items show it.
        summaryText.setVisibility(!b_5 ? View.VISIBLE : View.GONE);
        final BasicData basicData3 = baseUiItem.getBasicData();
        String o_2;
        // Summary precedence: unlinked when the device is not mine, not shared by someone else and
        // not family-shared from a child; then refreshing while progressing; then active when
        // located; otherwise the address, or the scanning text when the address is empty.
        if (basicData3.ownerType != DeviceOwnerType.ME && !basicData3.isLocationSharedByOther && !basicData3.isFamilySharedFromChild) {
            o_2 = summaryText.getContext().getString(R.string.device_label_unlinked);
        }
        else if (baseUiItem.getBasicData().progressing) {
            o_2 = summaryText.getContext().getString(R.string.items_card_refreshing_location);
        }
        else if (baseUiItem.getItemData().isLocated) {
            o_2 = summaryText.getContext().getString(R.string.device_label_active);
        }
        else {
            o_2 = baseUiItem.getItemData().address;
            if (o_2.length() == 0) {
                o_2 = summaryText.getContext().getString(R.string.scanning_your_area);
                Intrinsics.checkNotNullExpressionValue(o_2, "getString(...)");
            }
        }
        summaryText.setText(o_2);
        final DeviceListBaseBinding binding5 = deviceListViewHolder.binding;
        final View descriptionLayout = binding5.header;
        Intrinsics.checkNotNullExpressionValue(descriptionLayout, "descriptionLayout");
        // 0 and 8 are View.VISIBLE and View.GONE. The description block needs the item expanded
        // and not refreshing, plus either a NODE or SATELLITE location or a location error.
        descriptionLayout.setVisibility(baseUiItem.getState().isExpanded && !baseUiItem.getBasicData().progressing
                && (baseUiItem.getItemData().locationType == LocationType.NODE || baseUiItem.getItemData().locationType == LocationType.SATELLITE || baseUiItem.getBasicData().locationError) ? 0 : 8);
        final AppCompatTextView titleText = binding5.titleText;
        String o;
        // A location error takes precedence over the location type; types outside switch-map cases
        // 1 and 2 give null, which clears the title.
        if (baseUiItem.getBasicData().locationError) {
            o = titleText.getContext().getString(R.string.device_location_error);
        }
        else {
            final LocationType locationType = baseUiItem.getItemData().locationType;
            switch (EnumSwitchMaps.$SwitchMap$com$samsung$android$app$find$core$model$location$LocationType[locationType.ordinal()]) {
                case 1: {
                    o = titleText.getContext().getString(R.string.device_location_by_node);
                    break;
                }
                case 2: {
                    o = titleText.getContext().getString(R.string.device_location_by_satellite);
                    break;
                }
                default: {
                    o = null;
                    break;
                }
            }
        }
        titleText.setText(o);
        final AppCompatImageView iconView = binding5.iconView;
        final LocationType locationType = baseUiItem.getItemData().locationType;
        Drawable drawable;
        // The icon follows the same switch-map cases as the title; the view is then hidden for
        // every type other than NODE and SATELLITE.
        switch (EnumSwitchMaps.$SwitchMap$com$samsung$android$app$find$core$model$location$LocationType[locationType.ordinal()]) {
            case 1: {
                drawable = iconView.getContext().getDrawable(R.drawable.devices_location_node_icon);
                break;
            }
            case 2: {
                drawable = iconView.getContext().getDrawable(R.drawable.devices_location_satellite_icon);
                break;
            }
            default: {
                drawable = null;
                break;
            }
        }
        iconView.setImageDrawable(drawable);
        iconView.setVisibility(baseUiItem.getItemData().locationType != LocationType.NODE && baseUiItem.getItemData().locationType != LocationType.SATELLITE ? View.GONE : View.VISIBLE);
        final DeviceListBaseBinding binding6 = deviceListViewHolder.binding;
        final View panel = binding6.panel;
        final View row = binding6.list;
        final GridItemsBaseBinding item = binding6.item;
        Intrinsics.checkNotNullExpressionValue(panel, "expandedContainer");
        // Uses the same test as the accessibility state above: the panel opens when the item or
        // any of its children is expanded. Children are cast to UiItem here.
        boolean b_7 = false;
        if (baseUiItem.getState().isExpanded) {
            b_7 = true;
        }
        else if (b_5) {
            final List childItems = ((ExpandableUiItem) baseUiItem).children;
            if (!childItems.isEmpty()) {
                final Iterator iterator3 = childItems.iterator();
                while (iterator3.hasNext()) {
                    if (((UiItem) iterator3.next()).state.isExpanded) {
                        b_7 = true;
                        break;
                    }
                }
            }
        }
        panel.setVisibility(b_7 ? View.VISIBLE : View.GONE);
        int visibility10;
        // Expandable rows show a nested list of their children in place of the action grid.
        if (b_5) {
            final List children = ((ExpandableUiItem) baseUiItem).children;
            // A new DeviceListAdapter is created on every bind with the holder's callback and
            // tracker, so nested rows report to the same view model and read the same selection.
            deviceListViewHolder.listAdapter = new DeviceListAdapter(deviceListViewHolder.callback, deviceListViewHolder.tracker);
            final View root = item.root;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            root.setVisibility(View.GONE);
            Intrinsics.checkNotNullExpressionValue(row, "expandedList");
            row.setVisibility(View.VISIBLE);
            final RecyclerView childList = binding6.list;
            childList.setAdapter(deviceListViewHolder.listAdapter);
            childList.getContext();
            childList.setLayoutManager(new LinearLayoutManager(childList.getContext()));
            childList.setVisibility(View.VISIBLE);
            final RecyclerView.Adapter listAdapter = deviceListViewHolder.listAdapter;
            if (listAdapter != null) {
                ((DeviceListAdapter) listAdapter).submitList(children);
            }
            // Offsets are adjusted at once if the nested list already has a valid layout;
            // otherwise a layout listener waits for it. The supplier computes root height minus
            // list height at the moment it is called.
            if (childList.isLaidOut() && !childList.isLayoutRequested()) {
                DeviceListViewHolder.adjustOffsets(deviceListViewHolder, childList, () -> binding6.root.getHeight() - binding6.list.getHeight());
            }
            else {
                childList.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    // The first commit's LayoutChangeListener case 0 (its other cases need absent classes).
                    @Override
                    public void onLayoutChange(View view, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                        // Removing the listener first limits it to the first layout change, so
                        // later layouts of the row do not adjust offsets again through it.
                        view.removeOnLayoutChangeListener(this);
                        DeviceListViewHolder.adjustOffsets(deviceListViewHolder, childList, () -> binding6.root.getHeight() - binding6.list.getHeight());
                    }
                });
            }
            // The row divider starts INVISIBLE and keeps its space; the divider step near the end
            // may switch it to VISIBLE.
            visibility10 = View.INVISIBLE;
        }
        else {
            Intrinsics.checkNotNullExpressionValue(row, "expandedList");
            row.setVisibility(View.GONE);
            final View root2 = item.root;
            Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
            root2.setVisibility(View.VISIBLE);
            final GridItem deviceItem = item.deviceItem;
            Intrinsics.checkNotNull(deviceItem);
            // The alert button appears only for online devices, and its kind depends on
            // supportsPlayType.
            deviceItem.setVisibility(baseUiItem.getItemData().isOnline() ? View.VISIBLE : View.GONE);
            final AlertType supportsPlayType = baseUiItem.getBasicData().supportsPlayType;
            int alertIndex;
            // A null play type skips the setup below, leaving the button's feature, text and icon
            // as they were.
            if (supportsPlayType == null) {
                alertIndex = -1;
            }
            else {
                alertIndex = DeviceSwitchMaps.$SwitchMap$devicelist$AlertType[supportsPlayType.ordinal()];
            }
            visibility10 = View.INVISIBLE;
            // Case numbers come from DeviceSwitchMaps: 1 sets up ring, 2 and 3 vibrate, 4 and 5
            // blink, and any other value, including an unmapped 0, throws
            // NoWhenBranchMatchedException.
            if (alertIndex != -1) {
                if (alertIndex == 1) {
                    deviceItem.setDeviceFeatureType(FeatureType.RING);
                    final String ringLabel = deviceItem.getContext().getString(R.string.items_action_ring);
                    Intrinsics.checkNotNullExpressionValue(ringLabel, "getString(...)");
                    deviceItem.setGridText(ringLabel);
                    final Drawable ringIcon = AppCompatResources.getDrawable(deviceItem.getContext(), R.drawable.items_action_ring);
                    if (ringIcon != null) {
                        deviceItem.setGridIcon(ringIcon);
                    }
                }
                else if (alertIndex == 2 || alertIndex == 3) {
                    deviceItem.setDeviceFeatureType(FeatureType.VIBRATE);
                    final String vibrateLabel = deviceItem.getContext().getString(R.string.device_action_vibrate);
                    Intrinsics.checkNotNullExpressionValue(vibrateLabel, "getString(...)");
                    deviceItem.setGridText(vibrateLabel);
                    // AlertType.VIBRATE gets the plain vibrate icon; the other type that maps to
                    // this case gets the ring-and-vibrate icon.
                    final Drawable vibrateIcon = AppCompatResources.getDrawable(deviceItem.getContext(),
                            baseUiItem.getBasicData().supportsPlayType == AlertType.VIBRATE ? R.drawable.device_list_action_vibrate : R.drawable.device_list_action_ring_vibrate);
                    if (vibrateIcon != null) {
                        deviceItem.setGridIcon(vibrateIcon);
                    }
                }
                else if (alertIndex == 4 || alertIndex == 5) {
                    deviceItem.setDeviceFeatureType(FeatureType.BLINK);
                    final String blinkLabel = deviceItem.getContext().getString(R.string.items_action_blink);
                    Intrinsics.checkNotNullExpressionValue(blinkLabel, "getString(...)");
                    deviceItem.setGridText(blinkLabel);
                    // AlertType.BLINK gets the plain blink icon; the other type that maps to this
                    // case gets the ring-and-blink icon.
                    final Drawable blinkIcon = AppCompatResources.getDrawable(deviceItem.getContext(),
                            baseUiItem.getBasicData().supportsPlayType == AlertType.BLINK ? R.drawable.device_list_action_blink : R.drawable.device_list_action_ring_blink);
                    if (blinkIcon != null) {
                        deviceItem.setGridIcon(blinkIcon);
                    }
                }
                else {
                    throw new NoWhenBranchMatchedException();
                }
            }
            deviceItem.setClickListener(new ItemClickListener(deviceListViewHolder, baseUiItem, 2));
            final GridItem searchItem = item.searchItem;
            searchItem.setDeviceFeatureType(FeatureType.SEARCH_NEARBY);
            // Search nearby is offered only for locatable devices that are offline or cannot be
            // managed.
            searchItem.setVisibility(baseUiItem.getItemData().isLocatable() && (!baseUiItem.getItemData().isOnline() || !baseUiItem.getItemData().canManage()) ? View.VISIBLE : View.GONE);
            searchItem.setClickListener(new ItemClickListener(deviceListViewHolder, baseUiItem, 0));
            final GridItem locationItem = item.locationItem;
            locationItem.setDeviceFeatureType(FeatureType.LOCATION);
            // While progressing, the location button is disabled and shows progress; it is hidden
            // when the device cannot be managed.
            locationItem.setEnabled(!baseUiItem.getBasicData().progressing);
            locationItem.setProgressing(baseUiItem.getBasicData().progressing);
            locationItem.setVisibility(baseUiItem.getItemData().canManage() ? View.VISIBLE : View.GONE);
            locationItem.setClickListener(new ItemClickListener(deviceListViewHolder, baseUiItem, 1));
            final GridItem ringItem = item.ringItem;
            // The ring item is always shown, with its network check turned off.
            ringItem.setNetworkCheck(false);
            ringItem.setVisibility(View.VISIBLE);
            ringItem.setClickListener(new ItemClickListener(deviceListViewHolder, baseUiItem, 3));
        }
        final DeviceListBaseBinding binding7 = deviceListViewHolder.binding;
        final View expanderContainer = binding7.footer;
        Intrinsics.checkNotNullExpressionValue(expanderContainer, "expanderContainer");
        // The footer and expander icon belong to expandable rows only.
        expanderContainer.setVisibility(b_5 ? View.VISIBLE : View.GONE);
        final AppCompatImageView statusIcon = binding7.statusIcon;
        Intrinsics.checkNotNull(statusIcon);
        statusIcon.setVisibility(b_5 ? View.VISIBLE : View.GONE);
        final Function0 tracker = deviceListViewHolder.tracker;
        final BaseUiItem selected;
        final BasicData selectedData;
        String deviceId;
        // The selected device id comes through the tracker; a missing tracker, selection or
        // basicData gives null.
        if (tracker != null && (selected = (BaseUiItem) tracker.invoke()) != null && (selectedData = selected.getBasicData()) != null) {
            deviceId = selectedData.deviceId;
        }
        else {
            deviceId = null;
        }
        // The selected expander drawable is chosen when the ids match under Intrinsics.areEqual,
        // which also treats two nulls as equal.
        statusIcon.setImageDrawable(Intrinsics.areEqual(deviceId, baseUiItem.getBasicData().deviceId) ? statusIcon.getContext().getDrawable(R.drawable.device_list_expander_selected)
                : statusIcon.getContext().getDrawable(R.drawable.device_list_expander));
        final View presenceIcon = binding7.badgeIcon;
        Intrinsics.checkNotNullExpressionValue(presenceIcon, "presenceIcon");
        // The presence badge is shown on plain rows, where the expander icon is hidden.
        presenceIcon.setVisibility(!b_5 ? View.VISIBLE : View.GONE);
        final DeviceListBaseBinding binding8 = deviceListViewHolder.binding;
        final View expandedList = binding8.list;
        Intrinsics.checkNotNullExpressionValue(expandedList, "expandedList");
        // The extra bottom margin applies only to a visible nested list in a row whose state is
        // isLast. Every other bind writes 0, so a recycled row drops a margin set for a previous
        // item.
        final int dimensionPixelSize = expandedList.getVisibility() == View.VISIBLE && baseUiItem.getState().isLast
                ? binding8.root.getContext().getResources().getDimensionPixelSize(R.dimen.device_list_children_margin_bottom) : 0;
        final ViewGroup.LayoutParams layoutParams5 = expandedList.getLayoutParams();
        ViewGroup.MarginLayoutParams layoutParams6;
        if (layoutParams5 instanceof ViewGroup.MarginLayoutParams) {
            layoutParams6 = (ViewGroup.MarginLayoutParams) layoutParams5;
        }
        else {
            layoutParams6 = null;
        }
        // Layout params that are not MarginLayoutParams are left untouched.
        if (layoutParams6 != null) {
            layoutParams6.bottomMargin = dimensionPixelSize;
            expandedList.setLayoutParams(layoutParams6);
        }
        final DeviceListAdapter2 differ = this;
        // Dividers are suppressed for a row marked isLast and for the last row of each user group;
        // for userNames [A, A, B], only position 0 keeps them.
        final boolean last = differ.getCurrentList().get(n).getState().isLast;
        final List currentList = differ.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
        final boolean lastInGroup = isLastInGroup(n, currentList);
        if (last || lastInGroup) {
            showDividers = 0;
        }
        final DeviceListBaseBinding binding9 = deviceListViewHolder.binding;
        final View divider = binding9.divider;
        // The divider becomes VISIBLE only when dividers are allowed and the expanded panel is not
        // showing; otherwise it keeps the INVISIBLE default.
        if (showDividers != 0) {
            final View expandedContainer = binding9.panel;
            Intrinsics.checkNotNullExpressionValue(expandedContainer, "expandedContainer");
            if (expandedContainer.getVisibility() != View.VISIBLE) {
                visibility10 = View.VISIBLE;
            }
        }
        divider.setVisibility(visibility10);
        final View dividerExpanded = deviceListViewHolder.binding.item.headerView;
        Intrinsics.checkNotNullExpressionValue(dividerExpanded, "dividerExpanded");
        // The grid's header view serves as the divider for expanded rows and is removed from
        // layout when dividers are suppressed.
        dividerExpanded.setVisibility(showDividers != 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        final LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // Every view type uses the same layout; attachToParent is false because RecyclerView adds
        // the row itself.
        final DeviceListBaseBinding inflate = (DeviceListBaseBinding) DataBindingUtil.inflate(from, R.layout.layout_device_list_item, viewGroup, false, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new DeviceListViewHolder(inflate);
    }

    @Override
    public final void onDetachedFromRecyclerView(
        final RecyclerView recyclerView
    ) {
        // Clearing the reference stops scroll requests and releases the detached RecyclerView.
        this.recyclerView = null;
    }

}
