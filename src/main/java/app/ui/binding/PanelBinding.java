/*
 * Holds the four views of a panel layout as final fields: three ConstraintLayout panels and a
 * LinearLayout row. The base binding gets 0 observed fields, and the bind cycle is left to
 * subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class PanelBinding extends androidx.databinding.ViewDataBinding {
    public final ConstraintLayout firstPanel;

    public final ConstraintLayout secondPanel;

    public final ConstraintLayout thirdPanel;

    public final LinearLayout labelRow;

    /**
     * labelRow comes before thirdPanel in the parameter list, so callers must pass the views in
     * that order.
     */
    public PanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, ConstraintLayout firstPanel,
                        ConstraintLayout secondPanel, LinearLayout labelRow, ConstraintLayout thirdPanel) {
        super(0, view, bindingComponent);
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.labelRow = labelRow;
        this.thirdPanel = thirdPanel;
    }
}
