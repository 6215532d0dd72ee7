/*
 * Runs the bind cycle for the sheet layout, which has no expressions of its own and two included
 * child bindings. Bind passes, pending checks and full invalidations are forwarded to
 * floatingContent and toolbarSection, so refreshing the parent also refreshes both toolbars.
 * onFieldChange turns a change reported by either child into a dirty bit on this binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.oneui.dividerbuttonlayout.DividerButtonLayout;
import com.google.android.material.oneui.floatingactioncontainer.FloatingBottomLayout;
import com.samsung.android.app.find.R;

public final class DividerSheetBindingImpl extends DividerSheetBinding
{
	/**
	 * 8 is the slot count, indices 0 to 7. The include inside slot 1 fills index 4 and the include
	 * inside slot 2 fills index 3.
	 */
	public static final IncludedLayouts includedLayouts;

	/**
	 * Plain views take slots 5 to 7, after the two include slots.
	 */
	public static final SparseIntArray viewIdMap;

	public long dirtyFlags;

	static
	{
		includedLayouts = new IncludedLayouts(8);
		includedLayouts.setIncludes(1, new String[]{ "layout_floating_toolbar" }, new int[]{ 4 }, new int[]{ R.layout.layout_floating_toolbar });
		includedLayouts.setIncludes(2, new String[]{ "layout_collapsing_dummy_toolbar" }, new int[]{ 3 }, new int[]{ R.layout.layout_collapsing_dummy_toolbar });
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.content_container, 5);
		viewIdMap.put(R.id.floating_bottom_container, 6);
		viewIdMap.put(R.id.divider_button_layout, 7);
	}

	public DividerSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout, CollapsingToolbarBinding collapsingToolbarBinding, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, DividerButtonLayout dividerButtonLayout, FloatingBottomLayout floatingBottomLayout, FloatingToolbarBinding toolbarBinding)
	{
		super(bindingComponent, view, appBarLayout, coordinatorLayout, collapsingToolbarBinding, constraintLayout, constraintLayout2, dividerButtonLayout, floatingBottomLayout, toolbarBinding);
	}

	@Override
	public final void executeBindings()
	{
		// Clears its own flags first and then runs each child's pending bindings; with no
		// expressions of its own, the flag value is not needed.
		synchronized (this)
		{
			dirtyFlags = 0L;
		}
		executeBindingsOn(floatingContent);
		executeBindingsOn(toolbarSection);
	}

	@Override
	public final boolean hasPendingBindings()
	{
		synchronized (this)
		{
			if (dirtyFlags != 0L)
			{
				return true;
			}
		}
		// Reports pending if this binding or either child has work, so the parent is not skipped
		// while a child still needs to bind.
		if (floatingContent.hasPendingBindings())
		{
			return true;
		}
		if (toolbarSection.hasPendingBindings())
		{
			return true;
		}
		return false;
	}

	@Override
	public final void invalidateAll()
	{
		synchronized (this)
		{
			// 4 sits above the child-change bits 1 and 2, so a full invalidation stays distinct
			// from a child change.
			dirtyFlags = 4L;
		}
		// Both children are invalidated too, so their views rebind on the next pass.
		floatingContent.invalidateAll();
		toolbarSection.invalidateAll();
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, int fieldId, Object object)
	{
		// Local id 0 is the FloatingToolbarBinding and local id 1 the CollapsingToolbarBinding,
		// and only fieldId 0 sets a bit: (1, 0) sets bit 2 and returns true, while (1, 5) returns
		// false.
		if (localFieldId != 0)
		{
			if (localFieldId == 1)
			{
				CollapsingToolbarBinding collapsingToolbarBinding = (CollapsingToolbarBinding) object;
				if (fieldId == 0)
				{
					synchronized (this)
					{
						dirtyFlags |= 2L;
					}
					return true;
				}
			}
		}
		else
		{
			FloatingToolbarBinding toolbarBinding = (FloatingToolbarBinding) object;
			if (fieldId == 0)
			{
				synchronized (this)
				{
					dirtyFlags |= 1L;
				}
				return true;
			}
		}
		return false;
	}
}
