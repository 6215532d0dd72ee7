/*
 * Runs the bind cycle for a layout with four mapped views and no variables or expressions.
 * invalidateAll sets flag 1 and requests a rebind, executeBindings clears the flag, and
 * hasPendingBindings reports whether it is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import com.samsung.android.app.find.R;

public final class GridItemBinding extends BaseBinding
{
	/**
	 * Gives the four part views slots 1 to 4; slot 0 has no entry.
	 */
	public static final SparseIntArray viewIdMap;

	public long dirtyFlags;

	static
	{
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.search_nearby_finder_button_land_layout_part_1, 1);
		viewIdMap.put(R.id.search_nearby_finder_button_land_layout_part_2, 2);
		viewIdMap.put(R.id.search_nearby_finder_button_land_layout_part_3, 3);
		viewIdMap.put(R.id.search_nearby_finder_button_land_layout_part_4, 4);
	}

	/**
	 * Forwards the local field count, root view and component to BaseBinding unchanged.
	 */
	public GridItemBinding(int localFieldCount, View view, Object bindingComponent)
	{
		super(localFieldCount, view, bindingComponent);
	}

	@Override
	public final void executeBindings()
	{
		synchronized (this)
		{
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
			dirtyFlags = 1L;
		}
		requestRebind();
	}

	/**
	 * Nothing is observed, so the method returns false for every field.
	 */
	@Override
	public final boolean onFieldChange(int localFieldId, int fieldId, Object object)
	{
		return false;
	}
}
