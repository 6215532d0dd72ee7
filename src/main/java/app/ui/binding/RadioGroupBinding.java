/*
 * Abstract holder for a radio-choice section: title and subtitle text, a RadioGroup with four
 * radio buttons, a divider, a footer divider and an action button. It declares no binding
 * variables or dirty flags; the executeBindings logic and any selection handling belong to
 * subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RadioGroupBinding extends ViewDataBinding {
    public static final int sEmptyFlag = 0;
    public final AppCompatButton mButton;
    public final View mDivider;
    public final View mFooterDivider;
    public final RadioGroup mRadioGroup;
    public final AppCompatRadioButton mRadioFirst;
    public final AppCompatRadioButton mRadioSecond;
    public final AppCompatRadioButton mRadioThird;
    public final AppCompatRadioButton mRadioFourth;
    public final AppCompatTextView mSubtitle;
    public final AppCompatTextView mTitle;

    /**
     * The parameter order differs from the field order (the button and title come first, the group
     * and subtitle near the end), so a caller must match arguments by name, not by position.
     */
    public RadioGroupBinding(DataBindingComponent bindingComponent, View view, AppCompatButton button, AppCompatTextView title, View divider, AppCompatRadioButton radioFirst, AppCompatRadioButton radioSecond, AppCompatRadioButton radioThird, AppCompatRadioButton radioFourth, RadioGroup radioGroup, AppCompatTextView subtitle, View footerDivider) {
        super(sEmptyFlag, view, bindingComponent);
        this.mButton = button;
        this.mTitle = title;
        this.mDivider = divider;
        this.mRadioFirst = radioFirst;
        this.mRadioSecond = radioSecond;
        this.mRadioThird = radioThird;
        this.mRadioFourth = radioFourth;
        this.mRadioGroup = radioGroup;
        this.mSubtitle = subtitle;
        this.mFooterDivider = footerDivider;
    }
}
