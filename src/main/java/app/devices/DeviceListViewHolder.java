/*
 * Holds the bindings for one device-list row that hosts a nested list, plus an adapter, an event
 * callback and a selection tracker that other code assigns after construction. The static
 * adjustOffsets walks the nested adapter's current list and writes a running offset into each
 * entry's state. It reads the heights from the child rows the nested RecyclerView has bound.
 */
package app.devices;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.device.ui.DeviceUiState;
import app.device.ui.UiItem;
import app.ui.binding.BaseDeviceItemBinding;
import app.ui.binding.DeviceListBaseBinding;
import kotlin.jvm.functions.Function0;

public final class DeviceListViewHolder extends RecyclerView.ViewHolder {

    /**
     * Null until assigned; adjustOffsets returns without change while it is null.
     */
    public DeviceListAdapter listAdapter;

    /**
     * ItemClickListener reads callback at tap time and does nothing while it is null. tracker
     * returns the currently selected item for selection clicks, and a null tracker or a null
     * result sends a null selected key.
     */
    public ObtaZoViewModel callback;
    public Function0 tracker;

    public final DeviceListBaseBinding binding;

    public DeviceListViewHolder(DeviceListBaseBinding binding) {
        super(binding.root);
        this.binding = binding;
    }

    /**
     * Sets each entry's offset: the first comes from {@code firstOffset}, every later one is
     * the previous offset plus the height of the previous child row.
     */
    public static final void adjustOffsets(
        DeviceListViewHolder holder,
        RecyclerView recyclerView,
        Function0 firstOffset
    ) {
        DeviceListAdapter adapter = holder.listAdapter;
        if (adapter != null) {
            Iterable entries = adapter.getCurrentList();
            if (entries != null) {
                int index = 0;
                int previousOffset = 0;
                for (Object entryObject : entries) {
                    int nextIndex = index + 1;
                    DeviceRowHolder child = null;
                    // Guards against the running index overflowing int on a very long list.
                    if (index < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    UiItem entry = (UiItem) entryObject;
                    DeviceUiState position = entry.state;
                    int offset;
                    if (index == 0) {
                        offset = ((Number) firstOffset.invoke()).intValue();
                    } else {
                        // Steps back to the previous adapter position for the lookup. index is
                        // reset from nextIndex at the end of the iteration, so the decrement does
                        // not disturb the loop.
                        index--;
                        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(index);
                        if (viewHolder instanceof DeviceRowHolder) {
                            child = (DeviceRowHolder) viewHolder;
                        }
                        BaseDeviceItemBinding childBinding;
                        View contentView;
                        int height;
                        // A position that is not bound, not a DeviceRowHolder, or lacks its
                        // container adds height 0, so its offset repeats the previous one.
                        // Example: firstOffset 80 with bound rows 120 and 100 px tall gives
                        // offsets 80, 200 and 300.
                        if (child != null && (childBinding = child.binding) != null && (contentView = childBinding.container) != null) {
                            height = contentView.getHeight();
                        } else {
                            height = 0;
                        }
                        offset = height + previousOffset;
                    }
                    // The offset is stored in the entry's state as expandedCount, then read back
                    // as previousOffset for the next entry.
                    position.expandedCount = offset;
                    previousOffset = entry.state.expandedCount;
                    index = nextIndex;
                }
            }
        }
    }
}
