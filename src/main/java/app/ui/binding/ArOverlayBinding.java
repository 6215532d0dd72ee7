/*
 * Binds the AR overlay layout, whose scene view and overlay container are held by the
 * ArSceneBinding parent. It has no bound variables, so its dirty-flag cycle only records that a
 * rebind was requested, schedules it, and clears it again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.ar.sceneform.ArSceneView;
import com.samsung.android.app.find.R;

import androidx.databinding.DataBindingComponent;

public final class ArOverlayBinding extends ArSceneBinding {

	/**
	 * Lookup table from layout ids to view storage slots; find_ar_view goes to slot 1.
	 */
	public static final SparseIntArray VIEW_IDS;
	public long mDirtyFlags;

	static {
		SparseIntArray sparseIntArray =  new SparseIntArray();
		VIEW_IDS = sparseIntArray;
		sparseIntArray.put(R.id.find_ar_view, 1);
	}

	public ArOverlayBinding(DataBindingComponent component, View rootView, ArSceneView arSceneView, ConstraintLayout constraintLayout) {
		super(component, rootView, arSceneView, constraintLayout);
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			// No view depends on bound data, so executing only clears the pending flag, and
			// hasPendingBindings then reports false.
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
			this.mDirtyFlags = 1L;
		}
		scheduleRebind();
	}

	@Override
	public final boolean onFieldChange(int arg0, int arg1, Object arg2) {
		return false;
	}
}
