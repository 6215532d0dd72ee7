/*
 * Declares an abstract binding that holds a root constraint layout and a message text view, plus a
 * mutable DeviceFoundClickListener that subclasses or callers may set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.allowdevice.DeviceFoundClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBaseBinding extends ViewDataBinding {
    /**
     * Not final and not set by the constructor, so it is null until assigned.
     */
    public DeviceFoundClickListener dataHolder;
    public final TextView messageView;
    public final ConstraintLayout rootLayout;

    public TitleBaseBinding(DataBindingComponent bindingComponent, View view, ConstraintLayout constraintLayout, TextView titleView) {
        super(0, view, bindingComponent);

        rootLayout = constraintLayout;
        // The titleView parameter is stored as messageView.
        messageView = titleView;
    }
}
