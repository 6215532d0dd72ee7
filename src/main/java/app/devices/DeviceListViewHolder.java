package app.devices;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DeviceChildItemBinding;
import app.databinding.DeviceGroupItemBinding;
import app.model.EntryPosition;
import app.model.ListEntry;
import app.selection.SelectionState;

public final class DeviceListViewHolder extends RecyclerView.ViewHolder {

    public DeviceListAdapter listAdapter;

    public ObtaZoViewModel callback;
    public SelectionState tracker;

    public final DeviceGroupItemBinding binding;

    public DeviceListViewHolder(DeviceGroupItemBinding binding) {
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
        DeferredValue firstOffset
    ) {
        // Without an adapter or entry list nothing is changed.
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = holder.listAdapter;
        if (adapter != null) {
            Iterable entries = adapter.d.f;
            if (entries != null) {
                int index = 0;
                int previousOffset = 0;
                for (Object entryObject : entries) {
                    int nextIndex = index + 1;
                    ChildDeviceViewHolder child = null;
                    // index starts at 0 and only grows, so this guard never triggers.
                    if (index < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    ListEntry entry = (ListEntry) entryObject;
                    EntryPosition position = entry.position;
                    int offset;
                    if (index == 0) {
                        offset = ((Number) firstOffset.a()).intValue();
                    } else {
                        // The height comes from the row before this one, so the lookup uses the
                        // decremented index; index is reset from nextIndex at the end of the loop.
                        index--;
                        RecyclerView.ViewHolder viewHolder = recyclerView.Q(index);
                        if (viewHolder instanceof ChildDeviceViewHolder) {
                            child = (ChildDeviceViewHolder) viewHolder;
                        }
                        DeviceChildItemBinding childBinding;
                        View contentView;
                        int height;
                        // An unbound or non-child row adds 0 height; example: first offset 80,
                        // earlier rows 50 and 60 tall, giving offsets 80, 130, 190.
                        if (child != null && (childBinding = child.binding) != null && (contentView = childBinding.contentView) != null) {
                            height = contentView.getHeight();
                        } else {
                            height = 0;
                        }
                        offset = height + previousOffset;
                    }
                    position.offset = offset;
                    // The running offset is read back from the entry so the next row builds on it.
                    previousOffset = entry.position.offset;
                    index = nextIndex;
                }
            }
        }
    }
}
