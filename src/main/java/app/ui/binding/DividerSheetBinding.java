/*
 * Declares the views and nested bindings of a sheet layout: an app bar, a coordinator, header and
 * body containers, a divider button bar, a floating bottom bar and two included toolbar bindings.
 * The constructor stores each reference once in a final field, and DividerSheetBindingImpl
 * supplies the bind cycle.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.oneui.dividerbuttonlayout.DividerButtonLayout;
import com.google.android.material.oneui.floatingactioncontainer.FloatingBottomLayout;

public abstract class DividerSheetBinding extends androidx.databinding.ViewDataBinding
{
	/**
	 * Set to 0 in the static block below.
	 */
	public static final int DEFAULT_VALUE;

	public final AppBarLayout appBar;

	public final FloatingBottomLayout bottomBar;

	/**
	 * Binding of an included layout; the subclass forwards bind passes, pending checks and
	 * invalidations to it.
	 */
	public final CollapsingToolbarBinding floatingContent;

	public final DividerButtonLayout buttonBar;

	public final CoordinatorLayout coordinator;

	public final ConstraintLayout header;

	public final ConstraintLayout body;

	/**
	 * Second included binding; it is handled the same way as floatingContent.
	 */
	public final FloatingToolbarBinding toolbarSection;

	static
	{
		DEFAULT_VALUE = 0;
	}

	public DividerSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, AppBarLayout appBarLayout,
	                           CoordinatorLayout coordinatorLayout, CollapsingToolbarBinding collapsingToolbarBinding,
	                           ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2,
	                           DividerButtonLayout dividerButtonLayout, FloatingBottomLayout floatingBottomLayout,
	                           FloatingToolbarBinding toolbarBinding)
	{
		// 2 is the number of locally observed fields, matching the local ids 0 and 1 that
		// onFieldChange in the subclass handles.
		super(2, view, bindingComponent);
		this.appBar = appBarLayout;
		this.coordinator = coordinatorLayout;
		this.floatingContent = collapsingToolbarBinding;
		this.header = constraintLayout;
		this.body = constraintLayout2;
		this.buttonBar = dividerButtonLayout;
		this.bottomBar = floatingBottomLayout;
		this.toolbarSection = toolbarBinding;
	}
}
