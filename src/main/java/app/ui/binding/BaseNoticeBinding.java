/*
 * Abstract binding for a notice screen. It stores the divider, date and message text, toolbar, web
 * view and listing container supplied by a subclass, and a Notice for the subclass to bind.
 * Because it declares no observable fields, assigning notice does not by itself schedule a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.samsung.android.app.find.core.model.notice.Notice;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseNoticeBinding extends ViewDataBinding {

    /**
     * Fixed at 0 by the static block below.
     */
    public static final int DEFAULT_VALUE;

    public Notice notice;

    public final View divider;

    public final AppCompatTextView date;

    public final AppCompatTextView message;

    public final Toolbar toolbarC;

    public final WebView webview;

    public final ConstraintLayout listing;

    static {
        DEFAULT_VALUE = 0;
    }

    public BaseNoticeBinding(DataBindingComponent bindingComponent,
                             View view,
                             View divider,
                             AppCompatTextView date,
                             AppCompatTextView message,
                             Toolbar toolbarC,
                             WebView webview,
                             ConstraintLayout listing) {
        // Passes 0 observable local fields to the superclass.
        super(0, view, bindingComponent);
        this.divider = divider;
        this.date = date;
        this.message = message;
        this.toolbarC = toolbarC;
        this.webview = webview;
        this.listing = listing;
    }

}
