/*
 * Holds four GridItem tiles, a divider and the root layout of a grid of actions. It also holds the
 * item and viewModel variables that GridItemsBindingImpl reads on every binding pass and every
 * tap.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.device.ui.PeopleUiData;
import app.find.coroutine3.PeopleAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.find.ui.widget.GridItem;

public abstract class GridItemsBinding extends ViewDataBinding {
   public final GridItem gridPrimary;
   public final ConstraintLayout rootLayout;
   public final View divider;
   public final GridItem gridSecond;
   public final GridItem gridThird;
   public final GridItem gridFourth;
   /**
    * Read again on each tap, so replacing it changes which entry later taps act on.
    */
   public PeopleUiData item;
   public PeopleAdapter viewModel;

   public GridItemsBinding(
      DataBindingComponent component, View root, GridItem gridPrimary, ConstraintLayout rootLayout, View divider, GridItem gridSecond, GridItem gridThird, GridItem gridFourth
   ) {
      // Two slots: GridItemsBindingImpl observes the address field in slot 0 and the
      // location-request field in slot 1.
      super(2, root, component);
      this.gridPrimary = gridPrimary;
      this.rootLayout = rootLayout;
      this.divider = divider;
      this.gridSecond = gridSecond;
      this.gridThird = gridThird;
      this.gridFourth = gridFourth;
   }
}
