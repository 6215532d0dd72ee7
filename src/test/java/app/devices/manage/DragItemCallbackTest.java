/*
 * Checks DragItemCallback against a real RecyclerView holding three 100 px rows laid out in a 400
 * by 1000 px frame, so positions 0 to 2 all have view holders. The listener records each reported
 * move as "from->to". onMove from the first row to the third must return true and report exactly
 * that one move, and the movement flags must allow dragging up and down with no swipe direction.
 */
package app.devices.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Reordering rows (ManageDataFragment, ReorderItemFragment): a drag reports the move to the list's listener. */
@RunWith(RobolectricTestRunner.class)
public class DragItemCallbackTest {

    @Test
    public void dragReportsTheMoveUpAndDownOnly() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                // Three 100 px rows fit inside the 1000 px list, so each position gets a laid-out
                // holder.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) { };
            }
            @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
            @Override public int getItemCount() { return 3; }
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        // Without this layout pass no holders exist and findViewHolderForAdapterPosition returns
        // null.
        list.layout(0, 0, 400, 1000);

        List<String> moves = new ArrayList<>();
        DragItemCallback callback = new DragItemCallback(new ItemMoveListener() {
            @Override public void onItemMoved(RecyclerView recyclerView, int from, int to) { moves.add(from + "->" + to); }
            @Override public void onItemDragEnded(RecyclerView.ViewHolder viewHolder) { }
            @Override public void onDragStateChanged(RecyclerView.ViewHolder viewHolder, int state) { }
        });
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        // onMove is called directly, with no ItemTouchHelper in between; the move jumps from
        // position 0 to 2 in one call.
        assertTrue(callback.onMove(list, first, list.findViewHolderForAdapterPosition(2)));
        assertEquals("[0->2]", moves.toString());
        // The second argument, 0, means no swipe directions.
        assertEquals(ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0),
                callback.getMovementFlags(list, first));
    }
}
