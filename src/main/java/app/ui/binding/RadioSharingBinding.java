/*
 * Binds the share-time radio sheet. The constructor maps fifteen views, hands the labelled ones to
 * the RadioGroupBinding parent and schedules one full rebind. That rebind fills the first three
 * radio labels with plural minute strings and scales the text of the button, title, subtitle and
 * all four radio buttons. Nothing is observed, so after that pass the binding does more work only
 * if invalidateAll is called again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.samsung.android.app.find.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.DeviceViewUtils;
import androidx.databinding.ViewDataBinding;

public final class RadioSharingBinding extends RadioGroupBinding {

	/**
	 * Slots 8 to 14 are views with ids but no expressions; slots 0 to 7 hold the root and the
	 * views whose tags are cleared in the constructor.
	 */
	public static final SparseIntArray VIEW_IDS;
	public long mDirtyFlags;

	static {
		SparseIntArray sparseIntArray =  new SparseIntArray();
		VIEW_IDS = sparseIntArray;
		sparseIntArray.put(R.id.radioGroup, 8);
		sparseIntArray.put(R.id.helper, 9);
		sparseIntArray.put(R.id.bottomSpace, 10);
		sparseIntArray.put(R.id.shareTimeScrollView, 11);
		sparseIntArray.put(R.id.topSpace, 12);
		sparseIntArray.put(R.id.shareTime, 13);
		sparseIntArray.put(R.id.chooseTimeTitle, 14);
	}

	private RadioSharingBinding(View rootView, Object[] viewStorage) {
		super(null, rootView, (AppCompatButton) viewStorage[7], (AppCompatTextView) viewStorage[2], (View) viewStorage[13], (AppCompatRadioButton) viewStorage[5], (AppCompatRadioButton) viewStorage[4], (AppCompatRadioButton) viewStorage[3], (AppCompatRadioButton) viewStorage[6], (RadioGroup) viewStorage[8], (AppCompatTextView) viewStorage[1], (View) viewStorage[12]);
		// invalidateAll at the end of the constructor replaces this -1 at once.
		this.mDirtyFlags = -1L;
		final ConstraintLayout constraintLayout = (ConstraintLayout) viewStorage[10];
		final Guideline guideline = (Guideline) viewStorage[9];
		final View guideline2 = (View) viewStorage[14];
		final ScrollView scrollView = (ScrollView) viewStorage[11];
		this.mButton.setTag(null);
		this.mTitle.setTag(null);
		((ConstraintLayout) viewStorage[0]).setTag(null);
		this.mRadioFirst.setTag(null);
		this.mRadioSecond.setTag(null);
		this.mRadioThird.setTag(null);
		this.mRadioFourth.setTag(null);
		this.mSubtitle.setTag(null);
		setRootTag(rootView);
		invalidateAll();
	}

	public RadioSharingBinding(View rootView) {
		// There are no included layouts, so the includes table is null; 15 is the slot count, one
		// past the highest id slot, 14.
		this(rootView, ViewDataBinding.mapBindings(rootView, 15, null, VIEW_IDS));
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		// Only invalidateAll sets bit 1, so this whole block is one-time setup per invalidation.
		if ((dirtyFlags & 1) != 0) {
			DeviceViewUtils.setScaledTextSize(this.mButton, 1.3f);
			DeviceViewUtils.setScaledTextSize(this.mTitle, 1.3f);
			// getQuantityString's quantity picks the plural form, and the same number fills the
			// format; for example, 10 gives the ten-minute label. The fourth radio's text is not
			// set here, so it keeps the text from the layout.
			TextViewBindingAdapter.setText(this.mRadioFirst, this.mRadioFirst.getResources().getQuantityString(R.plurals.share_sheet_radioset_minutes, 10, 10));
			DeviceViewUtils.setScaledTextSize(this.mRadioFirst, 1.3f);
			TextViewBindingAdapter.setText(this.mRadioSecond, this.mRadioSecond.getResources().getQuantityString(R.plurals.share_sheet_radioset_minutes, 20, 20));
			DeviceViewUtils.setScaledTextSize(this.mRadioSecond, 1.3f);
			TextViewBindingAdapter.setText(this.mRadioThird, this.mRadioThird.getResources().getQuantityString(R.plurals.share_sheet_radioset_minutes, 30, 30));
			DeviceViewUtils.setScaledTextSize(this.mRadioThird, 1.3f);
			DeviceViewUtils.setScaledTextSize(this.mRadioFourth, 1.3f);
			DeviceViewUtils.setScaledTextSize(this.mSubtitle, 1.3f);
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
		// No observables are registered, so field changes never dirty this binding.
		return false;
	}
}
