/*
 * Holds view references for a layout of three check boxes, one plain text view and two link text
 * views. Subclasses provide the views and the binding logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatTextView;

import com.samsung.android.app.find.ui.widget.LinkTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseLinkBinding extends ViewDataBinding {
    public static final int zeroValue = 0;
    public final CheckBox firstCheckBox;
    public final LinkTextView firstLinkText;
    public final AppCompatTextView firstText;
    public final CheckBox secondCheckBox;
    public final LinkTextView secondLinkText;

    public final CheckBox thirdCheckBox;

    /**
     * The arguments are interleaved: the check boxes come first, third and fifth among the views,
     * firstText comes second, and the link views come fourth and sixth. A subclass must pass them
     * in that order.
     */
    public BaseLinkBinding(DataBindingComponent bindingComponent, View view, CheckBox checkBox, AppCompatTextView appCompatTextView, CheckBox checkBox2, LinkTextView linkTextView, CheckBox checkBox3, LinkTextView linkTextView2) {
        super(0, view, bindingComponent);
        this.firstCheckBox = checkBox;
        this.firstText = appCompatTextView;
        this.secondCheckBox = checkBox2;
        this.firstLinkText = linkTextView;
        this.thirdCheckBox = checkBox3;
        this.secondLinkText = linkTextView2;
    }
}
