/*
 * Declares an abstract binding that holds a link text view, two buttons and two progress bars for
 * a layout that pairs actions with loading indicators. The constructor only stores the views;
 * subclasses do the binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SeslProgressBar;

import com.samsung.android.app.find.ui.widget.LinkTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LinkProgressBinding extends ViewDataBinding {
    public static final int defaultIndex;

    static {
        defaultIndex = 0;
    }

    public final LinkTextView linkView;
    public final AppCompatButton primaryButton;
    public final SeslProgressBar progressBar;
    public final AppCompatButton secondaryButton;
    public final SeslProgressBar loadingBar;

    public LinkProgressBinding(DataBindingComponent bindingComponent, View root, LinkTextView linkTextView,
                               AppCompatButton button1, SeslProgressBar progressBar1, AppCompatButton button2,
                               SeslProgressBar progressBar2) {
        // Passes 0 to ViewDataBinding, the same value used by the other base bindings in this
        // package.
        super(0, root, bindingComponent);
        this.linkView = linkTextView;
        this.primaryButton = button1;
        // progressBar gets the first progress bar argument and loadingBar the second, so argument
        // order decides which bar is which.
        this.progressBar = progressBar1;
        this.secondaryButton = button2;
        this.loadingBar = progressBar2;
    }
}
