/*
 * Binds a click listener on the root layout of a title layout: executeBindings snapshots and
 * clears the dirty bits and installs the base class's dataHolder as the listener when bit 1 or 2
 * is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.allowdevice.DeviceFoundClickListener;
import androidx.databinding.DataBindingComponent;

public final class ClickableTextBinding extends TitleBaseBinding {
   // Maps view ids to their index in the mapped bindings array.
   public static final SparseIntArray viewIdIndex = new SparseIntArray();
   /**
    * Starts at 0 because the constructor does not invalidate; invalidateAll sets bit 2.
    */
   public long dirtyFlags;


   static {
      viewIdIndex.put(2131230884, 2);
      viewIdIndex.put(2131230883, 3);
   }

   public ClickableTextBinding(DataBindingComponent component, View view, ConstraintLayout layout, TextView textView) {
      super(component, view, layout, textView);
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Read from the base class at bind time, so the value current at that pass is installed.
      DeviceFoundClickListener listener = this.dataHolder;
      if((flags & 3L) != 0L) {
         this.rootLayout.setOnClickListener(listener);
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
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      return false;
   }
}
