/*
 * Runs the same flag-only bind cycle for a second layout with the same four part ids.
 * invalidateAll sets flag 1 and asks for a rebind, executeBindings clears the flag without
 * changing any view, and hasPendingBindings reports whether it is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import com.samsung.android.app.find.R;

public final class GridItemSecondaryBinding extends BaseBinding
{
	/**
	 * Slots 1 to 4 go to the part views; index 0 is left unmapped.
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
	 * Hands its three arguments to BaseBinding as they are.
	 */
	public GridItemSecondaryBinding(int localFieldCount, View view, Object bindingComponent)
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
	 * No fields are observed, so every change notification is ignored.
	 */
	@Override
	public final boolean onFieldChange(int localFieldId, int fieldId, Object object)
	{
		return false;
	}
}
