/*
 * Binds a fixed settings panel: the constructor maps 26 views from the inflated root, hands the
 * typed views to GridPanelBaseBinding, clears their binding tags and invalidates. The pass that
 * follows writes constant icons, texts, a switch title, scaled button text and rounded outlines,
 * as no variables are bound; later passes repeat this only when invalidateAll sets bit 1 again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.samsung.android.app.find.ui.widget.GridItem;
import com.samsung.android.app.find.ui.widget.SwitchItem;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import app.ui.DeviceViewUtils;
import app.util3.BindingAdapters;
import com.samsung.android.app.find.R;

public final class GridSettingsBinding extends GridPanelBaseBinding {
   // Maps view ids to their index in the mapped bindings array.
   public static final SparseIntArray viewIdIndex = new SparseIntArray();
   /**
    * Starts at -1 so every bit reads as pending; the constructor's invalidateAll then narrows it
    * to bit 1.
    */
   public long dirtyFlags = -1L;


   static {
      // Views found by id fill slots 7 to 25; slots 0 to 6 are filled by mapBindings from tagged
      // views.
      viewIdIndex.put(R.id.items_detail_holder, 7);
      viewIdIndex.put(R.id.notice_scroll, 8);
      viewIdIndex.put(R.id.fragment_history_part_1, 9);
      viewIdIndex.put(R.id.icon_2, 10);
      viewIdIndex.put(2131231577, 11);
      viewIdIndex.put(R.id.people_detail_share_icon, 12);
      viewIdIndex.put(R.id.people_detail_presence, 13);
      viewIdIndex.put(R.id.item_device_share_add_part_1, 14);
      viewIdIndex.put(R.id.people_detail_location, 15);
      viewIdIndex.put(R.id.people_detail_location_fail, 16);
      viewIdIndex.put(R.id.people_detail_satellite, 17);
      viewIdIndex.put(2131231916, 18);
      viewIdIndex.put(2131231919, 19);
      viewIdIndex.put(2131231915, 20);
      viewIdIndex.put(R.id.title, 21);
      viewIdIndex.put(2131231722, 22);
      viewIdIndex.put(2131231296, 23);
      viewIdIndex.put(2131231297, 24);
      viewIdIndex.put(R.id.people_detail_child_sharing_text, 25);
   }

   public GridSettingsBinding(View view) {
      // The array size 26 is one past the highest slot, 25, in viewIdIndex.
      this(view, ViewDataBinding.mapBindings(view, 26, null, viewIdIndex));
   }

   private GridSettingsBinding(View view, Object[] bindings) {
      // Each cast must match the view type at its slot, or construction fails with a
      // ClassCastException.
      super(null, view, (LinearLayoutCompat)bindings[5], (AppCompatTextView)bindings[25], null, (GridItem)bindings[2], (AppCompatImageView)bindings[10], (AppCompatTextView)bindings[15], (AppCompatTextView)bindings[16], (AppCompatTextView)bindings[14], (AppCompatImageView)bindings[12], (AppCompatButton)bindings[6], (ConstraintLayout)bindings[17], (GridItem)bindings[1], (AppCompatImageView)bindings[13], (SwitchItem)bindings[4], (LinearLayoutCompat)bindings[3], (AppCompatTextView)bindings[21]);
      // Tags are cleared after mapping so the views no longer carry binding tags, and setRootTag
      // then ties this binding to the root before the first invalidate.
      this.headerLayout.setTag(null);
      this.gridItem.setTag(null);
      ((ConstraintLayout)bindings[0]).setTag(null);
      this.actionButton.setTag(null);
      this.secondaryGridItem.setTag(null);
      this.switchItem.setTag(null);
      this.footerLayout.setTag(null);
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

      if ((flags & 1L) != 0L) {
         // Header and footer get the same rounded outline call, and the action button gets 1.3
         // text scaling in the same pass.
         BindingAdapters.applyRoundOutline(this.headerLayout, Boolean.valueOf(true), null, 0);
         GridItem item = this.gridItem;
         item.setGridIcon(ContextCompat.getDrawable(item.getContext(), R.drawable.people_detail_menu_icon));
         item = this.gridItem;
         item.setGridText(item.getResources().getString(R.string.people_detail_menu));
         DeviceViewUtils.setScaledTextSize(this.actionButton, 1.3F);
         item = this.secondaryGridItem;
         item.setGridIcon(ContextCompat.getDrawable(item.getContext(), R.drawable.devices_action_search_nearby_icon));
         item = this.secondaryGridItem;
         item.setGridText(item.getResources().getString(R.string.device_list_action_search_nearby));
         this.switchItem.setDescriptionOn(true);
         SwitchItem switchView = this.switchItem;
         switchView.setTitleText(switchView.getResources().getString(R.string.people_detail_share_my_location));
         BindingAdapters.applyRoundOutline(this.footerLayout, Boolean.valueOf(true), null, 0);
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
         // Sets bit 1, the only bit executeBindings tests, so a full refresh reapplies all the
         // constants.
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      // Always false: nothing bound here can change after the constants are applied.
      return false;
   }
}
