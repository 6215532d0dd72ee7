/*
 * Binds a panel with a link text, two buttons and two progress bars: the constructor maps nine
 * views, passes five of them to LinkProgressBinding, clears the tags on the tagged ones and
 * invalidates. Its only binding work is scaling the text of the link and both buttons by 1.3, done
 * whenever bit 1 is pending, which happens after construction and after each invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SeslProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.samsung.android.app.find.ui.widget.LinkTextView;

import app.ui.DeviceViewUtils;
import androidx.databinding.ViewDataBinding;
import com.samsung.android.app.find.R;

public final class ProgressPanelBinding extends LinkProgressBinding {
   // Maps view ids to their index in the mapped bindings array.
   public static final SparseIntArray viewIdIndex = new SparseIntArray();
   /**
    * Starts at -1 so every bit is pending until the constructor's invalidateAll sets it to 1.
    */
   public long dirtyFlags = -1L;


   static {
      // Slots 4 to 8 are found by view id; slots 0 to 3 come from tagged views.
      viewIdIndex.put(R.id.dialog_scroll_view, 4);
      viewIdIndex.put(R.id.dialog_button_layout, 5);
      viewIdIndex.put(2131231610, 6);
      viewIdIndex.put(R.id.divider, 7);
      viewIdIndex.put(2131231790, 8);
   }

   public ProgressPanelBinding(View view) {
      this(view, ViewDataBinding.mapBindings(view, 9, null, viewIdIndex));
   }

   private ProgressPanelBinding(View view, Object[] bindings) {
      // The two progress bars come from id-mapped slots 6 and 8, so unlike the tagged views below
      // they need no tag clearing.
      super(null, view, (LinkTextView)bindings[1], (AppCompatButton)bindings[2], (SeslProgressBar)bindings[6], (AppCompatButton)bindings[3], (SeslProgressBar)bindings[8]);
      ((ConstraintLayout)bindings[0]).setTag(null);
      this.linkView.setTag(null);
      this.primaryButton.setTag(null);
      this.secondaryButton.setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Scaling depends on no bound input, so it runs only on the bit that invalidateAll sets.
      if ((flags & 1L) != 0L) {
         DeviceViewUtils.setScaledTextSize(this.linkView, 1.3F);
         DeviceViewUtils.setScaledTextSize(this.primaryButton, 1.3F);
         DeviceViewUtils.setScaledTextSize(this.secondaryButton, 1.3F);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Sets bit 1, the only bit executeBindings reads.
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      return false;
   }
}
