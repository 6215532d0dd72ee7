/*
 * Holds a header text, a root layout, three radio options in a radio group and a link text view.
 * It also offers a static inflate that builds the binding from its layout resource with no binding
 * component. The zero passed to ViewDataBinding reserves no observed fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.samsung.android.app.find.ui.widget.LinkTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.find.R;

public abstract class RadioFormBinding extends ViewDataBinding {

    public final AppCompatTextView mHeaderText;
    public final ConstraintLayout mRootLayout;
    public final AppCompatRadioButton mOptionOne;
    public final AppCompatRadioButton mOptionTwo;
    public final AppCompatRadioButton mOptionThree;
    public final RadioGroup mOptionGroup;
    public final LinkTextView mLinkText;


    /**
     * The three radio buttons share one type, so only their parameter position decides which
     * option each field refers to.
     */
    public RadioFormBinding(DataBindingComponent obj, View view,
                               AppCompatTextView headerText,
                               ConstraintLayout rootLayout,
                               AppCompatRadioButton optionOne,
                               AppCompatRadioButton optionTwo,
                               AppCompatRadioButton optionThree,
                               RadioGroup optionGroup,
                               LinkTextView linkText) {
        super(0, view, obj);
        this.mHeaderText = headerText;
        this.mRootLayout = rootLayout;
        this.mOptionOne = optionOne;
        this.mOptionTwo = optionTwo;
        this.mOptionThree = optionThree;
        this.mOptionGroup = optionGroup;
        this.mLinkText = linkText;
    }

    public static final int sFlagBase = 0;

    /** Inflates layout/fragment_share_location (the share dialog's duration options) as a root of its own. */
    public static RadioFormBinding inflate(LayoutInflater layoutInflater) {
        // The cast throws ClassCastException if the data binding mapper returns a different
        // binding class for this layout.
        return (RadioFormBinding) ViewDataBinding.inflateLayout(layoutInflater, R.layout.fragment_share_location, null, false, null);
    }
}
