package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for a detail card with no bound variables; it only exposes the mapped views.
 */
public final class DetailCardBinding extends SearchResultBinding
{
	public static final SparseIntArray viewIdMap;

	public long dirtyFlags;

	static
	{
		// Twenty-two ids mapped to slots 1 to 22; the slot numbers must match the array positions
		// the constructor reads.
		viewIdMap = new SparseIntArray();
		viewIdMap.put(2131231409, 1);
		viewIdMap.put(2131231411, 2);
		viewIdMap.put(2131231412, 3);
		viewIdMap.put(2131231410, 4);
		viewIdMap.put(2131231792, 5);
		viewIdMap.put(2131231794, 6);
		viewIdMap.put(2131231795, 7);
		viewIdMap.put(2131231793, 8);
		viewIdMap.put(2131231714, 9);
		viewIdMap.put(2131231717, 10);
		viewIdMap.put(2131231718, 11);
		viewIdMap.put(2131231715, 12);
		viewIdMap.put(2131231716, 13);
		viewIdMap.put(2131231706, 14);
		viewIdMap.put(2131231709, 15);
		viewIdMap.put(2131231710, 16);
		viewIdMap.put(2131231707, 17);
		viewIdMap.put(2131231708, 18);
		viewIdMap.put(2131231544, 19);
		viewIdMap.put(2131231546, 20);
		viewIdMap.put(2131231547, 21);
		viewIdMap.put(2131231545, 22);
	}

	public DetailCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, LinearLayout linearLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, AppCompatTextView appCompatTextView3, ConstraintLayout constraintLayout4, AppCompatTextView appCompatTextView4, ConstraintLayout constraintLayout5)
	{
		super(bindingComponent, view, constraintLayout, appCompatTextView, appCompatTextView2, linearLayout, constraintLayout2, constraintLayout3, appCompatTextView3, constraintLayout4, appCompatTextView4, constraintLayout5);
	}

	@Override
	public final void executeBindings()
	{
		synchronized (this)
		{
			// Nothing bound; the call only resets the pending state.
			dirtyFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings()
	{
		synchronized (this)
		{
			// True only between l() and the next execution.
			return dirtyFlags != 0L;
		}
	}

	@Override
	public final void invalidateAll()
	{
		synchronized (this)
		{
			// Full rebind is a single bit since there are no variables.
			dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, int fieldId, Object object)
	{
		// Without observed fields, no change reaches this binding.
		return false;
	}
}
