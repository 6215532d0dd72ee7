/*
 * Binds a list screen with a loading state: a list, a progress bar, a container, a scroll view and
 * an included empty-state binding. The constructor maps the view tree once, passes the slots to
 * the parent and ends with l(), which sets the full-invalidation bit. c switches the list and
 * progress bar visibility from the loading value and, on a full invalidation, adds spacing
 * decoration and rounded outlines. j, l and s also pass the pending check, the invalidation and
 * the lifecycle owner on to emptyState.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SeslProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.pool.StringUtil;
import app.ui.DeviceViewUtils;
import app.util3.ServerHelper;

public final class PinResetBinding extends ListLayoutBinding
{
	public static final C1.m_2 includedLayouts;

	/**
	 * Gives three more views slots 5, 6 and 7.
	 */
	public static final SparseIntArray viewIdMap;

	public long dirtyFlags;

	static
	{
		includedLayouts = new C1.m_2(8);
		includedLayouts.r(2, new String[]{ "layout_e2ee_reset_pin" }, new int[]{ 4 }, new int[]{ 2131427474 });
		viewIdMap = new SparseIntArray();
		viewIdMap.put(2131232033, 5);
		viewIdMap.put(2131231174, 6);
		viewIdMap.put(2131231831, 7);
	}

	public PinResetBinding(View view)
	{
		this(view, bindings(view));
	}

	// The views are mapped once and shared between the super call and the rest of the setup
	private PinResetBinding(View view, Object[] bindings)
	{
		// Slot 4 is the included binding, passed in as emptyState; slot 0, the root
		// ConstraintLayout, is not kept in a field.
		super(null, view, (RecyclerView) bindings[3], (SeslProgressBar) bindings[1], (LabelBinding) bindings[4], (LinearLayoutCompat) bindings[2], (NestedScrollView) bindings[5]);
		// l() at the end of the constructor replaces this all-bits value with 4.
		dirtyFlags = -1L;
		TextView textView = (TextView) bindings[6];
		ConstraintLayout constraintLayout = (ConstraintLayout) bindings[7];
		list.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		progressBar.setTag(null);
		f0.o_2 labelBinding = emptyState;
		// The include reference is set only when the included binding exists.
		if (labelBinding != null)
		{
			labelBinding.j = this;
		}
		container.setTag(null);
		t(view);
		l();
	}

	private static Object[] bindings(View view)
	{
		return f0.o_2.n(view, 8, includedLayouts, viewIdMap);
	}

	@Override
	public final void c()
	{
		long flags;
		synchronized (this)
		{
			flags = dirtyFlags;
			dirtyFlags = 0L;
		}
		Boolean loadingValue = loading;
		int progressBarVisibility = 0;
		long branchFlag;
		int listVisibility = 0;
		// Mask 6 is bits 2 and 4, and bit 4 is the one l() sets. If either bit is present, the
		// loading value is read and the visibilities are recomputed.
		if ((flags & 6L) != 0L)
		{
			boolean loadingFlag = f0.o_2.r(loadingValue);
			if ((flags & 6L) != 0L)
			{
				if (loadingFlag)
				{
					// Bits 8 to 64 record which branch was taken; they go into the local copy
					// only, never back into dirtyFlags.
					branchFlag = 16L;
				}
				else
				{
					branchFlag = 8L;
				}
				flags |= branchFlag;
			}
			// When the flag is true the list gets 0 (VISIBLE) and the progress bar 8 (GONE); when
			// it is false the list gets 8 and the progress bar keeps 0.
			if (loadingFlag)
			{
				listVisibility = 0;
			}
			else
			{
				listVisibility = 8;
			}
			if ((flags & 6L) != 0L)
			{
				if (!loadingFlag)
				{
					branchFlag = 64L;
				}
				else
				{
					branchFlag = 32L;
				}
				flags |= branchFlag;
			}
			if (loadingFlag)
			{
				progressBarVisibility = 8;
			}
		}
		if ((flags & 6L) != 0L)
		{
			list.setVisibility(listVisibility);
			progressBar.setVisibility(progressBarVisibility);
		}
		// Runs only on a full invalidation, bit 4, so this one-time setup is not repeated when
		// only the loading state changes.
		if ((flags & 4L) != 0L)
		{
			RecyclerView recyclerView = list;
			DeviceViewUtils.addSpacingDecoration(recyclerView, null, StringUtil.getColor(recyclerView, 2131099919), StringUtil.getColor(list, 2131099919), null);
			ServerHelper.setRoundedOutline(list, Boolean.TRUE, null, 0);
			ServerHelper.setRoundedOutline(container, Boolean.TRUE, null, 0);
		}
		emptyState.f();
	}

	/**
	 * Checks its own flags under the lock first, then returns the included binding's j() result.
	 */
	@Override
	public final boolean j()
	{
		synchronized (this)
		{
			if (dirtyFlags != 0L)
			{
				return true;
			}
		}
		if (emptyState.j())
		{
			return true;
		}
		return false;
	}

	/**
	 * Sets the full-invalidation bit 4, calls l() on the included binding and then calls q().
	 */
	@Override
	public final void l()
	{
		synchronized (this)
		{
			dirtyFlags = 4L;
		}
		emptyState.l();
		q();
	}

	/**
	 * Local field 0 is the included LabelBinding; fieldId 0 sets bit 1 and returns true, so (0, 0)
	 * gives true while (0, 3) and (1, 0) give false.
	 */
	@Override
	public final boolean o(int localFieldId, int fieldId, Object object)
	{
		if (localFieldId == 0)
		{
			LabelBinding labelBinding = (LabelBinding) object;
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

	/**
	 * Passes the same owner to the included binding after the parent has handled it, so both use
	 * one owner.
	 */
	@Override
	public final void s(androidx.lifecycle.A_2 lifecycleOwner)
	{
		super.s(lifecycleOwner);
		emptyState.s(lifecycleOwner);
	}
}
