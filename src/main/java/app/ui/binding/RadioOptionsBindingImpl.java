/*
 * Labels three radio buttons of the time dialog from one plurals resource formatted for 10, 20 and
 * 30, and applies setScaledTextSize with 1.3F to all four buttons. This work runs in
 * executeBindings when bit 1 is set, and only invalidateAll sets it. The constructor does not call
 * invalidateAll, so the labels stay as inflated until a caller invalidates the binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.DeviceViewUtils;
import androidx.databinding.DataBindingComponent;
import com.samsung.android.app.find.R;

public final class RadioOptionsBindingImpl extends FragmentNotifyTimeDialogBinding {

   public static final SparseIntArray sViewsWithIds;
   /**
    * Starts at 0, so hasPendingBindings reports false until invalidateAll runs.
    */
   public long mDirtyFlags;

   static {
      SparseIntArray viewsWithIds = new SparseIntArray();
      sViewsWithIds = viewsWithIds;
      viewsWithIds.put(R.id.dialog_scroll_view, 5);
      sViewsWithIds.put(R.id.share_option_group, 6);
   }

   public RadioOptionsBindingImpl(
      DataBindingComponent component,
      View root,
      ConstraintLayout rootLayout,
      AppCompatRadioButton radioOne,
      AppCompatRadioButton radioTwo,
      AppCompatRadioButton radioThree,
      AppCompatRadioButton radioFour,
      RadioGroup radioGroup
   ) {
      super(component, root, rootLayout, radioOne, radioTwo, radioThree, radioFour, radioGroup);
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      if ((dirtyFlags & 1L) != 0L) {
         AppCompatRadioButton button = this.radioOne;
         // The quantity argument chooses the plural form and the same number fills the format, for
         // example 10 for both on radioOne.
         TextViewBindingAdapter.setText(button, button.getResources().getQuantityString(2131755020, 10, new Object[]{Integer.valueOf(10)}));
         DeviceViewUtils.setScaledTextSize(this.radioOne, 1.3F);
         button = this.radioTwo;
         TextViewBindingAdapter.setText(button, button.getResources().getQuantityString(2131755020, 20, new Object[]{Integer.valueOf(20)}));
         DeviceViewUtils.setScaledTextSize(this.radioTwo, 1.3F);
         button = this.radioThree;
         TextViewBindingAdapter.setText(button, button.getResources().getQuantityString(2131755020, 30, new Object[]{Integer.valueOf(30)}));
         DeviceViewUtils.setScaledTextSize(this.radioThree, 1.3F);
         // radioFour gets only the text scaling and keeps whatever text the layout gives it.
         DeviceViewUtils.setScaledTextSize(this.radioFour, 1.3F);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         boolean pending;
         if (this.mDirtyFlags != 0L) {
            pending = true;
         } else {
            pending = false;
         }

         return pending;
      }
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      // Nothing is observed, so field changes never mark this binding dirty.
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 1L;
      }

      this.scheduleRebind();
   }
}
