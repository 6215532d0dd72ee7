/*
 * Declares the view holder for a screen with two contained buttons, a scrolling content area, a
 * title, an icon, a toolbar and two row bindings. FindButtonsBindingImpl fills these fields from
 * the inflated view tree. Two of the fields are bindings for included layouts rather than views,
 * so each carries its own dirty state. FindButtonsBindingImpl invalidates and executes them
 * together with its own state.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.samsung.android.app.find.core.designsystem.widget.FindBodyContainedButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FindButtonsBinding extends ViewDataBinding {

    public final FindBodyContainedButton mPrimaryButton;
    /**
     * A nested binding, not a view, as is mFooterItem below. Each is rebound through the parent
     * binding.
     */
    public final TwoTextBaseBinding mSecondaryItem;
    public final ScrollView mContentScroll;
    public final FindBodyContainedButton mSecondaryButton;
    public final AppCompatTextView mTitleText;
    public final AppCompatImageView mIconView;
    public final Toolbar mToolbar;
    public final TwoTextBaseBinding mFooterItem;


    public FindButtonsBinding(DataBindingComponent obj, View view,
                                 FindBodyContainedButton primaryButton,
                                 TwoTextBaseBinding secondaryItem,
                                 ScrollView contentScroll,
                                 FindBodyContainedButton secondaryButton,
                                 AppCompatTextView titleText,
                                 AppCompatImageView iconView,
                                 Toolbar toolbar,
                                 TwoTextBaseBinding footerItem) {
        // The 2 reserves local field ids 0 and 1, which FindButtonsBindingImpl.onFieldChange
        // handles. Any other local id is declined there.
        super(2, view, obj);
        this.mPrimaryButton = primaryButton;
        this.mSecondaryItem = secondaryItem;
        this.mContentScroll = contentScroll;
        this.mSecondaryButton = secondaryButton;
        this.mTitleText = titleText;
        this.mIconView = iconView;
        this.mToolbar = toolbar;
        this.mFooterItem = footerItem;
    }

    public static final int sFlagBase = 0;
}
