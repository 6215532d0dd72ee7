/*
 * Binds a card layout with no data variables, whose views all arrive through the parent
 * constructor, so its bind cycle only records whether a pass is pending. invalidateAll sets flag 1
 * and requests a rebind, executeBindings clears the flag without touching any view, and
 * hasPendingBindings reports whether the flag is still set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.samsung.android.app.find.R;

public final class DetailCardBinding extends SearchResultBinding
{
	/**
	 * Gives view ids slots 1 through 22 for index-based lookup; slot 0 has no entry.
	 */
	public static final SparseIntArray viewIdMap;

	/**
	 * Only bit 1 is used: invalidateAll sets it and executeBindings clears it.
	 */
	public long dirtyFlags;

	static
	{
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.layout_lock_mode_guide_part_1, 1);
		viewIdMap.put(R.id.layout_lock_mode_guide_part_2, 2);
		viewIdMap.put(R.id.layout_lock_mode_guide_part_3, 3);
		viewIdMap.put(R.id.layout_lock_mode_guide_part_4, 4);
		viewIdMap.put(R.id.layout_lock_mode_guide_part_5, 5);
		viewIdMap.put(R.id.layout_lock_mode_guide_part_6, 6);
		viewIdMap.put(R.id.location_history_container, 7);
		viewIdMap.put(R.id.layout_lock_mode_guide_part_8, 8);
		viewIdMap.put(R.id.layout_lock_mode_guide_part_9, 9);
		viewIdMap.put(R.id.layout_lock_mode_guide_part_10, 10);
		viewIdMap.put(R.id.layout_lock_mode_guide_part_11, 11);
		viewIdMap.put(R.id.layout_lock_mode_guide_part_12, 12);
		viewIdMap.put(R.id.layout_lock_mode_guide_part_13, 13);
		viewIdMap.put(R.id.layout_lock_mode_guide_part_14, 14);
		viewIdMap.put(R.id.layout_lock_mode_guide_part_15, 15);
		viewIdMap.put(R.id.layout_lock_mode_guide_part_16, 16);
		viewIdMap.put(R.id.layout_lock_mode_guide_part_17, 17);
		viewIdMap.put(R.id.layout_lock_mode_guide_part_18, 18);
		viewIdMap.put(R.id.layout_lock_mode_guide_part_19, 19);
		viewIdMap.put(R.id.layout_lock_mode_guide_part_20, 20);
		viewIdMap.put(R.id.layout_lock_mode_guide_part_21, 21);
		viewIdMap.put(R.id.layout_lock_mode_guide_part_22, 22);
	}

	/**
	 * Passes the ten views to SearchResultBinding in the same order, so callers must supply them
	 * in the order that constructor stores them.
	 */
	public DetailCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, LinearLayout linearLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, AppCompatTextView appCompatTextView3, ConstraintLayout constraintLayout4, AppCompatTextView appCompatTextView4, ConstraintLayout constraintLayout5)
	{
		super(bindingComponent, view, constraintLayout, appCompatTextView, appCompatTextView2, linearLayout, constraintLayout2, constraintLayout3, appCompatTextView3, constraintLayout4, appCompatTextView4, constraintLayout5);
	}

	/**
	 * There are no expressions to evaluate, so a bind pass only clears the pending flag under the
	 * lock.
	 */
	@Override
	public final void executeBindings()
	{
		synchronized (this)
		{
			dirtyFlags = 0L;
		}
	}

	/**
	 * Reads under the same lock the writers use, so a concurrent invalidateAll is seen.
	 */
	@Override
	public final boolean hasPendingBindings()
	{
		synchronized (this)
		{
			return dirtyFlags != 0L;
		}
	}

	/**
	 * Assigns rather than ORs the flag because 1 is the only bit.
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
	 * No observable variables exist, so no field change ever requests a rebind.
	 */
	@Override
	public final boolean onFieldChange(int localFieldId, int fieldId, Object object)
	{
		return false;
	}
}
