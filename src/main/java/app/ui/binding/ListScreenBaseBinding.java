/*
 * Abstract holder for a list screen with a toolbar, title, subtitle, a RecyclerView and a
 * NestedScrollView; the constructor keeps these views in final fields for a subclass to bind and
 * tracks no observable fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ListScreenBaseBinding extends ViewDataBinding {
    public static final int ZERO_INDEX = 0;

    public final AppCompatTextView titleText;
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;
    public final Toolbar toolbar;
    public final AppCompatTextView subtitleText;

    public ListScreenBaseBinding(DataBindingComponent bindingComponent, View view, AppCompatTextView titleText, RecyclerView recyclerView,
                                 NestedScrollView scrollView, Toolbar toolbar, AppCompatTextView subtitleText) {
        // 0 observable fields: nothing in this layout is watched for changes.
        super(0, view, bindingComponent);
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
    }
}
