/*
 * Binds the icon row layout, which has no bound variables. Its views are held by the
 * IconRowBinding parent, and its flag cycle only marks, schedules and clears a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.samsung.android.app.find.R;

import androidx.databinding.DataBindingComponent;

public final class IconRowBindingImpl extends IconRowBinding {

	/**
	 * Lookup table from layout ids to view storage slots: iconView goes to 1 and gridImage to 2.
	 */
	public static final SparseIntArray VIEW_IDS;
	public long mDirtyFlags;

	static {
		SparseIntArray sparseIntArray =  new SparseIntArray();
		VIEW_IDS = sparseIntArray;
		sparseIntArray.put(R.id.iconView, 1);
		sparseIntArray.put(R.id.gridImage, 2);
	}

	public IconRowBindingImpl(DataBindingComponent component, View rootView, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView) {
		super(component, rootView, appCompatImageView, constraintLayout, appCompatTextView);
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			this.mDirtyFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Setting bit 1 makes hasPendingBindings return true until the scheduled
			// executeBindings resets the flags to zero.
			this.mDirtyFlags = 1L;
		}
		scheduleRebind();
	}

	@Override
	public final boolean onFieldChange(int arg0, int arg1, Object arg2) {
		// No observables are registered, so no field change can dirty this binding.
		return false;
	}
}
