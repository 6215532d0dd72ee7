/*
 * Abstract base for a settings text row that holds a divider, a layout and a text view, plus a
 * click listener that subclasses apply to their views. setOnClickListener is abstract, so each
 * subclass decides which dirty bit to set and where the listener ends up, as ClickableCardBinding
 * does with its root layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SeslLinearLayoutCompat;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsListTextviewItemBinding extends ViewDataBinding {
    public final View mDivider;
    /**
     * Not final: it is written through setOnClickListener and read during executeBindings.
     */
    public View.OnClickListener mClickListener;
    public final SeslLinearLayoutCompat mLayout;
    public final TextView mTextView;

    public SettingsListTextviewItemBinding(DataBindingComponent bindingComponent, View view, View divider, SeslLinearLayoutCompat layout, TextView textView) {
        super(0, view, bindingComponent);
        this.mDivider = divider;
        this.mLayout = layout;
        this.mTextView = textView;
    }

    public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
