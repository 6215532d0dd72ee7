package app.milebex.viewer;

import android.view.View;
import android.widget.AdapterView;


/**
 * Listener whose kind selects either storing the lost message index or driving a
 * FindDropDownLayout.
 */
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
         // Kind 1 (FindDropDownLayout's spinner) is done by FindDropDownLayout.kt's own listener.
         return;
      }
   }

   @Override
   public final void onNothingSelected(AdapterView parent) {
      // Both kinds ignore an empty selection.
      switch(this.kind) {
      default:
      }
   }
}
