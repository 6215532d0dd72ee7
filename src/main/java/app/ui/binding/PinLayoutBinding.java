/*
 * Holds the nested PIN-entry binding for a layout binding subclass, which sets it once through the
 * constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PinLayoutBinding extends ViewDataBinding {
   public static final int variantIndex = 0;
   public final PinEntryBinding pinInput;


   public PinLayoutBinding(DataBindingComponent component, View view, PinEntryBinding pinInput) {
      super(1, view, component);
      this.pinInput = pinInput;
   }
}
