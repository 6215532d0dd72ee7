package app.ui.binding;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Plain holder pairing a frame with its recycler view.
 */
public final class FrameRecyclerHolder {
    public final FrameLayout frame;
    public final RecyclerView recycler;

    public FrameRecyclerHolder(FrameLayout frameLayout, RecyclerView recyclerView) {
        this.frame = frameLayout;
        this.recycler = recyclerView;
    }
}
