/*
 * Renders the status row for one component of a device, picked by a selected index into the
 * per-component connection and ring-state lists of a RingUiData. Three setters store the device
 * state, index and sub type, each marking its own dirty bit (1, 2 and 4) and requesting a rebind,
 * while invalidateAll marks bit 8. executeBindings takes and clears those bits, derives texts,
 * visibilities, alphas and drawables from the three inputs, and writes only the views whose masks
 * meet the taken bits: 0xa for the name, 0xb for the status, mute and panel views, 0xf for the
 * icon, and 8 alone for text scaling.
 */
package app.ui.binding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SeslProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.samsung.android.app.find.core.model.device.ComponentType;
import com.samsung.android.app.find.core.model.device.RingState;
import com.samsung.android.app.find.core.model.type.DeviceSubType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.device.ui.RingUiData;
import app.sync2.TextBindingAdapter;
import app.ui.DeviceViewUtils;
import binding.runtime.BindingComponent;
import binding.runtime.BindingInflater;
import collections.ListHelper;
import icons.DeviceIconMapper;

public final class BudsStatusBinding extends BindingInflater {
   /**
    * Child views written by executeBindings: 1 name text, 2 container whose content description is
    * built, 3 component icon, 4 mute icon, 5 panel shown while ringing, 6 progress bar shown while
    * muting is in progress, 7 status text.
    */
   public final AppCompatTextView mboundView1;
   public final ConstraintLayout mboundView2;
   public final AppCompatImageView mboundView3;
   public final AppCompatImageView mboundView4;
   public final ConstraintLayout mboundView5;
   public final SeslProgressBar mboundView6;
   public final AppCompatTextView mboundView7;
   /**
    * Bound inputs, read once at the start of each executeBindings pass; a null device state or
    * index is handled there.
    */
   public RingUiData mDeviceState;
   public Integer mSelectedIndex;
   public DeviceSubType mDeviceSubType;
   /**
    * Pending-change bits, read and cleared under the instance lock: 1 device state, 2 selected
    * index, 4 sub type, 8 full refresh.
    */
   public long mDirtyFlags;


   public BudsStatusBinding(BindingComponent component, View view, AppCompatTextView mboundView1, ConstraintLayout mboundView2, AppCompatImageView mboundView3, AppCompatImageView mboundView4, ConstraintLayout mboundView5, SeslProgressBar mboundView6, AppCompatTextView mboundView7) {
      super(0, view, component);
      this.mboundView1 = mboundView1;
      this.mboundView2 = mboundView2;
      this.mboundView3 = mboundView3;
      this.mboundView4 = mboundView4;
      this.mboundView5 = mboundView5;
      this.mboundView6 = mboundView6;
      this.mboundView7 = mboundView7;
   }

   @Override
   public final void executeBindings() {
      long flags;
      // Snapshot and reset under the lock, so a setter running during this pass adds its bit to
      // the fresh field and causes another pass instead of being lost.
      synchronized(this) {
         flags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      RingUiData deviceState = this.mDeviceState;
      Integer selectedIndex = this.mSelectedIndex;
      DeviceSubType deviceSubType = this.mDeviceSubType;
      RingState componentRingState = null;
      // Keeps 0.0 only when the status work is skipped; it is applied only inside the 0xb block,
      // and that block's mask is the same one that sets it below.
      float statusAlpha = 0.0F;
      int ringing;
      String statusText;
      int connected;
      int muteIconVisibility;
      int progressVisibility;
      Drawable muteIcon;
      Boolean connectedState;
      int index;
      String muteDescription;
      // Any input change enters here; with only the sub type dirty (flags 4) the ring and status
      // work is skipped and just index and connectedState are computed for the icon.
      if ((flags & 0xfL) != 0L) {
         long deviceStateFlags = flags & 0xbL;
         List ringStates;
         if (deviceStateFlags != 0L) {
            RingState ringState;
            // A null device state gives null ring lists, so the component reads as neither
            // ringing, muting nor muted.
            if (deviceState != null) {
               ringState = deviceState.ringState;
               ringStates = deviceState.componentRingStates;
            } else {
               ringState = null;
               ringStates = null;
            }
            if (ringState == RingState.RINGING) {
               ringing = 1;
            } else {
               ringing = 0;
            }
            if (deviceStateFlags != 0L) {
               // Records the branch taken in a high dirty bit; such derived bits sit above 0xf and
               // do not change which masked blocks below run.
               flags |= ringing != 0 ? 2048L : 1024L;
            }
         } else {
            ringStates = null;
            ringing = 0;
         }
         List connectedStates;
         if (deviceState != null) {
            connectedStates = deviceState.getConnectedStates();
         } else {
            connectedStates = null;
         }
         // A null index falls back to 0, the first component.
         if (selectedIndex == null) {
            index = 0;
         } else {
            index = selectedIndex;
         }
         if (connectedStates != null) {
            // A negative or out-of-range index gives null instead of throwing; for example index 3
            // on a two-entry list yields null, which later dims the icon to 0.2.
            connectedState = (Boolean) (index >= 0 && index < connectedStates.size() ? connectedStates.get(index) : null);
         } else {
            connectedState = null;
         }
         long connectedFlags = flags & 0xbL;
         if (connectedFlags != 0L) {
            boolean isConnected = BindingInflater.safeUnbox(connectedState);
            if (isConnected) {
               connected = 1;
            } else {
               connected = 0;
            }
            if (connectedFlags != 0L) {
               flags |= connected != 0 ? 524288L : 262144L;
            }
            if ((flags & 0xbL) != 0L) {
               flags |= isConnected ? 131200L : 65600L;
            }
            Resources resources = this.mboundView7.getResources();
            // Status text and alpha move together: connected gives the first string at full alpha
            // 1.0, otherwise the second string at 0.4.
            statusText = isConnected ? resources.getString(2131886383) : resources.getString(2131886384);
            statusAlpha = isConnected ? 1.0F : 0.4F;
         } else {
            statusText = null;
            connected = 0;
         }
         long ringFlags = flags & 0xbL;
         if (ringFlags != 0L) {
            RingState selectedRingState;
            if (ringStates != null) {
               // Same bounds-checked lookup as for connections; a missing entry counts as neither
               // muting nor muted.
               selectedRingState = (RingState) (index >= 0 && index < ringStates.size() ? ringStates.get(index) : null);
            } else {
               selectedRingState = null;
            }
            int muteProgressing;
            if (selectedRingState == RingState.MUTE_PROGRESSING) {
               muteProgressing = 1;
            } else {
               muteProgressing = 0;
            }
            int muted;
            if (selectedRingState == RingState.MUTE) {
               muted = 1;
            } else {
               muted = 0;
            }
            if (ringFlags != 0L) {
               flags |= muteProgressing != 0 ? 33587200L : 16793600L;
            }
            if ((flags & 0xbL) != 0L) {
               flags |= muted != 0 ? 8704L : 4352L;
            }
            // Mute icon and progress bar swap: while muting is in progress the icon is INVISIBLE
            // (4) and the progress bar VISIBLE (0), otherwise the reverse.
            muteIconVisibility = muteProgressing != 0 ? 4 : 0;
            progressVisibility = muteProgressing != 0 ? 0 : 4;
            // The muted flag picks between two drawable ids here and between two description
            // strings below.
            muteIcon = com.bumptech.glide.c_2.N(this.mboundView4.getContext(), muted != 0 ? 2131165715 : 2131165714);
            if (muted != 0) {
               muteDescription = this.mboundView4.getResources().getString(2131886281);
            } else {
               muteDescription = this.mboundView4.getResources().getString(2131886282);
            }
         } else {
            muteIcon = null;
            muteDescription = null;
            progressVisibility = 0;
            muteIconVisibility = 0;
         }
      } else {
         muteIcon = null;
         muteDescription = null;
         connectedState = null;
         statusText = null;
         connected = 0;
         index = 0;
         ringing = 0;
         progressVisibility = 0;
         muteIconVisibility = 0;
      }
      long panelFlags = flags & 0xbL;
      int panelVisibility;
      if (panelFlags != 0L) {
         int showPanel;
         // The panel shows only when the device rings and the selected component is connected;
         // ringing with connected 0 gives showPanel 0, so mboundView5 becomes INVISIBLE.
         if (ringing != 0) {
            showPanel = connected;
         } else {
            showPanel = 0;
         }
         // From here on ringing means ringing and connected, which the status visibility below
         // depends on.
         if (connected == 0) {
            ringing = 0;
         }
         if (panelFlags != 0L) {
            flags |= showPanel != 0 ? 32L : 16L;
         }
         if ((flags & 0xbL) != 0L) {
            if (ringing != 0) {
               // Bit 0x400000 marks that the row is not ringing while connected, and it is read
               // right after to decide whether to hide the status.
               flags |= 0x800000L;
            } else {
               flags |= 0x400000L;
            }
         }
         panelVisibility = showPanel != 0 ? 0 : 4;
      } else {
         panelVisibility = 0;
         ringing = 0;
      }
      int hideStatus;
      // Hides the status when the component's connection state is unknown and the row is not
      // ringing while connected.
      if ((flags & 0x400000L) != 0L && connectedState == null) {
         hideStatus = 1;
      } else {
         hideStatus = 0;
      }
      long statusFlags = flags & 0xbL;
      int statusVisibility;
      if (statusFlags != 0L) {
         // Ringing while connected also hides the status, so the status shows only for a known
         // connection state without connected ringing.
         if (ringing != 0) {
            hideStatus = 1;
         }
         if (statusFlags != 0L) {
            flags |= hideStatus != 0 ? 2097152L : 1048576L;
         }
         if (hideStatus != 0) {
            statusVisibility = 4;
         } else {
            statusVisibility = 0;
         }
      } else {
         statusVisibility = 0;
      }
      // The name depends only on the index, so it is rewritten on an index change or full refresh
      // (mask 0xa) but not on a device-state change.
      if ((flags & 0xaL) != 0L) {
         AppCompatTextView nameView = this.mboundView1;
         ComponentType componentType = ComponentType.Companion.fromIndexForBuds(index);
         String name;
         switch (componentType) {
            case L:
               name = nameView.getContext().getString(2131886194);
               break;
            case R:
               name = nameView.getContext().getString(2131886195);
               break;
            case C:
               name = nameView.getContext().getString(2131886193);
               break;
            // Components other than L, R and C get an empty name.
            default:
               name = "";
               break;
         }
         nameView.setText(name);
      }
      // Text scaling depends on no bound input, so it runs only on a full refresh (bit 8).
      if ((flags & 8L) != 0L) {
         DeviceViewUtils.setScaledTextSize(this.mboundView1, 1.3F);
         DeviceViewUtils.setScaledTextSize(this.mboundView7, 1.3F);
      }
      // The description inputs below are read again from deviceState through ListHelper.getOrNull
      // instead of reusing the values from the first block.
      if ((flags & 0xbL) != 0L) {
         View container = this.mboundView2;
         ComponentType componentType = ComponentType.Companion.fromIndexForBuds(index);
         String componentLabel;
         switch (componentType) {
            case L:
               componentLabel = container.getContext().getString(2131886194);
               break;
            case R:
               componentLabel = container.getContext().getString(2131886195);
               break;
            // Unlike the name text, any component other than L or R takes the C label here, so the
            // description always has a label.
            default:
               componentLabel = container.getContext().getString(2131886193);
               break;
         }
         RingState ringState;
         if (deviceState != null) {
            ringState = deviceState.ringState;
         } else {
            ringState = null;
         }
         Boolean componentConnected;
         if (deviceState != null) {
            componentConnected = (Boolean) ListHelper.getOrNull(index, deviceState.getConnectedStates());
         } else {
            componentConnected = null;
         }
         if (deviceState != null) {
            List ringStates = deviceState.componentRingStates;
            if (ringStates != null) {
               componentRingState = (RingState) ListHelper.getOrNull(index, ringStates);
            }
         }
         Context context = container.getContext();
         Boolean trueValue = Boolean.TRUE;
         String connectionText;
         // Connection text is added when the state is known, except for a connected component
         // while the device rings; TRUE picks the same string id as the connected statusText,
         // FALSE the other.
         if ((!Objects.equals(componentConnected, trueValue) || ringState != RingState.RINGING) && componentConnected != null) {
            connectionText = context.getString(!componentConnected.equals(Boolean.FALSE) ? 2131886383 : 2131886384);
         } else {
            connectionText = "";
         }
         Context muteContext = container.getContext();
         String muteText;
         // Mute text appears only in that excluded case, ringing and connected, with the same
         // muted and unmuted string ids as muteDescription, so the description carries connection
         // text or mute text but never both.
         if (ringState == RingState.RINGING && Objects.equals(componentConnected, trueValue)) {
            muteText = muteContext.getString(componentRingState == RingState.MUTE ? 2131886281 : 2131886282);
         } else {
            muteText = "";
         }
         // Content description joins the non-empty label, connection and mute texts.
         CharSequence[] parts = {componentLabel, connectionText, muteText};
         ArrayList<CharSequence> descriptions = new ArrayList<>();
         for (int partIndex = 0; partIndex < 3; partIndex++) {
            CharSequence part = parts[partIndex];
            if (part != null && part.length() > 0) {
               descriptions.add(part);
            }
         }
         container.setContentDescription(ListHelper.joinToString(descriptions, ", ", null, null, null, 62));
         this.mboundView4.setImageDrawable(muteIcon);
         this.mboundView4.setVisibility(muteIconVisibility);
         this.mboundView5.setVisibility(panelVisibility);
         this.mboundView6.setVisibility(progressVisibility);
         TextBindingAdapter.setText(this.mboundView7, statusText);
         this.mboundView7.setVisibility(statusVisibility);
         int sdkInt = BindingInflater.SDK_INT;
         // The mute description and status alpha are written only when BindingInflater.SDK_INT
         // reaches 4 and 11 respectively.
         if (sdkInt >= 4) {
            this.mboundView4.setContentDescription(muteDescription);
         }
         if (sdkInt >= 11) {
            this.mboundView7.setAlpha(statusAlpha);
         }
      }
      // The icon also depends on the sub type, so it is the only view refreshed by a sub-type-only
      // change.
      if ((flags & 0xfL) != 0L) {
         AppCompatImageView iconView = this.mboundView3;
         // The icon id is looked up from the sub type and the component's enum name.
         int iconRes = DeviceIconMapper.getIconRes(deviceSubType, ComponentType.Companion.fromIndexForBuds(index).name());
         iconView.setImageDrawable(com.bumptech.glide.c_2.N(iconView.getContext(), iconRes));
         // The icon is fully opaque only when the selected component's connection state is exactly
         // TRUE; FALSE or null dims it to 0.2.
         iconView.setAlpha(!Objects.equals(connectedState, Boolean.TRUE) ? 0.2F : 1.0F);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Assigns instead of OR-ing, but bit 8 is inside every mask tested in executeBindings, so
         // every view is still redrawn.
         this.mDirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      // Always false: this binding observes no fields and changes arrive only through the setters.
      return false;
   }

   /**
    * Each setter stores the value before marking its bit, so the pass that clears the bit already
    * reads the new value.
    */
   public final void setDeviceState(RingUiData deviceState) {
      this.mDeviceState = deviceState;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(30);
      this.requestRebind();
   }

   public final void setDeviceSubType(DeviceSubType deviceSubType) {
      this.mDeviceSubType = deviceSubType;
      synchronized(this) {
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(40);
      this.requestRebind();
   }

   public final void setSelectedIndex(Integer selectedIndex) {
      this.mSelectedIndex = selectedIndex;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(47);
      this.requestRebind();
   }
}
