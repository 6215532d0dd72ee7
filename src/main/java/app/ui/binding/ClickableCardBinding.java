/*
 * Binds a clickable card row. The constructor maps the inflated tree into four slots, hands the
 * divider, layout and text view to SettingsListTextviewItemBinding and forces a first rebind.
 * setOnClickListener stores the listener and sets bit 1, invalidateAll sets bit 2, and
 * executeBindings attaches the stored listener to the root ConstraintLayout when either bit is set
 * (mask 3).
 */
package app.ui.binding;

import com.samsung.android.app.find.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SeslLinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public final class ClickableCardBinding extends SettingsListTextviewItemBinding {
	public long mDirtyFlags;
	public final ConstraintLayout mRootLayout;
	/**
	 * Maps two view ids to slots 2 and 3; slots 0 and 1, the layout and the root, are not in this
	 * table and are found by mapBindings through their binding tags.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	@Override
	public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
		return false;
	}

	static {
		sViewsWithIds.put(R.id.layout_adv_settings_top, 2);
		sViewsWithIds.put(R.id.button_button, 3);
	}

	public ClickableCardBinding(View view) {
		this(view, ViewDataBinding.mapBindings(view, 4, null, sViewsWithIds));
	}

	private ClickableCardBinding(View view, Object[] bindings) {
		// Slot 3 is passed as the divider view, slot 0 as the layout and slot 2 as the text view.
		super(null, view, (View) bindings[3], (SeslLinearLayoutCompat) bindings[0], (TextView) bindings[2]);
		// Sets every bit, but the invalidateAll call below replaces the value with 2 before any
		// rebind runs.
		this.mDirtyFlags = -1;
		this.mRootLayout = (ConstraintLayout) bindings[1];
		// Clears the tags that mapBindings used to find these views, now that they are held in
		// fields.
		this.mRootLayout.setTag(null);
		this.mLayout.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Bit 2 alone satisfies the 3 mask, so a full rebind reapplies the current listener.
			this.mDirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0) {
				return true;
			} else {
				return false;
			}
		}
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		View.OnClickListener onClick;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		onClick = this.mClickListener;
		if ((dirtyFlags & 3) != 0) {
			// The listener is passed through as stored, so a null listener set through
			// setOnClickListener is also forwarded to the root.
			this.mRootLayout.setOnClickListener(onClick);
		}
	}

	@Override
	public final void setOnClickListener(View.OnClickListener onClickListener) {
		this.mClickListener = onClickListener;
		synchronized (this) {
			this.mDirtyFlags |= 1;
		}
		notifyPropertyChanged(35);
		requestRebind();
	}
}
