package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of a title above a list (layout/titled_list for the People tab): the root, the
 * title view and the list view. kind tells which screen's layout it binds (2: the People tab).
 */
public final class TitledListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View titleView;
    public final View listView;
    public final int kind;

    public TitledListBinding(ConstraintLayout rootView, View titleView, View listView, int kind) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.listView = listView;
        this.kind = kind;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
