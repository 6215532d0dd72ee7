package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.allowdevice.DeviceFoundClickListener;
import binding.runtime.BindingComponent;
import binding.runtime.BindingInflater;

public abstract class TitleBaseBinding extends BindingInflater {
    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public DeviceFoundClickListener dataHolder;
    public final TextView messageView;
    public final ConstraintLayout rootLayout;

    public TitleBaseBinding(BindingComponent bindingComponent, View view, ConstraintLayout constraintLayout, TextView titleView) {
        // No observed fields.
        super(0, view, bindingComponent);

        rootLayout = constraintLayout;
        messageView = titleView;
    }
}
