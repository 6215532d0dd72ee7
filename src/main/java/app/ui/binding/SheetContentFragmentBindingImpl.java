/*
 * Binds the sheet header: the add icon's content description and tooltip follow listType, the more
 * and reload views send clicks to sheetFragment, and the title text is scaled. mDirtyFlags carries
 * three bits: 1 for setListType, 2 for setSheetFragment and 4 for a full invalidate. Each setter
 * sets its bit and requests a rebind, and executeBindings applies only the blocks whose bits are
 * set. inflate builds the views, clears their tags and schedules the first pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SeslProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.DeviceViewUtils;
import androidx.databinding.DataBindingComponent;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.samsung.android.app.find.core.model.type.ListType;
import com.samsung.android.app.find.ui.main.SheetContentFragment;
import com.samsung.android.app.find.R;

public final class SheetContentFragmentBindingImpl extends SheetContentFragmentBinding {

   /**
    * Layout ids for views found by id, mapped to slots 5 to 12.
    */
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;

   static {
      SparseIntArray viewsWithIds = new SparseIntArray();
      sViewsWithIds = viewsWithIds;
      viewsWithIds.put(R.id.sheet_content_layout, 5);
      sViewsWithIds.put(R.id.tab_header, 6);
      sViewsWithIds.put(R.id.tab_icons, 7);
      sViewsWithIds.put(R.id.reload_progress, 8);
      sViewsWithIds.put(R.id.red_dot, 9);
      sViewsWithIds.put(R.id.tab_divider, 10);
      sViewsWithIds.put(R.id.pager, 11);
      sViewsWithIds.put(R.id.bottom_navigation, 12);
   }

   public SheetContentFragmentBindingImpl(
      DataBindingComponent component,
      View root,
      AppCompatImageView firstImage,
      BottomNavigationView bottomNavigation,
      AppCompatImageView secondImage,
      ViewPager2 pager,
      ConstraintLayout layout,
      View handleView,
      AppCompatImageView thirdImage,
      SeslProgressBar progressBar,
      AppCompatTextView textView
   ) {
      super(component, root, firstImage, bottomNavigation, secondImage, pager, layout, handleView, thirdImage, progressBar, textView);
   }

   /**
    * Inflates fragment_sheet_content and binds it as the data-binding mapper does (root tag
    * layout/fragment_sheet_content_0, binding_1 to binding_4 by tag, the rest by the ids above).
    */
   public static SheetContentFragmentBindingImpl inflate(android.view.LayoutInflater inflater) {
      View view = inflater.inflate(com.samsung.android.app.find.R.layout.fragment_sheet_content, null, false);
      // Thirteen slots: 0 is the root, 1 to 4 come from binding tags and 5 to 12 from
      // sViewsWithIds.
      Object[] views = mapBindings(view, 13, null, sViewsWithIds);
      SheetContentFragmentBindingImpl binding = new SheetContentFragmentBindingImpl(null, view, (AppCompatImageView) views[1], (BottomNavigationView) views[12], (AppCompatImageView) views[2], (ViewPager2) views[11], (ConstraintLayout) views[5], (View) views[9], (AppCompatImageView) views[3], (SeslProgressBar) views[8], (AppCompatTextView) views[4]);
      binding.mDirtyFlags = 4L;
      ((View) views[0]).setTag(null);
      binding.addIcon.setTag(null);
      binding.moreIcon.setTag(null);
      binding.reloadButton.setTag(null);
      binding.titleView.setTag(null);
      binding.setRootTag(view);
      // Sets bit 4 and schedules the first pass. A pass on bit 4 alone runs all three blocks,
      // using listType and sheetFragment as they stand at that moment.
      binding.invalidateAll();
      return binding;
   }

   @Override
   public final void setListType(ListType listType) {
      this.listType = listType;
      synchronized (this) {
         // Bit 1 feeds only the add-icon block, through mask 5.
         this.mDirtyFlags |= 1L;
      }
      // Only schedules a pass; the new value is read when that pass runs.
      requestRebind();
   }

   @Override
   public final void setSheetFragment(SheetContentFragment sheetFragment) {
      this.sheetFragment = sheetFragment;
      synchronized (this) {
         // Bit 2 feeds only the click-listener block, through mask 6.
         this.mDirtyFlags |= 2L;
      }
      requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      ListType type = this.listType;
      SheetContentFragment fragment = this.sheetFragment;
      // 6 is bits 2 and 4, so listeners are reapplied when the fragment changes or on a full
      // invalidate.
      long clickFlags = 6L & dirtyFlags;
      if ((dirtyFlags & 5L) != 0L) {
         View view = this.addIcon;
         Intrinsics.checkNotNullParameter(view, "view");
         // Only Items and People set text; any other type, null included, leaves the previous
         // description and tooltip in place.
         if (type == ListType.Items) {
            String description = view.getContext().getString(R.string.sheet_add_description, view.getContext().getString(R.string.main_tab_items));
            Intrinsics.checkNotNullExpressionValue(description, "getString(...)");
            view.setContentDescription(description);
            view.setTooltipText(description);
         } else if (type == ListType.People) {
            view.setContentDescription(view.getContext().getString(R.string.sheet_add_people_description));
            view.setTooltipText(view.getContext().getString(R.string.sheet_add_people_description));
         }
      }

      if (clickFlags != 0L) {
         // The fragment is the listener for both views, so a null fragment clears both listeners.
         this.moreIcon.setOnClickListener(fragment);
         this.reloadButton.setOnClickListener(fragment);
      }

      // Bit 4 comes only from inflate and invalidateAll, so the title's scaling is not redone by
      // either setter.
      if ((dirtyFlags & 4L) != 0L) {
         DeviceViewUtils.setScaledTextSize(this.titleView, 1.3F);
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
         // Assigning 4 drops bits 1 and 2, which loses nothing because masks 5 and 6 both include
         // 4.
         this.mDirtyFlags = 4L;
      }

      this.scheduleRebind();
   }
}
