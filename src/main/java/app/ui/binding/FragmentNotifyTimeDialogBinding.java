/*
 * Keeps a dialog's root layout, its four radio buttons and the RadioGroup that holds them in
 * public final fields. RadioOptionsBindingImpl extends it and sets the buttons' labels and text
 * size during its binding pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentNotifyTimeDialogBinding extends ViewDataBinding {
    public static final int LAYOUT_ID = 0;
    public final ConstraintLayout rootLayout;
    public final AppCompatRadioButton radioOne;
    public final AppCompatRadioButton radioTwo;
    public final AppCompatRadioButton radioThree;
    public final AppCompatRadioButton radioFour;
    public final RadioGroup radioGroup;

    public FragmentNotifyTimeDialogBinding(DataBindingComponent component, View root, ConstraintLayout rootLayout, AppCompatRadioButton radioOne, AppCompatRadioButton radioTwo, AppCompatRadioButton radioThree, AppCompatRadioButton radioFour, RadioGroup radioGroup) {
        // No observable slots are reserved, so a subclass has no field changes to react to.
        super(0, root, component);
        this.rootLayout = rootLayout;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.radioThree = radioThree;
        this.radioFour = radioFour;
        this.radioGroup = radioGroup;
    }
}
