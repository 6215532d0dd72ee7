/*
 * Keeps the views of a battery detail layout in public final fields, so callers reach the name and
 * value texts, the icon, the progress bar, the status text, the button row and three
 * BatteryBudsRowView rows without lookups. The class only stores what its constructor receives.
 * Being abstract, it needs a subclass to supply the ViewDataBinding methods that bind data.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SeslProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.find.ui.main.detail.detailview.BatteryBudsRowView;

public abstract class BatteryDetailBinding extends ViewDataBinding {
   public static final int LAYOUT_ID = 0;
   public final AppCompatTextView nameText;
   public final AppCompatTextView valueText;
   public final ConstraintLayout rootLayout;
   public final AppCompatImageView iconView;
   public final SeslProgressBar progressBar;
   public final AppCompatTextView statusText;
   public final LinearLayout buttonsLayout;
   public final BatteryBudsRowView budsLeftRow;
   public final BatteryBudsRowView budsRightRow;
   public final BatteryBudsRowView budsCaseRow;

   public BatteryDetailBinding(DataBindingComponent component, View root, AppCompatTextView nameText, AppCompatTextView valueText, ConstraintLayout rootLayout, AppCompatImageView iconView, SeslProgressBar progressBar, AppCompatTextView statusText, LinearLayout buttonsLayout, BatteryBudsRowView budsLeftRow, BatteryBudsRowView budsRightRow, BatteryBudsRowView budsCaseRow) {
      // The leading 0 is the number of observable slots. GridItemsBinding passes 2 and its
      // subclass registers slots 0 and 1, while this layout observes nothing.
      super(0, root, component);
      this.nameText = nameText;
      this.valueText = valueText;
      this.rootLayout = rootLayout;
      this.iconView = iconView;
      this.progressBar = progressBar;
      this.statusText = statusText;
      this.buttonsLayout = buttonsLayout;
      this.budsLeftRow = budsLeftRow;
      this.budsRightRow = budsRightRow;
      this.budsCaseRow = budsCaseRow;
   }
}
