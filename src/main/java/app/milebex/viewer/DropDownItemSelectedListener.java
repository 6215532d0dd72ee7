/*
 * Reacts to spinner selections in one of two modes picked by kind. Kind 0 writes the chosen
 * position into a MileBexSetFragment, where LostMessageAdapter reads it to highlight the chosen
 * row. Any other kind drives a FindDropDownLayout: it records the first callback's position, and
 * on later ones keeps a checked adapter's mark in step, logs the choice and turns the position
 * into a share-link duration in seconds.
 */
package app.milebex.viewer;

import kotlin.reflect.KProperty;

import android.view.View;
import android.widget.AdapterView;
import android.widget.SpinnerAdapter;

import app.consent.ui.CheckedItemAdapter;
import app.consent.ui.SelectionHolder;
import app.dropdown.DeviceHolder;
import app.log.Logger2;
import app.sharelink.ui.ShareLinkCreationFragment;
import app.sharelink.ui.ShareLinkCreationViewModel;

import com.samsung.android.app.find.ui.widget.FindDropDownLayout;

public final class DropDownItemSelectedListener implements AdapterView.OnItemSelectedListener {
   public final int kind;
   public final Object target;

   public DropDownItemSelectedListener(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   private final void clearSelection(AdapterView parent) {
   }

   private final void resetSelection(AdapterView parent) {
   }

   @Override
   public final void onItemSelected(AdapterView parent, View view, int position, long id) {
      int kind = this.kind;
      Object target = this.target;
      switch(kind) {
      case 0:
         ((MileBexSetFragment)target).selectedMessageIndex = position;
         return;
      default:
         FindDropDownLayout layout = (FindDropDownLayout)target;
         // The first callback only records the initial position.
         if(layout.initialPosition != null) {
            SpinnerAdapter adapter = layout.binding.spinner.getAdapter();
            boolean isCheckedAdapter = adapter instanceof CheckedItemAdapter;
            String value = null;
            CheckedItemAdapter checkedAdapter;
            // Only a CheckedItemAdapter gets its selectedPosition updated; any other adapter is
            // left alone.
            if(isCheckedAdapter) {
               checkedAdapter = (CheckedItemAdapter)adapter;
            } else {
               checkedAdapter = null;
            }
            if(checkedAdapter != null) {
               checkedAdapter.selectedPosition = position;
            }
            Object itemAtPosition;
            if(parent != null) {
               itemAtPosition = parent.getItemAtPosition(position);
            } else {
               itemAtPosition = null;
            }
            // A non-string item or a null parent leaves value empty; value only feeds the debug
            // log line.
            if(itemAtPosition instanceof String) {
               value = (String)itemAtPosition;
            }
            if(value == null) {
               value = "";
            }
            SelectionHolder listener = layout.listener;
            // With no listener set, the new position reaches the adapter only.
            if(listener != null) {
               DeviceHolder holder = (DeviceHolder)listener;
               Logger2 logger = Logger2.INSTANCE;
               Logger2.debug("ShareLinkCreationFragment", "onItemSelected", "position: " + position + ", value: " + value);
               // The listener must be a DeviceHolder whose owner is a ShareLinkCreationFragment;
               // any other type fails the casts.
               ShareLinkCreationFragment fragment = (ShareLinkCreationFragment)holder.owner;
               KProperty[] properties = ShareLinkCreationFragment.delegatedProperties;
               ShareLinkCreationViewModel viewModel = fragment.getViewModel();
               // position indexes durationOptions directly, so it must be in range; e.g. options
               // [3600, 86400] and position 1 set availableUntil to 86400.
               long seconds = ((Number)fragment.durationOptions.get(position)).longValue();
               Logger2.log("ShareLinkCreationViewModel", "setAvailableUntil", "seconds:" + seconds);
               viewModel.availableUntil = seconds;
            }
         } else {
            // Every later selection, even one of the same position, takes the branch above.
            layout.initialPosition = position;
         }
         return;
      }
   }

   /**
    * No kind reacts to an empty selection.
    */
   @Override
   public final void onNothingSelected(AdapterView parent) {
      switch(this.kind) {
      default:
      }
   }
}
