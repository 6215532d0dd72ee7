/*
 * Binds a dropdown layout holding a label and a spinner, with an inflate helper and two data
 * fields: a selected item string and a click listener stored as viewModel. Changing the listener
 * through its setter triggers a full rebind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.samsung.android.app.find.R;

public abstract class SpinnerBaseBinding extends ViewDataBinding {
    public static final int rootId = 0;
    /**
     * A public field with no setter, so assigning it directly does not schedule a rebind.
     */
    public String selectedItem;
    public final Spinner spinner;
    public final TextView label;
    /**
     * A click listener kept under the viewModel name; setViewModel replaces it and invalidates the
     * binding.
     */
    public View.OnClickListener viewModel;

    /**
     * attachToRoot decides whether the inflated view is added to root; the final null is the
     * binding component.
     */
    public static SpinnerBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.find_dropdown_layout, root, attachToRoot, null);
    }

    public void setViewModel(View.OnClickListener viewModel) {
        this.viewModel = viewModel;
        // invalidateAll makes the next pass pick up the new listener.
        invalidateAll();
    }

    /**
     * The text view becomes label and the spinner becomes spinner.
     */
    public SpinnerBaseBinding(DataBindingComponent bindingComponent, View view, TextView textView, Spinner spinner2) {
        super(rootId, view, bindingComponent);
        this.label = textView;
        this.spinner = spinner2;
    }
}
