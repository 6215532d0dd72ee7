/*
 * Holds the views of a switch row and a set of plain variables for its text, thumbnail, count and
 * states, for a concrete subclass to bind. setSwitchChecked is left to that subclass. inflate
 * creates the row from R.layout.switch_item through ViewDataBinding.inflateInternal.
 */
package app.ui.binding;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SeslLinearLayoutCompat;
import androidx.appcompat.widget.SeslProgressBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.samsung.android.app.find.R;

public abstract class SwitchRowBinding extends ViewDataBinding {
   public static final int LAYOUT_ID = 0;
   public final SeslLinearLayoutCompat container;
   public final AppCompatTextView titleText;
   public final AppCompatImageView iconView;
   public final SeslProgressBar progressBar;
   public final SwitchCompat switchView;
   public final ConstraintLayout rowLayout;
   public final ConstraintLayout detailLayout;
   public final View divider;
   public final ConstraintLayout actionLayout;
   public final AppCompatTextView summaryText;
   /**
    * These variables are plain fields with no setters here, so assigning one does not schedule a
    * rebind by itself.
    */
   public String title;
   public String summary;
   public Bitmap thumbnail;
   public String subtitle;
   public int count;
   public String detail;
   public boolean checked;
   public boolean selected;
   public boolean expanded;
   public boolean progressing;
   public boolean switchEnabled;
   public boolean loading;
   public boolean visible;

   public SwitchRowBinding(DataBindingComponent component, View root, SeslLinearLayoutCompat container, AppCompatTextView titleText, AppCompatImageView iconView, SeslProgressBar progressBar, SwitchCompat switchView, ConstraintLayout rowLayout, ConstraintLayout detailLayout, View divider, ConstraintLayout actionLayout, AppCompatTextView summaryText) {
      // No observable slots are reserved.
      super(0, root, component);
      this.container = container;
      this.titleText = titleText;
      this.iconView = iconView;
      this.progressBar = progressBar;
      this.switchView = switchView;
      this.rowLayout = rowLayout;
      this.detailLayout = detailLayout;
      this.divider = divider;
      this.actionLayout = actionLayout;
      this.summaryText = summaryText;
   }

   public abstract void setSwitchChecked(boolean checked);

   /** Inflates layout/switch_item (R.layout.switch_item) through the app's binder mapper. */
   public static SwitchRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // The generic result is inferred as SwitchRowBinding. Whatever binding is created for
      // switch_item is cast to that type here, and the cast fails if it is anything else.
      return ViewDataBinding.inflateInternal(inflater, R.layout.switch_item, root, attachToRoot, null);
   }
}
