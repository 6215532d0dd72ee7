/*
 * Declares the views of the lost-mode setup form: name and email inputs, a name input layout, a
 * spinner, a progress bar, a bottom navigation bar, a form container and a toolbar.
 * FragmentItemsLostModeSetBindingImpl supplies the concrete views and sets their first state.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.SeslProgressBar;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentItemsLostModeSetBinding extends ViewDataBinding {
    public static final int zeroValue = 0;
    public final LinearLayout formLayout;
    public final TextInputEditText nameInput;
    public final SeslProgressBar progressBar;
    public final TextInputLayout nameLayout;


    public final BottomNavigationView bottomNav;
    public final TextInputEditText emailInput;

    public final Spinner spinnerView;
    public final Toolbar toolbarView;

    /**
     * The parameter order differs from the field order: the two edit texts and the input layout
     * come first and the toolbar comes last. A subclass must keep this order when it casts its
     * mapped views.
     */
    public FragmentItemsLostModeSetBinding(DataBindingComponent bindingComponent, View view, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, TextInputLayout textInputLayout, BottomNavigationView bottomNavigationView, LinearLayout linearLayout, SeslProgressBar seslProgressBar, Spinner spinner, Toolbar toolbar) {
        super(0, view, bindingComponent);
        this.nameInput = textInputEditText;
        this.emailInput = textInputEditText2;
        this.nameLayout = textInputLayout;
        this.bottomNav = bottomNavigationView;
        this.formLayout = linearLayout;
        this.progressBar = seslProgressBar;
        this.spinnerView = spinner;

        this.toolbarView = toolbar;
    }
}
