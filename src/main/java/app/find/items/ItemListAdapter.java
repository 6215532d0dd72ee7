/*
 * Shows the item cards in a RecyclerView and tracks one selected item, whose row shows its
 * expanded menu. Rows are diffed by DIFF_CALLBACK and keep stable ids derived from the device id.
 * selectItem and selectAndScrollTo change the selection and rebind every row. onBindViewHolder
 * then expands the selected row and, when a scroll is pending, schedules scrollToPosition, which
 * needs the RecyclerView reference kept between attach and detach. Owner headers, rounded corners
 * and dividers come from each item's list state and from the group boundaries found by isGroupEnd.
 */
package app.find.items;

import app.ui.binding.ItemCardBindingImpl;
import app.ui.binding.ItemCardBinding;
import app.devicedetail.DiffItemCallback;
import app.util3.BindingAdapters;
import analytics.AnalyticsEvent;
import analytics.AnalyticsLogger;
import analytics.AnalyticsScreen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.find.R;
import com.samsung.android.app.find.domain.model.ui.ItemUiModel;

import java.util.Iterator;
import java.util.List;

public final class ItemListAdapter extends androidx.recyclerview.widget.ListAdapter {
    public static final DiffItemCallback DIFF_CALLBACK = new DiffItemCallback(3);
    public final androidx.fragment.app.FragmentManager fragmentManager;
    /**
     * Set by selectItem when a selection is made and consumed by the first bind of the selected
     * row, so one selection causes at most one scroll from binding.
     */
    public boolean pendingScroll;
    /**
     * Held only while attached, and scrollToPosition does nothing while it is null.
     */
    public RecyclerView recyclerView;
    /**
     * Compared by device id when binding, so a fresh instance of the same device still shows as
     * selected.
     */
    public ItemUiModel selectedItem;
    /**
     * The default callbacks do nothing, so invoking one before it is assigned has no effect.
     */
    public kotlin.jvm.functions.Function1 onSelectionAction = item -> kotlin.Unit.INSTANCE;
    public kotlin.jvm.functions.Function1 onLocationHistoryAction = item -> kotlin.Unit.INSTANCE;
    public kotlin.jvm.functions.Function1 onNavigateAction = item -> kotlin.Unit.INSTANCE;
    public kotlin.jvm.functions.Function1 onLocateAction = item -> kotlin.Unit.INSTANCE;
    public kotlin.jvm.functions.Function1 onRefreshAction = item -> kotlin.Unit.INSTANCE;
    /**
     * The default returns TRUE, which scrollToPosition turns into snap preference 0.
     */
    public kotlin.jvm.functions.Function0 smoothScrollProvider = () -> Boolean.TRUE;

    public ItemListAdapter(androidx.fragment.app.FragmentManager fragmentManager) {
        super(DIFF_CALLBACK);
        this.fragmentManager = fragmentManager;
        // Stable ids let RecyclerView keep each row's identity across notifyDataSetChanged calls.
        setHasStableIds(true);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final long getItemId(int position) {
        // The id is the device id's hash widened to long, so two entries with the same device id
        // get the same id.
        return (long) ((ItemUiModel) getCurrentList().get(position)).getDeviceId().hashCode();
    }

    public final void selectItem(ItemUiModel itemUiModel, boolean keepSelected) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemUiModel, "item");
        // The callback gets the tapped item before the toggle below decides the new selection.
        this.onSelectionAction.invoke(itemUiModel);
        ItemUiModel previousSelection = this.selectedItem;
        // tapping the selected item again clears the selection unless it has to stay selected
        if (itemUiModel.equals(previousSelection) && !keepSelected) {
            itemUiModel = null;
        }
        this.selectedItem = itemUiModel;
        // For example, with A selected, selectItem(A, false) clears both the selection and
        // pendingScroll, while selectItem(B, false) selects B and sets pendingScroll, so B's next
        // bind scrolls to it.
        this.pendingScroll = itemUiModel != null;
        notifyDataSetChanged();
        boolean enabled = AnalyticsLogger.enabled;
        // An analytics event is sent on every call, whether the selection was set or cleared.
        AnalyticsLogger.sendEvent(AnalyticsScreen.FIND_MAIN, AnalyticsEvent.ITEM_DEVICE_SELECTED, null, 12);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int position) {
        int groupEnd;
        BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
        ItemCardBinding binding = bindingViewHolder.binding;
        View view = binding.mOwnerText;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "subHeader");
        // The owner sub-header is shown only on rows whose list state marks a header.
        view.setVisibility(((ItemUiModel) getCurrentList().get(position)).getListState().isHeader() ? View.VISIBLE : View.GONE);
        ConstraintLayout constraintLayout = binding.mContentLayout;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(constraintLayout, "mainItem");
        BindingAdapters.applyDefaultRoundOutline(constraintLayout, ((ItemUiModel) getCurrentList().get(position)).getListState().getRoundedCorner(), 5);
        ItemCardBinding binding2 = bindingViewHolder.binding;
        View view2 = binding2.mExpandMenu;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view2, "expandedMenu");
        ItemUiModel selected = this.selectedItem;
        // The expanded menu is shown only on the row whose device id equals the selected item's.
        view2.setVisibility(kotlin.jvm.internal.Intrinsics.areEqual(((ItemUiModel) getCurrentList().get(position)).getDeviceId(), selected != null ? selected.getDeviceId() : null) ? View.VISIBLE : View.GONE);
        View view3 = binding2.mExpandMenu;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view3, "expandedMenu");
        // The first bind of the expanded row clears pendingScroll and posts the scroll 100 ms
        // later, so it runs outside this bind pass.
        if (view3.getVisibility() == View.VISIBLE && this.pendingScroll) {
            this.pendingScroll = false;
            binding2.mExpandMenu.postDelayed(() -> scrollToPosition(position), 100L);
        }
        boolean isLast = ((ItemUiModel) getCurrentList().get(position)).getListState().isLast();
        // Owned items never end a group, while shared items end one where the next row's sharer
        // name differs or the list ends.
        if (((ItemUiModel) getCurrentList().get(position)).isMine()) {
            groupEnd = 0;
        } else {
            List list = getCurrentList();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "getCurrentList(...)");
            groupEnd = isGroupEnd(position, list) ? 1 : 0;
        }
        // dividers are hidden (INVISIBLE) below the last item of the list or of a sharer's group
        int dividerVisibility = (isLast || groupEnd != 0) ? View.INVISIBLE : View.VISIBLE;
        binding.mDividerView.setVisibility(dividerVisibility);
        binding.mActionHandler.divider.setVisibility(dividerVisibility);
        ItemCardBindingImpl deviceItemBinding2 = (ItemCardBindingImpl) bindingViewHolder.binding;
        // Each assignment marks the binding dirty under its lock before requestRebind, so the
        // adapter and the item are both read on the next rebind.
        deviceItemBinding2.mDisplayState = this;
        synchronized (deviceItemBinding2) {
            deviceItemBinding2.mDirtyFlags |= 32;
        }
        deviceItemBinding2.notifyPropertyChanged(1);
        deviceItemBinding2.requestRebind();
        deviceItemBinding2.itemModel = (ItemUiModel) getCurrentList().get(position);
        synchronized (deviceItemBinding2) {
            deviceItemBinding2.mDirtyFlags |= 16;
        }
        deviceItemBinding2.notifyPropertyChanged(30);
        deviceItemBinding2.requestRebind();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        int flagBase = ItemCardBinding.sFlagBase;
        // The card's binding class is known here, so it is built directly (the app's binder mapper is not in the build).
        return new BindingViewHolder(new ItemCardBindingImpl(inflater.inflate(R.layout.item_card, viewGroup, false)));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    public final void scrollToPosition(int position) {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            // LinearSmoothScroller uses 0 for SNAP_TO_ANY and -1 for SNAP_TO_START, so a TRUE
            // provider scrolls only as far as needed to show the row, while FALSE aligns it with
            // the top.
            int snapPreference = ((Boolean) this.smoothScrollProvider.invoke()).booleanValue() ? 0 : -1;
            // A negative position, such as -1 from a failed lookup, or a missing layout manager
            // ends the call without scrolling.
            if (position > -1) {
                androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    Context context = recyclerView.getContext();
                    androidx.recyclerview.widget.RecyclerView.SmoothScroller centeringScroller = new CenteringSmoothScroller(snapPreference, 0, context);
                    centeringScroller.setTargetPosition(position);
                    layoutManager.startSmoothScroll(centeringScroller);
                    return;
                }
                return;
            }
            return;
        }
    }

    public final void selectAndScrollTo(ItemUiModel itemUiModel) {
        int index;
        Iterator it = getCurrentList().iterator();
        int current = 0;
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(((ItemUiModel) it.next()).getDeviceId(), itemUiModel.getDeviceId())) {
                index = current;
                break;
            } else {
                current++;
            }
        }
        if (index >= 0) {
            // The selection is replaced only when it is empty or names another device, so a
            // matching selection keeps its existing object. Unlike selectItem, this never clears
            // the selection, skips onSelectionAction and pendingScroll, and scrolls directly.
            if (this.selectedItem != null) {
                String deviceId = itemUiModel.getDeviceId();
                ItemUiModel itemUiModel2 = this.selectedItem;
                if (!kotlin.jvm.internal.Intrinsics.areEqual(deviceId, itemUiModel2 != null ? itemUiModel2.getDeviceId() : null)) {
                    this.selectedItem = itemUiModel;
                }
            } else {
                this.selectedItem = itemUiModel;
            }
            scrollToPosition(index);
            notifyDataSetChanged();
        }
    }

    /** Rebinds the row of the item's device (its location or state changed); rebinding all rows when asked. */
    public final void refreshItem(ItemUiModel itemUiModel, boolean rebindAll) {
        List list = getCurrentList();
        for (int i = 0; i < list.size(); i++) {
            // Only the first row with a matching device id is notified.
            if (kotlin.jvm.internal.Intrinsics.areEqual(((ItemUiModel) list.get(i)).getDeviceId(), itemUiModel.getDeviceId())) {
                notifyItemChanged(i);
                break;
            }
        }
        if (rebindAll) {
            notifyDataSetChanged();
        }
    }

    public static boolean isGroupEnd(int index, List<ItemUiModel> list) {
        int next = index + 1;
        // Returns true when the next row has a different sharer name or index is the last row. For
        // example, with names A, A, B, index 0 gives false, index 1 gives true because B differs,
        // and index 2 gives true because it is last.
        if (next >= list.size() || kotlin.jvm.internal.Intrinsics.areEqual(list.get(index).getFromUserName(), list.get(next).getFromUserName())) {
            return index == list.size() + -1;
        }
        return true;
    }
}
