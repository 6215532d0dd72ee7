/*
 * Abstract binding for the main sheet content layout. It keeps final references to the navigation
 * bar, pager, progress bar, title and icon views, plus two mutable variables that concrete
 * bindings receive through the abstract setters. The base itself does no binding work.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SeslProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.samsung.android.app.find.core.model.type.ListType;
import com.samsung.android.app.find.ui.main.SheetContentFragment;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SheetContentFragmentBinding extends ViewDataBinding {
	public static final int NO_ID;

	static {
		NO_ID = 0;
	}

	public final BottomNavigationView bottomNav;
	public final AppCompatImageView reloadButton;
	public final View redDot;
	public final AppCompatImageView addIcon;
	public final AppCompatImageView moreIcon;
	/**
	 * Non-final, unlike the view references, so it can change after construction.
	 */
	public ListType listType;
	public final ViewPager2 pager;
	public final SeslProgressBar progressBar;
	public final ConstraintLayout rootLayout;
	/**
	 * Holds the sheet fragment variable, also non-final so it can be replaced after construction.
	 */
	public SheetContentFragment sheetFragment;
	public final AppCompatTextView titleView;

	/**
	 * Argument names differ from the fields they fill: dragHandle becomes addIcon, floatingButton
	 * becomes moreIcon, divider becomes redDot and closeButton becomes reloadButton. Callers must
	 * therefore follow this parameter order, not the field names.
	 */
	public SheetContentFragmentBinding(DataBindingComponent component, View rootView, AppCompatImageView dragHandle, BottomNavigationView bottomNav, AppCompatImageView floatingButton, ViewPager2 pager, ConstraintLayout rootLayout, View divider, AppCompatImageView closeButton, SeslProgressBar progressBar, AppCompatTextView titleView) {
		super(NO_ID, rootView, component);
		this.addIcon = dragHandle;
		this.bottomNav = bottomNav;
		this.moreIcon = floatingButton;
		this.pager = pager;
		this.rootLayout = rootLayout;
		this.redDot = divider;
		this.reloadButton = closeButton;
		this.progressBar = progressBar;
		this.titleView = titleView;
	}

	/** Sets the list type the add icon's description follows, and rebinds. */
	public abstract void setListType(ListType listType);

	/** Sets the fragment the more and reload buttons call back, and rebinds. */
	public abstract void setSheetFragment(SheetContentFragment sheetFragment);
}
