package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SeslLinearLayoutCompat;

import binding.runtime.BindingComponent;
import binding.runtime.BindingInflater;

/**
 * Base for a clickable row. Subclasses store the listener and apply it during a rebind.
 */
public abstract class ClickableRowBinding2 extends BindingInflater {
    public final View mDivider;
    public View.OnClickListener mClickListener;
    public final SeslLinearLayoutCompat mLayout;
    public final TextView mTextView;

    public ClickableRowBinding2(BindingComponent bindingComponent, View view, View divider, SeslLinearLayoutCompat layout, TextView textView) {
        super(0, view, bindingComponent);
        this.mDivider = divider;
        this.mLayout = layout;
        this.mTextView = textView;
    }

    /**
     * Implementations should mark the binding dirty so the new listener is applied on the next
     * pass.
     */
    public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
