/*
 * Holds the views of a form layout for data binding: a bottom navigation bar, three text input
 * fields, two text views, a scroll view and a toolbar. A subclass constructor hands each view in
 * once, and all of them stay final; nothing here binds data.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputEditText;

public abstract class BaseFormBinding extends ViewDataBinding {
    /**
     * Set to 0 in the static initializer below and never changed.
     */
    public static final int defaultTagId;
    public final BottomNavigationView bottomNav;
    public final TextInputEditText emailField;
    public final AppCompatTextView titleView;
    public final TextInputEditText passwordField;
    public final AppCompatTextView subtitleView;
    public final TextInputEditText confirmField;
    public final ScrollView scrollView;
    public final Toolbar toolbar;

    /**
     * Arguments map to fields by position: the first input field becomes emailField, the second
     * passwordField and the third confirmField; the first text view is titleView and the second
     * subtitleView.
     */
    public BaseFormBinding(DataBindingComponent bindingComponent, View view, BottomNavigationView bottomNavigationView, TextInputEditText textInputEditText, AppCompatTextView appCompatTextView, TextInputEditText textInputEditText2, AppCompatTextView appCompatTextView2, TextInputEditText textInputEditText3, ScrollView scrollView, Toolbar toolbar) {
        // The leading 0 is the same value the other frame and form bases here pass.
        super(0, view, bindingComponent);
        this.bottomNav = bottomNavigationView;
        this.emailField = textInputEditText;
        this.titleView = appCompatTextView;
        this.passwordField = textInputEditText2;
        this.subtitleView = appCompatTextView2;
        this.confirmField = textInputEditText3;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    static {
        defaultTagId = 0;
    }
}
