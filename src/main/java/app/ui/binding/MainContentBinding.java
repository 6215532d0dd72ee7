/*
 * Abstract base that holds the views of the main content screen: a toolbar, a header layout with a
 * check box, title and subtitle, a TabLayout paired with a ViewPager2, and the divider-button and
 * floating bottom layouts. It declares no binding variables and no dirty flags. Subclasses such as
 * ExpandedMainBinding supply executeBindings and forward every view through this constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.oneui.dividerbuttonlayout.DividerButtonLayout;
import com.google.android.material.oneui.floatingactioncontainer.FloatingBottomLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class MainContentBinding extends ViewDataBinding {
    public static final int sEmptyFlag = 0;
    public final AppCompatCheckBox mCheckBox;
    public final ConstraintLayout mContentLayout;
    public final DividerButtonLayout mDividerLayout;
    public final ConstraintLayout mHeaderLayout;
    public final FloatingBottomLayout mFloatingLayout;
    public final ViewPager2 mPager;
    public final AppCompatTextView mSubtitle;
    public final TabLayout mTabs;
    public final AppCompatTextView mTitle;
    public final Toolbar mToolbar;

    /**
     * The parameter order differs from the field order (the check box and header come first, the
     * subtitle and toolbar last), and ExpandedMainBinding forwards its arguments in exactly this
     * order, so a reorder here must be matched there.
     */
    public MainContentBinding(DataBindingComponent bindingComponent, View view, AppCompatCheckBox checkBox, ConstraintLayout headerLayout, AppCompatTextView title, ConstraintLayout contentLayout, DividerButtonLayout dividerLayout, FloatingBottomLayout floatingLayout, ViewPager2 pager, TabLayout tabs, AppCompatTextView subtitle, Toolbar toolbar) {
        super(sEmptyFlag, view, bindingComponent);
        this.mCheckBox = checkBox;
        this.mHeaderLayout = headerLayout;
        this.mTitle = title;
        this.mContentLayout = contentLayout;
        this.mDividerLayout = dividerLayout;
        this.mFloatingLayout = floatingLayout;
        this.mPager = pager;
        this.mTabs = tabs;
        this.mSubtitle = subtitle;
        this.mToolbar = toolbar;
    }
}
