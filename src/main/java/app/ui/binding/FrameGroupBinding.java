/*
 * Holds references to four frame layouts and the constraint layout that contains them, each
 * assigned once from the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FrameGroupBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    public final FrameLayout frameA;
    public final FrameLayout frameB;
    public final FrameLayout frameC;
    public final FrameLayout frameD;
    public final ConstraintLayout layoutContainer;

    /**
     * The constraint layout is the third argument, between frameB and frameC, so callers that pass
     * views by position must follow this order rather than the field order.
     */
    public FrameGroupBinding(DataBindingComponent bindingComponent, View view, FrameLayout frameLayout, FrameLayout frameLayout2, ConstraintLayout constraintLayout, FrameLayout frameLayout3, FrameLayout frameLayout4) {
        super(0, view, bindingComponent);
        this.frameA = frameLayout;
        this.frameB = frameLayout2;
        this.layoutContainer = constraintLayout;
        this.frameC = frameLayout3;
        this.frameD = frameLayout4;
    }
}
