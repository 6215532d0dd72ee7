package app.devices.manage;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.y0_2;

/**
 * Receives drag events from DragItemCallback so the owning screen can reorder and persist its
 * list.
 */
public interface ItemMoveListener {

    void onItemMoved(RecyclerView recyclerView, int from, int to);

    void onItemDragEnded(y0_2 viewHolder);

    void onDragStateChanged(y0_2 viewHolder, int state);
}
