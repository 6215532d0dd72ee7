/*
 * Exposes the link text, positive and negative buttons and footer text of a vertical-button dialog
 * layout as final fields, and offers inflate, which creates that layout without a parent;
 * LinkTextBaseBindingImpl resolves the views and applies text scaling.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.samsung.android.app.find.ui.widget.LinkTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.samsung.android.app.find.R;

public abstract class LinkTextBaseBinding extends ViewDataBinding {
    /**
     * Passed to the ViewDataBinding constructor; the implementation's onFieldChange returns false,
     * so no fields are observed.
     */
    public static final int rootId = 0;
    public final AppCompatButton negativeButton;
    public final AppCompatTextView footerText;
    public final LinkTextView linkText;
    public final AppCompatButton positiveButton;

    /**
     * Arguments map in order to linkText, positiveButton, negativeButton and footerText; the
     * implementation supplies slots 2, 3, 4 and 1 for them.
     */
    public LinkTextBaseBinding(DataBindingComponent bindingComponent, View view, LinkTextView linkTextView, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, AppCompatTextView appCompatTextView) {
        super(rootId, view, bindingComponent);
        this.linkText = linkTextView;
        this.positiveButton = appCompatButton;
        this.negativeButton = appCompatButton2;
        this.footerText = appCompatTextView;
    }

    /** Inflates the dialog_vertical_button layout as an unattached root through the app's mapper. */
    public static LinkTextBaseBinding inflate(LayoutInflater layoutInflater) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_vertical_button, null, false, null);
    }
}
