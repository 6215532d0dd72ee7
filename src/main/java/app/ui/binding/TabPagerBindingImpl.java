/*
 * Completes TabPagerBinding with binding methods that bind nothing. executeBindings only clears
 * the dirty flags, and invalidateAll sets bit 1 and schedules a pass that does just that. Views
 * arrive through the constructor, and no field is observed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.DataBindingComponent;
import com.samsung.android.app.find.R;

public final class TabPagerBindingImpl extends TabPagerBinding {

   public static final SparseIntArray sViewsWithIds;
   /**
    * Starts at 0 and the constructor does not invalidate, so hasPendingBindings is false until
    * invalidateAll runs.
    */
   public long mDirtyFlags;

   static {
      SparseIntArray viewsWithIds = new SparseIntArray();
      sViewsWithIds = viewsWithIds;
      viewsWithIds.put(R.id.fragment_history_part_1, 1);
      sViewsWithIds.put(R.id.tab_layout, 2);
      sViewsWithIds.put(R.id.pager, 3);
   }

   public TabPagerBindingImpl(DataBindingComponent component, View root, ViewPager2 pager, NestedScrollView scrollView, TabLayout tabLayout) {
      super(component, root, pager, scrollView, tabLayout);
   }

   @Override
   public final void executeBindings() {
      // No view depends on the flags, so clearing them is the whole pass, and hasPendingBindings
      // reports false afterwards.
      synchronized (this) {
         this.mDirtyFlags = 0L;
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
