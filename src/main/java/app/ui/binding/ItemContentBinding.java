/*
 * Sets up a sheet layout that holds three RecyclerView lists and a NestedScrollView. On a full
 * invalidate it adds spacing decorations to peopleList and groupList and applies a rounded outline
 * to all four views. It extends SheetPeopleBinding and observes no fields. Its only dirty bit is
 * 1, set by invalidateAll from the constructor.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.pool.StringUtil;
import app.util3.BindingAdapters;
import app.ui.DeviceViewUtils;
import androidx.databinding.ViewDataBinding;
import com.samsung.android.app.find.R;

public final class ItemContentBinding extends SheetPeopleBinding {

   /**
    * Layout ids for views found by id, mapped to slots 5 to 13 of the array mapBindings returns.
    */
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags = -1L;

   static {
      SparseIntArray viewsWithIds = new SparseIntArray();
      sViewsWithIds = viewsWithIds;
      viewsWithIds.put(R.id.geofencing_add_description, 5);
      sViewsWithIds.put(2131230999, 6);
      sViewsWithIds.put(2131231000, 7);
      sViewsWithIds.put(2131231288, 8);
      sViewsWithIds.put(2131231390, 9);
      sViewsWithIds.put(2131231313, 10);
      sViewsWithIds.put(2131230998, 11);
      sViewsWithIds.put(2131231312, 12);
      sViewsWithIds.put(R.id.titled_list_title, 13);
   }

   public ItemContentBinding(View root) {
      // Fourteen slots: 0 is the root, 1 to 4 come from binding tags and 5 to 13 from
      // sViewsWithIds.
      this(root, ViewDataBinding.mapBindings(root, 14, null, sViewsWithIds));
   }

   // The layout's views are looked up once and handed over here.
   private ItemContentBinding(View root, Object[] views) {
      // Slots 1 to 4 are the tagged scroll view and the three lists; slots 6, 8 and 9 are looked
      // up but not passed on.
      super(
         null,
         root,
         (AppCompatTextView)views[11],
         (AppCompatTextView)views[7],
         (AppCompatTextView)views[13],
         (RecyclerView)views[2],
         (RecyclerView)views[3],
         (AppCompatButton)views[12],
         (ConstraintLayout)views[10],
         (RecyclerView)views[4],
         (NestedScrollView)views[1],
         (AppCompatTextView)views[5]
      );
      this.peopleList.setTag(null);
      this.groupList.setTag(null);
      this.itemList.setTag(null);
      ((ConstraintLayout)views[0]).setTag(null);
      this.scrollView.setTag(null);
      setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Bit 1 is set only by invalidateAll, so this setup runs once per full invalidate and never
      // in response to data.
      if ((dirtyFlags & 1L) != 0L) {
         Boolean enabled = true;
         // Both inset arguments take the value StringUtil.getColor returns for
         // R.dimen.items_detail_list_inset, and peopleList and groupList get the same treatment.
         DeviceViewUtils.addSpacingDecoration(
            this.peopleList,
            null,
            StringUtil.getColor(this.peopleList, R.dimen.items_detail_list_inset),
            StringUtil.getColor(this.peopleList, R.dimen.items_detail_list_inset),
            null
         );
         BindingAdapters.applyRoundOutline(this.peopleList, enabled, null, 0);
         DeviceViewUtils.addSpacingDecoration(
            this.groupList,
            null,
            StringUtil.getColor(this.groupList, R.dimen.items_detail_list_inset),
            StringUtil.getColor(this.groupList, R.dimen.items_detail_list_inset),
            null
         );
         BindingAdapters.applyRoundOutline(this.groupList, enabled, null, 0);
         BindingAdapters.applyRoundOutline(this.itemList, enabled, null, 0);
         BindingAdapters.applyRoundOutline(this.scrollView, enabled, null, 0);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         boolean pending;
         if (this.mDirtyFlags != 0L) {
            pending = true;
         } else {
            pending = false;
         }

         return pending;
      }
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      // No observable fields are registered, so there is never a change to report.
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 1L;
      }

      this.scheduleRebind();
   }
}
