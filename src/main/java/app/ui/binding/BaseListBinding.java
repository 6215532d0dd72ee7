/*
 * Abstract binding that keeps final references to a list screen's container, recycler view,
 * progress indicator and text views. They are assigned once from the constructor for subclasses to
 * bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SeslProgressBar;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseListBinding extends androidx.databinding.ViewDataBinding {


    public final LinearLayout container;
    public final RecyclerView recyclerView;
    public final SeslProgressBar progressBar;
    public final AppCompatTextView headerText;
    public final AppCompatTextView emptyText;
    public final AppCompatTextView footerText;
    public final AppCompatTextView statusText;

    /**
     * emptyText comes before progressBar and headerText here, unlike the field declarations;
     * subclasses must pass views in this parameter order.
     */
    public BaseListBinding(androidx.databinding.DataBindingComponent component, View root,
                           LinearLayout container,
                           RecyclerView recyclerView,
                           AppCompatTextView emptyText,
                           SeslProgressBar progressBar,
                           AppCompatTextView headerText,
                           AppCompatTextView footerText,
                           AppCompatTextView statusText) {
        super(NO_OFFSET, root, component);
        this.container = container;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.progressBar = progressBar;
        this.headerText = headerText;
        this.footerText = footerText;
        this.statusText = statusText;
    }


    /**
     * This is a compile-time constant, so the constructor above can use it even though it is
     * declared later.
     */
    public static final int NO_OFFSET = 0;
}
