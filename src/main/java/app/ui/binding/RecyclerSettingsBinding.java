/*
 * Binds the manage-list layout: inflate inflates it, maps five views, builds the binding and
 * invalidates. The first pass then gives the recycler start and end spacing from dimension
 * resources and a rounded outline. No variables are bound, so that pass runs again only when
 * invalidateAll sets bit 1.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.pool.StringUtil;
import app.ui.DeviceViewUtils;
import app.util3.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import com.samsung.android.app.find.R;

public final class RecyclerSettingsBinding extends LayoutManageListBinding {
   // Maps view ids to their index in the mapped bindings array.
   public static final SparseIntArray viewIdIndex = new SparseIntArray();
   /**
    * Starts at 0 from the constructor; inflate sets it to -1 before invalidating.
    */
   public long dirtyFlags;


   static {
      // Views found by id fill slots 2 to 4; slots 0 and 1, the root and the recycler, come from
      // tagged views.
      viewIdIndex.put(R.id.fragment_lock_status_part_2, 2);
      viewIdIndex.put(R.id.title_2, 3);
      viewIdIndex.put(R.id.manage_list_bottom_space, 4);
   }

   /**
    * Neither sets tags nor invalidates, so a binding built here alone binds nothing until
    * invalidateAll is called.
    */
   public RecyclerSettingsBinding(DataBindingComponent component, View view, ConstraintLayout root, RecyclerView recyclerView, AppCompatTextView titleView, View divider, NestedScrollView scrollView) {
      super(component, view, root, recyclerView, titleView, divider, scrollView);
   }

   /**
    * Inflates layout_manage_list and binds it as the data-binding mapper does (root tag
    * layout/layout_manage_list_0, the recycler as binding_1, the rest by id).
    */
   public static RecyclerSettingsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(com.samsung.android.app.find.R.layout.layout_manage_list, parent, attachToParent);
      Object[] views = mapBindings(view, 5, null, viewIdIndex);
      // The slot order differs from the constructor's: slot 3 is the title, slot 4 the divider and
      // slot 2 the scroll view.
      RecyclerSettingsBinding binding = new RecyclerSettingsBinding(null, view, (ConstraintLayout) views[0], (RecyclerView) views[1], (AppCompatTextView) views[3], (View) views[4], (NestedScrollView) views[2]);
      binding.dirtyFlags = -1L;
      // Only the tagged views, root and recycler, need their tags cleared before setRootTag claims
      // the root view.
      binding.root.setTag(null);
      binding.recyclerView.setTag(null);
      binding.setRootTag(view);
      binding.invalidateAll();
      return binding;
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      if((flags & 1L) != 0L) {
         RecyclerView recycler = this.recyclerView;
         // Both padding values are read from resources through the recycler itself at bind time.
         DeviceViewUtils.addSpacingDecoration(recycler, null, StringUtil.getResourceValue(recycler, R.dimen.manage_list_padding_start), StringUtil.getResourceValue(this.recyclerView, R.dimen.manage_list_padding_end), null);
         BindingAdapters.applyRoundOutline(this.recyclerView, Boolean.valueOf(true), null, 0);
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
         // Sets bit 1, the only bit executeBindings tests.
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      return false;
   }
}
