/*
 * Receives drag events for list rows: a move between two positions, a drag end, and changes of
 * drag state.
 */
package app.devices.manage;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemMoveListener {

    void onItemMoved(RecyclerView recyclerView, int from, int to);

    void onItemDragEnded(RecyclerView.ViewHolder viewHolder);

    void onDragStateChanged(RecyclerView.ViewHolder viewHolder, int state);
}
