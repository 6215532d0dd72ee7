/*
 * Holds the marker popup's FrameLayout and its RecyclerView, and inflate builds one from the popup
 * layout.
 */
package app.ui.binding;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class FrameRecyclerHolder {
    public final FrameLayout frame;
    public final RecyclerView recycler;

    public FrameRecyclerHolder(FrameLayout frameLayout, RecyclerView recyclerView) {
        this.frame = frameLayout;
        this.recycler = recyclerView;
    }

    /** The marker popup's frame with its list (layout marker_popup_dialog). */
    public static FrameRecyclerHolder inflate(android.view.LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the frame comes back detached.
        FrameLayout frame = (FrameLayout) inflater.inflate(com.samsung.android.app.find.R.layout.marker_popup_dialog, null, false);
        // Looks the list up by id inside the newly inflated frame.
        return new FrameRecyclerHolder(frame, frame.findViewById(com.samsung.android.app.find.R.id.marker_popup_list));
    }
}
