/*
 * Holds the views of a bottom-navigation screen bound to a MileBexViewerViewModel, for a concrete
 * binding subclass to fill in and update. The subclass locates the views and passes them to the
 * constructor, which keeps them in final fields. The subclass then reads viewModel whenever it
 * rebinds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SeslProgressBar;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.milebex.viewer.MileBexViewerViewModel;

public abstract class BottomNavBaseBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final BottomNavigationView bottomNav;
    public final EditText input;
    public final LinearLayout container;
    public final EditText nameInput;
    public final EditText valueInput;
    public final SeslProgressBar progressBar;
    public final Toolbar toolbar;
    public final TextView label;
    /**
     * This class never sets it. BottomNavigationBinding reads it in executeBindings and treats
     * null as not loading.
     */
    public MileBexViewerViewModel viewModel;

    /**
     * The parameters follow a different order from the fields, with label right after input. A
     * subclass must match this parameter order, not the field order.
     */
    public BottomNavBaseBinding(DataBindingComponent bindingComponent, View view, BottomNavigationView bottomNav, EditText input, TextView label, LinearLayout container, EditText nameInput, EditText valueInput, SeslProgressBar progressBar, Toolbar toolbar) {
        // The leading 1 reserves one observed-field slot, and BottomNavigationBinding registers
        // its loading flow in slot 0.
        super(1, view, bindingComponent);
        this.bottomNav = bottomNav;
        this.input = input;
        this.label = label;
        this.container = container;
        this.nameInput = nameInput;
        this.valueInput = valueInput;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }
}
