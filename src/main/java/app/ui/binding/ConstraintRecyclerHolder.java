/*
 * Pairs a ConstraintLayout root with a RecyclerView, holding both as final references.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ConstraintRecyclerHolder {
    public final ConstraintLayout root;
    public final RecyclerView list;

    public ConstraintRecyclerHolder(ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        this.root = constraintLayout;
        this.list = recyclerView;
    }
}
