/*
 * Holds references to six PIN digit edit fields, numbered one to six and assigned once from the
 * constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.find.ui.widget.E2eePinEditText;

public abstract class PinEntryBinding extends ViewDataBinding {
    public final E2eePinEditText pinDigit1;
    public final E2eePinEditText pinDigit2;
    public final E2eePinEditText pinDigit3;
    public final E2eePinEditText pinDigit4;
    public final E2eePinEditText pinDigit5;
    public final E2eePinEditText pinDigit6;

    /**
     * Arguments map by position to pinDigit1 through pinDigit6, so passing them out of order puts
     * the fields in the wrong slots.
     */
    public PinEntryBinding(DataBindingComponent bindingComponent, View view, E2eePinEditText e2eePinEditText, E2eePinEditText e2eePinEditText2, E2eePinEditText e2eePinEditText3, E2eePinEditText e2eePinEditText4, E2eePinEditText e2eePinEditText5, E2eePinEditText e2eePinEditText6) {
        super(0, view, bindingComponent);
        this.pinDigit1 = e2eePinEditText;
        this.pinDigit2 = e2eePinEditText2;
        this.pinDigit3 = e2eePinEditText3;
        this.pinDigit4 = e2eePinEditText4;
        this.pinDigit5 = e2eePinEditText5;
        this.pinDigit6 = e2eePinEditText6;
    }
}
