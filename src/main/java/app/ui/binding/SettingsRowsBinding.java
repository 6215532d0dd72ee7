/*
 * Holds a header text and seven row containers. A subclass passes the views to the constructor,
 * which stores each one in a public final field. No observed fields are reserved, since zero is
 * passed to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsRowsBinding extends ViewDataBinding {

    public final TextView mHeaderText;
    public final LinearLayout mRowOne;
    public final LinearLayout mRowTwo;
    public final LinearLayout mRowThree;
    public final LinearLayout mRowFour;
    public final LinearLayout mRowFive;
    public final LinearLayout mRowSix;
    public final LinearLayout mRowSeven;


    /**
     * The seven rows share one type, so only their parameter position decides which field each
     * lands in. Swapping two of them still compiles.
     */
    public SettingsRowsBinding(DataBindingComponent obj, View view,
                                  TextView headerText,
                                  LinearLayout rowOne,
                                  LinearLayout rowTwo,
                                  LinearLayout rowThree,
                                  LinearLayout rowFour,
                                  LinearLayout rowFive,
                                  LinearLayout rowSix,
                                  LinearLayout rowSeven) {
        super(0, view, obj);
        this.mHeaderText = headerText;
        this.mRowOne = rowOne;
        this.mRowTwo = rowTwo;
        this.mRowThree = rowThree;
        this.mRowFour = rowFour;
        this.mRowFive = rowFive;
        this.mRowSix = rowSix;
        this.mRowSeven = rowSeven;
    }

    public static final int sFlagBase = 0;
}
