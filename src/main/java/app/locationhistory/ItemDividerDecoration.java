/*
 * Supplies per-row layout tweaks for a RecyclerView, with two modes chosen by type. Type 0 adds
 * bottom space under the last row. Any other type hides the divider on the last MarkerViewHolder
 * row and shows it on the others.
 */
package app.locationhistory;

import app.obtazo.ui.MarkerViewHolder;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemDividerDecoration extends RecyclerView.ItemDecoration {


    /**
     * 0 selects the bottom-space mode; any other value selects the divider mode.
     */
    public final int type;

    public ItemDividerDecoration(int type) {
        this.type = type;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        switch (type) {
            case 0: {
                Intrinsics.checkNotNullParameter(rect, "outRect");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(state, "state");
                // Measures the row at the list's exact width with unbounded height, so its
                // measured height is known before layout finishes.
                view.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                int position = recyclerView.getChildAdapterPosition(view);
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                // With no adapter the count is taken as 1, so only position 0 counts as last.
                if (position == (adapter != null ? adapter.getItemCount() : 1) - 1) {
                    // Example: list 1000 px tall, last row 120 px gives 880 px of bottom space,
                    // letting the last row scroll up to the top.
                    rect.bottom = recyclerView.getMeasuredHeight() - view.getMeasuredHeight();
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(rect, "outRect");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(state, "state");
                super.getItemOffsets(rect, view, recyclerView, state);
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                int i = 0;
                int itemCount = adapter != null ? adapter.getItemCount() : 0;
                // Nothing is done when the list is empty or the row holder is not a
                // MarkerViewHolder.
                if (itemCount <= 0 || !(viewHolder instanceof MarkerViewHolder)) {
                    return;
                }
                View divider = ((MarkerViewHolder) viewHolder).binding.divider;
                Intrinsics.checkNotNullExpressionValue(divider, "divider");
                int lastPosition = itemCount - 1;

                // i is 0, the value of View.VISIBLE. Example: with 5 items, position 4 is GONE and
                // positions 0 to 3 are visible. The visibility is reset on every call, so recycled
                // holders show the right state.
                divider.setVisibility(lastPosition == recyclerView.getChildAdapterPosition(view) ? View.GONE : i);
                return;
            }
        }
    }
}
