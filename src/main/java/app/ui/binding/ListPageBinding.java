/*
 * Abstract binding for a list page that keeps references to its views: a SwitchItem, a title, a
 * container, an included header binding, a RecyclerView, an empty-state text, a progress bar and a
 * scroll view. It also holds count and progressing variables. The constructor only stores the
 * references it is given.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SeslProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.find.ui.widget.SwitchItem;

public abstract class ListPageBinding extends f0.o_2 {
    public static final int STATIC_MARKER;
    /**
     * mCount and mProgressing hold bound variables; nothing in this class reads them.
     */
    public int mCount;
    public Boolean mProgressing;
    public final SwitchItem switchItem;
    public final AppCompatTextView titleText;
    public final LinearLayoutCompat container;
    public final TitleBaseBinding headerBinding;
    public final RecyclerView recyclerView;
    public final AppCompatTextView emptyText;
    public final SeslProgressBar progressBar;
    public final NestedScrollView scrollView;

    static {
        STATIC_MARKER = 0;
    }

    public ListPageBinding(f0.e_2 component, View view, SwitchItem switchItem, AppCompatTextView titleText,
            LinearLayoutCompat container, TitleBaseBinding headerBinding, RecyclerView recyclerView,
            AppCompatTextView emptyText, SeslProgressBar progressBar, NestedScrollView scrollView) {
        // Reserves one local field slot for observed values.
        super(1, view, component);
        this.switchItem = switchItem;
        this.titleText = titleText;
        this.container = container;
        this.headerBinding = headerBinding;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
    }
}
