/*
 * Abstract holder for a screen made of a header, a content area, a RecyclerView and a toolbar,
 * kept in final fields; its static inflate builds the notifications_list layout and hands it to
 * MainScreenBaseBindingImpl.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class MainScreenBaseBinding extends ViewDataBinding {
    public static final int ZERO_INDEX = 0;

    public final ConstraintLayout header;
    public final ConstraintLayout content;
    public final RecyclerView list;
    public final Toolbar toolbar;

    public MainScreenBaseBinding(DataBindingComponent bindingComponent, View view, ConstraintLayout header, ConstraintLayout content,
                                 RecyclerView list, Toolbar toolbar) {
        super(0, view, bindingComponent);
        this.header = header;
        this.content = content;
        this.list = list;
        this.toolbar = toolbar;
    }

    /** Inflates the list screen (layout/notifications_list) and binds it. */
    public static MainScreenBaseBinding inflate(android.view.LayoutInflater inflater) {
        // The view is inflated with no parent and not attached, so the caller has to add the
        // returned root to a view hierarchy itself.
        return new MainScreenBaseBindingImpl(inflater.inflate(com.samsung.android.app.find.R.layout.notifications_list, null, false));
    }
}
