/*
 * Runs the bind cycle for an icon item layout with no variables. The icon and its container arrive
 * through the constructor, and the flag word only records whether a pass is pending: invalidateAll
 * sets it to 1 and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.samsung.android.app.find.R;

public final class IconItemBinding extends ImageLayoutBinding
{
	public static final SparseIntArray viewIdMap;

	public long dirtyFlags;

	static
	{
		// Slot 1 is the part view and slot 2 the icon; slot 0 has no entry.
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.item_device_share_add_part_1, 1);
		viewIdMap.put(R.id.icon, 2);
	}

	public IconItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout)
	{
		super(bindingComponent, view, appCompatImageView, constraintLayout);
	}

	/**
	 * There are no expressions, so a pass only clears the flag.
	 */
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

	/**
	 * Assigns 1 outright because it is the only bit, then schedules a pass.
	 */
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
	 * No observed variables exist, so the method always returns false.
	 */
	@Override
	public final boolean onFieldChange(int localFieldId, int fieldId, Object object)
	{
		return false;
	}
}
