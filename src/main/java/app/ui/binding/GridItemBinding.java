package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

public final class GridItemBinding extends BaseBinding
{
	public static final SparseIntArray viewIdMap;

	/**
	 * Nonzero means views need rebinding; bit 1 is set by l() and cleared by c().
	 */
	public long dirtyFlags;

	/**
	 * Maps view ids to slots in the array the base class fills while scanning the inflated tree;
	 * four views, slots 1 to 4.
	 */
	static
	{
		viewIdMap = new SparseIntArray();
		viewIdMap.put(2131231960, 1);
		viewIdMap.put(2131231961, 2);
		viewIdMap.put(2131231962, 3);
		viewIdMap.put(2131231963, 4);
	}

	public GridItemBinding(int localFieldCount, View view, Object bindingComponent)
	{
		super(localFieldCount, view, bindingComponent);
	}

	@Override
	public final void executeBindings()
	{
		synchronized (this)
		{
			// Nothing is bound, so executing only clears the pending state.
			dirtyFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings()
	{
		synchronized (this)
		{
			return dirtyFlags != 0L;
		}
	}

	@Override
	public final void invalidateAll()
	{
		synchronized (this)
		{
			// Forces a full rebind; q() then requests that it run.
			dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, int fieldId, Object object)
	{
		// No observable fields exist, so no change ever marks this binding dirty.
		return false;
	}
}
