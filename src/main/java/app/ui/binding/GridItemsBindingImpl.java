/*
 * Binds a row of four action tiles to a PeopleUiData entry and forwards taps to PeopleAdapter
 * delegates. executeBindings reads item.state and watches its address and location-request
 * ObservableFields through slots 0 and 1. It uses mDirtyFlags bits to limit work: 1 for an address
 * change, 2 for a location-request change, and 16 for a full rebind that also sets icons, texts
 * and click listeners. onFieldChange sets bit 1 or 2 and invalidateAll sets 16; the flags are read
 * and cleared under the instance lock before each pass. Each tile's ClickCallback passes its id to
 * onClick, which picks the delegate.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.device.ui.PeopleStateHolder;
import app.device.ui.PeopleUiData;
import app.find.coroutine3.PeopleAdapter;
import app.ui.DeviceViewUtils;
import app.ui.listener.ClickCallback;
import app.ui.listener.ItemClickListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.content.res.AppCompatResources;
import com.samsung.android.app.find.ui.widget.GridItem;
import com.samsung.android.app.find.R;

public final class GridItemsBindingImpl extends GridItemsBinding implements ItemClickListener {

   /**
    * Maps layout view ids to slots in the array mapBindings returns; slots 5 and 6 are views found
    * by id rather than by binding tag.
    */
   public static final SparseIntArray sViewsWithIds;
   /**
    * Starts with every bit set, but the constructor's invalidateAll replaces it with 16 before any
    * pass runs.
    */
   public long mDirtyFlags = -1L;
   public final ClickCallback mCallback24;
   public final ClickCallback mCallback25;
   public final ClickCallback mCallback26;
   public final ClickCallback mCallback27;

   static {
      SparseIntArray viewsWithIds = new SparseIntArray();
      sViewsWithIds = viewsWithIds;
      viewsWithIds.put(2131231230, 5);
      sViewsWithIds.put(R.id.items_expanded_divider, 6);
   }

   public GridItemsBindingImpl(View root) {
      this(root, ViewDataBinding.mapBindings(root, 7, null, sViewsWithIds));
   }

   // The layout's views are looked up once and handed over here.
   private GridItemsBindingImpl(View root, Object[] views) {
      // Slot order differs from field order: slot 3 is gridPrimary, 4 is gridSecond, 1 is
      // gridThird, 2 is gridFourth, 0 is the root and 6 is the divider. Slot 5 is looked up but
      // not kept.
      super(
         null,
         root,
         (GridItem)views[3],
         (ConstraintLayout)views[0],
         (View)views[6],
         (GridItem)views[4],
         (GridItem)views[1],
         (GridItem)views[2]
      );
      // Clears the binding tags that mapBindings used to locate these views.
      this.gridPrimary.setTag(null);
      this.rootLayout.setTag(null);
      this.gridSecond.setTag(null);
      this.gridThird.setTag(null);
      this.gridFourth.setTag(null);
      setRootTag(root);
      // The first argument is the id onClick switches on. Id 2 goes to gridFourth and the header
      // delegate, 1 to gridThird and the family delegate, 4 to gridSecond and the share delegate,
      // and 3 to gridPrimary and the connection delegate.
      this.mCallback24 = new ClickCallback(2, 0, this);
      this.mCallback25 = new ClickCallback(1, 0, this);
      this.mCallback26 = new ClickCallback(4, 0, this);
      this.mCallback27 = new ClickCallback(3, 0, this);
      // Replaces the initial flags with 16 and schedules the first pass, so icons, texts and
      // listeners are set before anything else.
      this.invalidateAll();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      // Slot 0 holds the address field and slot 1 the location-request field; any other slot
      // returns false and nothing is rebound.
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            return false;
         }

         ObservableField requestingState = (ObservableField)object;
         // Only fieldId 0 counts as a change; any other id returns false without marking anything
         // dirty.
         if (fieldId != 0) {
            return false;
         } else {
            synchronized (this) {
               this.mDirtyFlags |= 2L;
               return true;
            }
         }
      } else {
         ObservableField addressState = (ObservableField)object;
         if (fieldId != 0) {
            return false;
         } else {
            synchronized (this) {
               this.mDirtyFlags |= 1L;
               return true;
            }
         }
      }
   }

   @Override
   public final void onClick(int callbackId) {
      // Each branch reads item and viewModel at tap time. With no viewModel the tap does nothing,
      // and a null item makes checkNotNullParameter throw before the delegate runs.
      PeopleAdapter adapter = null;
      if (callbackId != 1) {
         if (callbackId != 2) {
            if (callbackId != 3) {
               if (callbackId == 4) {
                  PeopleUiData item = this.item;
                  adapter = this.viewModel;
                  if (adapter != null) {
                     Intrinsics.checkNotNullParameter(item, "item");
                     adapter.getShareDelegate().invoke(item);
                  }
               }
            } else {
               PeopleUiData item = this.item;
               adapter = this.viewModel;
               if (adapter != null) {
                  Intrinsics.checkNotNullParameter(item, "item");
                  adapter.getConnectionDelegate().invoke(item);
               }
            }
         } else {
            PeopleUiData item = this.item;
            adapter = this.viewModel;
            if (adapter != null) {
               Intrinsics.checkNotNullParameter(item, "item");
               adapter.getHeaderDelegate().invoke(item);
            }
         }
      } else {
         PeopleUiData item = this.item;
         adapter = this.viewModel;
         if (adapter != null) {
            Intrinsics.checkNotNullParameter(item, "item");
            adapter.getFamilyDelegate().invoke(item);
         }
      }

   }

   @Override
   public final void executeBindings() {
      Drawable thirdBackground = null;
      Drawable primaryBackground = null;
      Drawable secondBackground = null;
      Drawable fourthBackground = null;
      long dirtyFlags;
      // Copies and clears the flags under the lock, so a change that arrives during this pass sets
      // fresh bits for a later pass instead of being lost.
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      PeopleUiData item = this.item;
      PeopleStateHolder state = null;
      int thirdVisibility = 0;
      boolean enabled = false;
      boolean progressing = false;
      // 23 is bits 1, 2, 4 and 16, so item.state is fetched whenever any part that depends on it
      // must be rebound.
      if ((dirtyFlags & 23L) != 0L) {
         if (item != null) {
            state = item.state;
         }

         // 21 is bits 1, 4 and 16, so the address part runs on an address change or a full rebind.
         if ((dirtyFlags & 21L) != 0L) {
            ObservableField addressState;
            if (state != null) {
               addressState = state.addressState;
            } else {
               addressState = null;
            }

            // Points slot 0 at the current state's address field, so onFieldChange hears that
            // field rather than a previous item's; a null field leaves the slot unwatched.
            this.updateRegistration(0, addressState);
            String address;
            if (addressState != null) {
               address = (String)addressState.get();
            } else {
               address = null;
            }

            boolean hasAddress;
            // An address counts only if it is non-null and non-empty; null or "" gives length 0,
            // so hasAddress is false.
            if ((address != null ? address.length() : 0) > 0) {
               hasAddress = true;
            } else {
               hasAddress = false;
            }

            if ((dirtyFlags & 21L) != 0L) {
               if (hasAddress) {
                  dirtyFlags |= 21824L;
               } else {
                  dirtyFlags |= 10912L;
               }
            }

            // 0 and 8 are View.VISIBLE and View.GONE, so an address of "" removes gridThird from
            // the layout.
            if (hasAddress) {
               thirdVisibility = 0;
            } else {
               thirdVisibility = 8;
            }

            // Each of the four tiles gets one of the same two drawables, chosen by hasAddress and
            // loaded through that tile's own context.
            Context context = this.gridPrimary.getContext();
            if (hasAddress) {
               primaryBackground = AppCompatResources.getDrawable(context, 2131165426);
            } else {
               primaryBackground = AppCompatResources.getDrawable(context, 2131165425);
            }

            context = this.gridFourth.getContext();
            if (hasAddress) {
               fourthBackground = AppCompatResources.getDrawable(context, 2131165426);
            } else {
               fourthBackground = AppCompatResources.getDrawable(context, 2131165425);
            }

            context = this.gridThird.getContext();
            if (hasAddress) {
               thirdBackground = AppCompatResources.getDrawable(context, 2131165426);
            } else {
               thirdBackground = AppCompatResources.getDrawable(context, 2131165425);
            }

            context = this.gridSecond.getContext();
            if (hasAddress) {
               secondBackground = AppCompatResources.getDrawable(context, 2131165426);
            } else {
               secondBackground = AppCompatResources.getDrawable(context, 2131165425);
            }
         } else {
            thirdVisibility = 0;
         }

         // 22 is bits 2, 4 and 16, so the location-request part runs on a request change or a full
         // rebind.
         if ((dirtyFlags & 22L) != 0L) {
            ObservableField requestingState;
            if (state != null) {
               requestingState = state.requestingLocationState;
            } else {
               requestingState = null;
            }

            this.updateRegistration(1, requestingState);
            Boolean requesting;
            if (requestingState != null) {
               requesting = (Boolean)requestingState.get();
            } else {
               requesting = null;
            }

            // safeUnbox turns a null Boolean into false. For example, TRUE gives progressing true
            // and enabled false, so gridFourth is disabled and set to progressing while the
            // request is on.
            progressing = safeUnbox(requesting);
            enabled = !progressing;
         } else {
            enabled = false;
            progressing = false;
         }
      } else {
         // With none of bits 1, 2, 4 or 16 set, every guarded block below also skips, so these
         // defaults are never applied.
         fourthBackground = null;
         thirdBackground = null;
         secondBackground = null;
         progressing = false;
         enabled = false;
      }

      // Backgrounds and gridThird's visibility are applied only on the bits that computed them, so
      // a pass for a request change alone leaves them as they were.
      if ((dirtyFlags & 21L) != 0L) {
         DeviceViewUtils.setItemBackground(this.gridPrimary, primaryBackground);
         DeviceViewUtils.setItemBackground(this.gridSecond, secondBackground);
         this.gridThird.setVisibility(thirdVisibility);
         DeviceViewUtils.setItemBackground(this.gridThird, thirdBackground);
         DeviceViewUtils.setItemBackground(this.gridFourth, fourthBackground);
      }

      // Bit 16 comes only from invalidateAll, so icons, texts, click listeners and gridSecond's
      // network check are set on a full rebind and not on field changes.
      if ((dirtyFlags & 16L) != 0L) {
         this.gridPrimary.setClickListener(this.mCallback27);
         GridItem gridItem = this.gridPrimary;
         gridItem.setGridIcon(AppCompatResources.getDrawable(gridItem.getContext(), 2131165448));
         gridItem = this.gridPrimary;
         gridItem.setGridText(gridItem.getResources().getString(R.string.geofencing_subtitle));
         this.gridSecond.setClickListener(this.mCallback26);
         gridItem = this.gridSecond;
         gridItem.setGridIcon(AppCompatResources.getDrawable(gridItem.getContext(), 2131165456));
         gridItem = this.gridSecond;
         gridItem.setGridText(gridItem.getResources().getString(R.string.device_list_action_details));
         this.gridSecond.setNetworkCheck(false);
         this.gridThird.setClickListener(this.mCallback25);
         gridItem = this.gridThird;
         gridItem.setGridIcon(AppCompatResources.getDrawable(gridItem.getContext(), 2131165457));
         gridItem = this.gridThird;
         gridItem.setGridText(gridItem.getResources().getString(2131886742));
         this.gridFourth.setClickListener(this.mCallback24);
         gridItem = this.gridFourth;
         gridItem.setGridIcon(AppCompatResources.getDrawable(gridItem.getContext(), 2131165465));
         gridItem = this.gridFourth;
         gridItem.setGridText(gridItem.getResources().getString(R.string.device_list_action_location));
      }

      if ((dirtyFlags & 22L) != 0L) {
         this.gridFourth.setEnabled(enabled);
         this.gridFourth.setProgressing(progressing);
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
   public final void invalidateAll() {
      synchronized (this) {
         // Assigns rather than ORs, which drops no work, because every guarded block's mask
         // includes 16.
         this.mDirtyFlags = 16L;
      }

      this.scheduleRebind();
   }
}
