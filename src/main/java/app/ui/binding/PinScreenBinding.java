/*
 * Wraps an included PIN-entry layout: the constructor maps three views, links the included binding
 * back to this one and invalidates. Each pass, invalidation and pending check also reaches the
 * included binding, and a change it reports with field id 0 marks bit 1 here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import com.samsung.android.app.find.R;

public final class PinScreenBinding extends PinLayoutBinding {
   public static final IncludedLayouts includedLayouts = new IncludedLayouts(3);
   public long dirtyFlags;


   static {
      // The view at slot 1 includes layout_e2ee_input_pin, and its binding lands in slot 2.
      includedLayouts.setIncludes(1, new String[]{"layout_e2ee_input_pin"}, new int[]{2}, new int[]{R.layout.layout_e2ee_input_pin});
   }

   public PinScreenBinding(View view) {
      this(view, ViewDataBinding.mapBindings(view, 3, includedLayouts, null));
   }

   private PinScreenBinding(View view, Object[] bindings) {
      super(null, view, (PinEntryBinding)bindings[2]);
      this.dirtyFlags = -1L;
      ViewDataBinding pinEntry = this.pinInput;
      if(pinEntry != null) {
         // Links the included binding back to this one as its containing binding.
         pinEntry.containingBinding = this;
      }

      ((ScrollView)bindings[0]).setTag(null);
      ((LinearLayout)bindings[1]).setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      // The bits are cleared without being read, since the only work is running the included
      // binding's pending bindings.
      synchronized(this) {
         this.dirtyFlags = 0L;
      }

      this.pinInput.executePendingBindings();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }
      }

      // Pending work in the included binding counts as pending here too.
      if(this.pinInput.hasPendingBindings()) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Also invalidates the included binding so both redraw on the next pass.
         this.dirtyFlags = 2L;
      }

      this.pinInput.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      if(localFieldId == 0) {
         PinEntryBinding pinEntry = (PinEntryBinding)object;
         // A field-0 change from the included binding marks bit 1 and returns true so a rebind
         // follows.
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 1L;
               return true;
            }
         }
      }

      return false;
   }
}
