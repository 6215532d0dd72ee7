/*
 * Holds the views of a form screen: a toolbar, a title, PIN, email and password inputs inside a
 * text-input layout, a scroll view and a bottom navigation bar. All fields are final and are set
 * once by the constructor. The subclass finds the views and applies the only binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FormLayoutBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final TextInputEditText emailInput;
    public final TextInputLayout inputLayout;
    public final BottomNavigationView navigation;
    public final TextInputEditText passwordInput;
    public final TextInputEditText pinInput;
    public final ScrollView scrollView;
    public final AppCompatTextView title;
    public final Toolbar toolbar;

    /**
     * Argument order differs from field order. The first edit text becomes pinInput, the second
     * becomes emailInput and the third becomes passwordInput, so callers must pass them in that
     * order.
     */
    public FormLayoutBinding(DataBindingComponent bindingComponent, View view, BottomNavigationView bottomNavigationView, AppCompatTextView appCompatTextView, TextInputEditText textInputEditText, TextInputLayout textInputLayout, TextInputEditText textInputEditText2, TextInputEditText textInputEditText3, ScrollView scrollView, Toolbar toolbar) {
        super(0, view, bindingComponent);
        this.navigation = bottomNavigationView;
        this.title = appCompatTextView;
        this.pinInput = textInputEditText;
        this.inputLayout = textInputLayout;
        this.emailInput = textInputEditText2;
        this.passwordInput = textInputEditText3;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }
}
