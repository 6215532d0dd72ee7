package app.ui.binding;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.devicedetail.ViewClickListener;

/**
 * Base binding for a labelled spinner. selectedItem and viewModel are variables set after
 * inflation.
 */
public abstract class SpinnerBaseBinding extends ViewDataBinding {
    public static final int rootId = 0;
    public String selectedItem;
    public final Spinner spinner;
    public final TextView label;
    public ViewClickListener viewModel;

    public SpinnerBaseBinding(DataBindingComponent bindingComponent, View view, TextView textView, Spinner spinner2) {
        super(rootId, view, bindingComponent);
        this.label = textView;
        this.spinner = spinner2;
    }
}
