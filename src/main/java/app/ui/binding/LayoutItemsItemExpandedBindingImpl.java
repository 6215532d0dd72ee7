/*
 * Binds one expanded item row. It shows or hides action areas from the item's battery-badge, LED,
 * isMine, showPlay and valid-location flags, and shows a progress bar while the item's
 * refresh-location observable holds true. mapBindings collects the row's views into a 21-slot
 * array that the constructor hands to the parent. Six ClickCallback objects then route taps back
 * into onClick with action ids 1 to 6. pendingFlags carries dirty bits: 0x8 for a full pass, 0x1
 * when the refresh observable changes, and 0x2, which joins 0x8 in gating the item-derived views.
 * executeBindings reads and clears these bits under lock, computes values, then applies only the
 * view groups whose bits were set.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SeslProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import androidx.databinding.adapters.TextViewBindingAdapter;
import analytics.AnalyticsEvent;
import analytics.AnalyticsLogger;
import analytics.AnalyticsScreen;
import app.ui.listener.ClickCallback;
import app.ui.listener.ItemClickListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import app.find.items.ItemListAdapter;
import app.find.items.ItemRingDialogFragment;
import app.permission.FragmentNavigator;
import app.ui.DeviceViewUtils;

import com.samsung.android.app.find.domain.model.ItemObservableData;
import com.samsung.android.app.find.domain.model.ui.ItemUiModel;
import com.samsung.android.app.find.ui.widget.GridItem;
import com.samsung.android.app.find.R;

public final class LayoutItemsItemExpandedBindingImpl extends LayoutItemsItemExpandedBinding implements ItemClickListener {
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x8, so
     * the first executeBindings runs the full pass.
     */
    public long pendingFlags = -1L;
    public final SeslProgressBar progressBar;
    /**
     * Each callback carries a fixed action id that onClick switches on: navigate 1, locate 2, ring
     * 3, location history 4, refresh 5, more 6.
     */
    public final ClickCallback locateAction;
    public final ClickCallback refreshAction;
    public final ClickCallback navigateAction;
    public final ClickCallback locationHistoryAction;
    public final ClickCallback moreAction;
    public final ClickCallback ringAction;

    /**
     * Id-to-slot entries for slots 16 to 20; mapBindings places each view carrying one of these
     * ids at that index.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(2131231606, 16);
        viewIdIndex.put(2131231952, 17);
        viewIdIndex.put(2131231540, 18);
        viewIdIndex.put(2131231230, 19);
        viewIdIndex.put(R.id.items_expanded_divider, 20);
    }

    private static Object[] mapBindings(View view) {
        // Walks the view tree once into an array of 21 slots. The constructor casts each slot to a
        // fixed view type, so the layout and these indices must change together.
        return ViewDataBinding.mapBindings(view, 21, null, viewIdIndex);
    }

    public LayoutItemsItemExpandedBindingImpl(View view) {
        this(view, mapBindings(view));
    }

    private LayoutItemsItemExpandedBindingImpl(View view, Object[] objects) {
        // The argument order must match the parent constructor's parameter order. objects[0], the
        // root layout, and objects[11], the progress bar, are handled here instead.
        super(null, view, (AppCompatImageView) objects[14],
                (View) objects[20], (GridItem) objects[8], (ConstraintLayout) objects[13],
                (AppCompatTextView) objects[15], (ConstraintLayout) objects[1],
                (AppCompatTextView) objects[2], (ConstraintLayout) objects[5],
                (AppCompatImageView) objects[6], (AppCompatTextView) objects[7],
                (ConstraintLayout) objects[9], (AppCompatImageView) objects[10],
                (AppCompatTextView) objects[12], (ConstraintLayout) objects[3],
                (AppCompatTextView) objects[4]
        );

        // Clears the tags that mapBindings used to find these views; setRootTag then stores this
        // binding on the root view.
        iconView.setTag(null);
        gridItem.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        progressBar = (SeslProgressBar) objects[11];
        progressBar.setTag(null);
        rootLayout.setTag(null);
        nameView.setTag(null);
        statusLayout.setTag(null);
        presenceText.setTag(null);
        infoLayout.setTag(null);
        avatarView.setTag(null);
        locationText.setTag(null);
        actionLayout.setTag(null);
        menuIcon.setTag(null);
        distanceText.setTag(null);
        menuLayout.setTag(null);
        timeText.setTag(null);
        setRootTag(view);

        // These callbacks must exist before any executeBindings pass, since the 0x8 block hands
        // them to the views as click listeners.
        locateAction = new ClickCallback(2, 0, this);
        refreshAction = new ClickCallback(5, 0, this);
        navigateAction = new ClickCallback(1, 0, this);
        locationHistoryAction = new ClickCallback(4, 0, this);
        moreAction = new ClickCallback(6, 0, this);
        ringAction = new ClickCallback(3, 0, this);

        // Sets bit 0x8 and schedules a rebind, so every view group is applied at least once.
        invalidateAll();
    }

    @Override
    public final void onClick(int action) {
        switch (action) {
            case 1: {
                ItemUiModel itemUiModel = itemModel;
                ItemListAdapter adapter = itemActions;
                if (adapter != null) {
                    adapter.onNavigateAction.invoke(itemUiModel);
                    boolean analyticsEnabled = AnalyticsLogger.enabled;
                    AnalyticsLogger.sendEventDefaults(AnalyticsScreen.FIND_MAIN, AnalyticsEvent.ITEM_NAVIGATE, null, 12);
                    return;
                }
                return;
            }
            case 2: {
                ItemUiModel uiModel = itemModel;
                ItemListAdapter adapter = itemActions;
                if (adapter != null) {
                    adapter.onLocateAction.invoke(uiModel);
                    return;
                }
                return;
            }
            case 3: {
                ItemUiModel item = itemModel;
                ItemListAdapter adapter = itemActions;
                if (adapter != null) {
                    // Expects itemModel to be non-null here, since its getters are called
                    // directly. The dialog receives the device id, a ring type of RING when
                    // getRing is true and LED otherwise, and the name. It is then shown on the
                    // adapter's fragment manager.
                    ItemRingDialogFragment dialogFragment = new ItemRingDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("deviceId", item.getDeviceId());
                    bundle.putString("ringType", item.getRing() ? "RING" : "LED");
                    bundle.putString("name", item.getName());
                    dialogFragment.setArguments(bundle);
                    dialogFragment.show(adapter.fragmentManager, "ItemRingDialogFragment");
                    boolean analyticsEnabled = AnalyticsLogger.enabled;
                    AnalyticsLogger.sendEventDefaults(AnalyticsScreen.FIND_MAIN, AnalyticsEvent.ITEM_RING, null, 12);
                    return;
                }
                return;
            }
            case 4: {
                ItemUiModel model = itemModel;
                ItemListAdapter adapter = itemActions;
                if (adapter != null) {
                    adapter.onLocationHistoryAction.invoke(model);
                    boolean analyticsEnabled = AnalyticsLogger.enabled;
                    AnalyticsLogger.sendEventDefaults(AnalyticsScreen.FIND_MAIN, AnalyticsEvent.ITEM_LOCATION_HISTORY_BUTTON, null, 12);
                    return;
                }
                return;
            }
            case 5: {
                ItemUiModel uiModel = itemModel;
                ItemListAdapter adapter = itemActions;
                if (adapter != null) {
                    adapter.onRefreshAction.invoke(uiModel);
                    boolean analyticsEnabled = AnalyticsLogger.enabled;
                    AnalyticsLogger.sendEventDefaults(AnalyticsScreen.FIND_MAIN, AnalyticsEvent.ITEM_REFRESH, null, 12);
                    return;
                }
                return;
            }
            case 6: {
                ItemUiModel uiModel = itemModel;
                ItemListAdapter adapter = itemActions;
                if (adapter != null) {
                    FragmentManager fm = adapter.fragmentManager;
                    // Opens the detail screen with its argument under the key device_id, unlike
                    // the deviceId key used for the ring dialog, so the two keys are not
                    // interchangeable.
                    app.find.items.ItemsDetailFragment fragment = new app.find.items.ItemsDetailFragment();
                    String deviceId = uiModel.getDeviceId();
                    Bundle args = new Bundle();
                    args.putString("device_id", deviceId);
                    FragmentNavigator.addFragment(FragmentNavigator.INSTANCE, fm, fragment, args, 56);
                    boolean analyticsEnabled = AnalyticsLogger.enabled;
                    AnalyticsLogger.sendEventDefaults(AnalyticsScreen.FIND_MAIN, AnalyticsEvent.ITEM_MORE, null, 12);
                    return;
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Snapshot and clear under lock, so bits raised during this pass trigger another pass
        // instead of being dropped.
        synchronized (this) {
            dirty = pendingFlags;
            pendingFlags = 0L;
        }
        ItemUiModel item = itemModel;
        String ledText = null;
        int latLngVisibility = 0;
        boolean mine;
        int badgeVisibility;
        Drawable ledIcon;
        boolean notMine;
        int mineVisibility;
        boolean notRefreshing;
        int progressVisibility;
        int refreshIconVisibility;
        // 0xb covers the refresh bit 0x1 plus 0x2 and 0x8. The inner 0xa check limits item-field
        // reads to passes where the item side is dirty.
        if ((dirty & 0xbL) != 0L) {
            long itemDirty = dirty & 0xaL;
            if (itemDirty != 0L) {
                boolean showBatteryActionBadge;
                boolean led;
                // A null item counts as no badge, ring mode and not mine.
                if (item != null) {
                    showBatteryActionBadge = item.getShowBatteryActionBadge();
                    led = item.getLed();
                    mine = item.isMine();
                } else {
                    showBatteryActionBadge = false;
                    led = false;
                    mine = false;
                }
                if (itemDirty != 0L) {
                    dirty |= showBatteryActionBadge ? 2097152L : 1048576L;
                }
                if ((dirty & 0xaL) != 0L) {
                    dirty |= led ? 139264L : 69632L;
                }
                if ((dirty & 0xaL) != 0L) {
                    // Of the bits ORed in here, only three matter later. 0x220 and 0x20 come from
                    // the mine value 524832 (0x80220), and 0x8000000 is set only when mine is
                    // false; these gate the showPlay and isValidLatLng reads below.
                    dirty |= mine ? 524832L : 262416L;
                }
                // Visibility codes follow View: 0 is VISIBLE, 4 INVISIBLE and 8 GONE. For example,
                // a badge flag of true gives 0 and false gives 8.
                badgeVisibility = showBatteryActionBadge ? 0 : 8;
                // LED mode picks the blink label and icon, otherwise the ring label and icon. The
                // label goes into locationText and the icon into avatarView.
                ledText = locationText.getResources().getString(led ? R.string.items_action_blink : R.string.items_action_ring);
                Context context;
                int iconRes;
                if (led) {
                    context = avatarView.getContext();
                    iconRes = R.drawable.items_action_blink;
                } else {
                    context = avatarView.getContext();
                    iconRes = R.drawable.items_action_ring;
                }
                ledIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, iconRes);
                notMine = !mine;
                if (mine) {
                    mineVisibility = 0;
                } else {
                    mineVisibility = 8;
                }
                if ((dirty & 0xaL) != 0L) {
                    if (!mine) {
                        dirty |= 0x8000000L;
                    } else {
                        dirty |= 0x4000000L;
                    }
                }
            } else {
                // Only the refresh bit is dirty here. These placeholders never reach the views,
                // because the apply block below needs 0xa.
                ledText = null;
                ledIcon = null;
                notMine = false;
                mineVisibility = 0;
                badgeVisibility = 0;
                mine = false;
            }
            ItemObservableData itemObservableData;
            if (item != null) {
                itemObservableData = item.getObservableData();
            } else {
                itemObservableData = null;
            }
            ObservableField refreshLocation;
            if (itemObservableData != null) {
                refreshLocation = itemObservableData.getObservableRefreshLocation();
            } else {
                refreshLocation = null;
            }
            // Registers the current refresh observable at local id 0 on each pass. If the item's
            // observable is replaced, the listener follows it, and later changes arrive in
            // onFieldChange.
            updateRegistration(0, refreshLocation);
            // A null field or a null value unboxes to false, meaning not refreshing.
            boolean refreshing = ViewDataBinding.safeUnbox(refreshLocation != null ? (Boolean) refreshLocation.get() : null);
            if ((dirty & 0xbL) != 0L) {
                dirty |= refreshing ? 2176L : 1088L;
            }
            notRefreshing = !refreshing;
            // While refreshing, the progress bar shows (0) and menuIcon turns invisible (4) but
            // keeps its space. Otherwise the bar is gone (8) and the icon visible.
            progressVisibility = refreshing ? 0 : 8;
            refreshIconVisibility = refreshing ? 4 : 0;
        } else {
            ledIcon = null;
            refreshIconVisibility = 0;
            notMine = false;
            mineVisibility = 0;
            badgeVisibility = 0;
            progressVisibility = 0;
            notRefreshing = false;
            mine = false;
        }
        boolean validLatLng;
        // Location validity is read only for items that are not mine, since only that case set bit
        // 0x8000000.
        if ((dirty & 0x8000000L) != 0L && item != null) {
            validLatLng = item.isValidLatLng();
        } else {
            validLatLng = false;
        }
        boolean showPlay;
        boolean hidePlay;
        // showPlay is read only when the mine branch set 0x220, and hidePlay is its inverse.
        if ((dirty & 0x220L) != 0L) {
            if (item != null) {
                showPlay = item.getShowPlay();
            } else {
                showPlay = false;
            }
            if ((dirty & 0x20L) != 0L) {
                hidePlay = !showPlay;
            } else {
                hidePlay = false;
            }
        } else {
            showPlay = false;
            hidePlay = false;
        }
        long itemDirty = dirty & 0xaL;
        int menuVisibility;
        int playVisibility;
        if (itemDirty != 0L) {
            // Taken together, the play and menu areas can show only for own items, and the
            // location area only for others. For example, mine true and showPlay false give
            // hidePlay true: menuLayout is visible (0), infoLayout gone (8) and statusLayout gone
            // (8).
            if (!mine) {
                hidePlay = false;
            }
            if (!mine) {
                showPlay = false;
            }
            if (!notMine) {
                validLatLng = false;
            }
            if (itemDirty != 0L) {
                dirty |= hidePlay ? 33554432L : 16777216L;
            }
            if ((dirty & 0xaL) != 0L) {
                dirty |= showPlay ? 32768L : 16384L;
            }
            if ((dirty & 0xaL) != 0L) {
                dirty |= validLatLng ? 8388608L : 4194304L;
            }
            menuVisibility = hidePlay ? 0 : 8;
            playVisibility = showPlay ? 0 : 8;
            latLngVisibility = validLatLng ? 0 : 8;
        } else {
            playVisibility = 0;
            menuVisibility = 0;
        }

        // Applies the item-derived visibility, icon and label; gridItem and rootLayout share the
        // mine visibility.
        if ((dirty & 0xaL) != 0L) {
            iconView.setVisibility(badgeVisibility);
            gridItem.setVisibility(mineVisibility);
            rootLayout.setVisibility(mineVisibility);
            statusLayout.setVisibility(latLngVisibility);
            infoLayout.setVisibility(playVisibility);
            avatarView.setImageDrawable(ledIcon);
            TextViewBindingAdapter.setText(locationText, ledText);
            menuLayout.setVisibility(menuVisibility);
        }

        // Within this class only invalidateAll sets bit 0x8. Listener wiring, the history grid
        // icon and text, and the 1.3x text scaling therefore run on full passes, not on refresh
        // changes.
        if ((8L & dirty) != 0L) {
            gridItem.setClickListener(locationHistoryAction);
            gridItem.setGridIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(gridItem.getContext(), R.drawable.items_action_history));
            gridItem.setGridText(gridItem.getResources().getString(R.string.items_action_location_history));
            rootLayout.setOnClickListener(moreAction);
            DeviceViewUtils.setScaledTextSize(nameView, 1.3f);
            statusLayout.setOnClickListener(navigateAction);
            DeviceViewUtils.setScaledTextSize(presenceText, 1.3f);
            infoLayout.setOnClickListener(ringAction);
            DeviceViewUtils.setScaledTextSize(locationText, 1.3f);
            actionLayout.setOnClickListener(refreshAction);
            DeviceViewUtils.setScaledTextSize(distanceText, 1.3f);
            menuLayout.setOnClickListener(locateAction);
            DeviceViewUtils.setScaledTextSize(timeText, 1.3f);
        }

        // actionLayout holds the refresh callback and is disabled while refreshing, so it ignores
        // taps until the observable turns false.
        if ((dirty & 0xbL) != 0L) {
            progressBar.setVisibility(progressVisibility);
            actionLayout.setEnabled(notRefreshing);
            menuIcon.setVisibility(refreshIconVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the initial all-ones value.
            if (pendingFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The assignment replaces every pending bit with 0x8. Because 0x8 passes both the 0xa
            // and 0xb checks, a full pass also covers whatever 0x1 or 0x2 would have done.
            pendingFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
        // Local id 0 is the refresh observable registered in executeBindings, and field id 0 is
        // what ObservableField reports on set. Returning true tells the base binding to schedule a
        // rebind, which then handles bit 0x1.
        if (localFieldId == 0) {
            ObservableField refreshValue = (ObservableField) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    pendingFlags |= 1L;
                    return true;
                }
            }
        }
        return false;
    }
}
