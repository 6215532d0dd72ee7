/*
 * Binds a device-detail screen from two sources: `viewModel` supplies device, location and
 * presence data, and `detailListener` supplies alert support, switch states and the selected
 * device. The constructor pulls views out of a 37-slot array, hands most of them to the superclass
 * and ends with `l()`, which asks for a full bind. `o()` records changes as bits in the shared
 * `mDirtyFlags`, always under `synchronized (this)`. `c()` takes and clears those bits, recomputes
 * only the values whose masks intersect them, and writes only the views guarded by those same
 * masks.
 */
package app.ui.binding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.find.core.model.device.ComponentType;
import com.samsung.android.app.find.core.model.device.DeviceDetailModel;
import com.samsung.android.app.find.core.model.device.DeviceModel;
import com.samsung.android.app.find.core.model.device.DeviceShareModel;
import com.samsung.android.app.find.core.model.location.LocationType;
import com.samsung.android.app.find.core.model.pki.PkiModel;
import com.samsung.android.app.find.core.model.type.DeviceType;
import com.samsung.android.app.find.core.model.type.PresenceType;
import com.samsung.android.app.find.ui.main.detail.detailview.BatteryView;
import com.samsung.android.app.find.ui.main.detail.detailview.DetailSwitchView;
import com.samsung.android.app.find.ui.widget.GridItem;

import app.detail.DeviceDetailViewModel;
import app.detail.DetailSupportState;
import app.device.ui.DeviceState;
import app.device.ui.DeviceUiData;
import app.device.ui.FeatureType;
import app.device.ui.LocationDescription;
import app.pool.StringUtil;
import app.ui.DeviceViewUtils;
import app.ui.EnumSwitchMaps;
import app.util3.ServerHelper;
import icons.DeviceIcons;
import kotlin.jvm.internal.Intrinsics;
import lambdas.ViewBoundFunction;
import layouts.IncludedLayoutBinding;
import state.StateMap;
import text.Strings;

import java.io.File;
import java.util.ArrayList;

/**
 * Every view this class writes is a field inherited from `DetailFragmentBinding`, except `mRoot`.
 */
public final class DeviceDetailBinding extends DetailFragmentBinding {
    /**
     * Holds eleven int keys, each mapped to a distinct value from 26 through 36. It is filled once
     * in the static block and passed, with the count 37, when the public constructor builds its
     * data array.
     */
    public static final SparseIntArray VIEW_INDEXES;

    /**
     * Taken from slot 2 of the data array, not slot 0. Its visibility follows whether `viewModel`
     * is null.
     */
    public final ConstraintLayout mRoot;
    // Bits 0x1-0x100 track the observed fields, 0x800 requests a full bind.
    public long mDirtyFlags;

    static {
        // Filled once at class load, before any instance exists, so each constructor sees the
        // complete map.
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(2131231033, 26);
        VIEW_INDEXES.put(2131231343, 27);
        VIEW_INDEXES.put(2131231128, 28);
        VIEW_INDEXES.put(2131231132, 29);
        VIEW_INDEXES.put(2131231659, 30);
        VIEW_INDEXES.put(2131231342, 31);
        VIEW_INDEXES.put(2131230944, 32);
        VIEW_INDEXES.put(2131231020, 33);
        VIEW_INDEXES.put(2131231124, 34);
        VIEW_INDEXES.put(2131232040, 35);
        VIEW_INDEXES.put(2131232044, 36);
    }

    /**
     * The 37 passed here must cover the highest slot the private constructor reads, which is
     * `data[36]`.
     */
    public DeviceDetailBinding(View view) {
        this(view, f0.o_2.n(view, 37, null, VIEW_INDEXES));
    }

    /**
     * Receives the views as a positional array. Every slot is cast to the type the superclass
     * constructor expects at that position.
     */
    private DeviceDetailBinding(View view, Object[] data) {
        // The casts are positional, so any change to the superclass parameter order or to the slot
        // layout must be made in both places. Slot 26 is wrapped with `IncludedLayoutBinding.bind`
        // only when it is non-null; otherwise null is passed.
        super(null, view, (BatteryView) data[32], (LinearLayoutCompat) data[22], (AppCompatTextView) data[33], data[26] != null ? IncludedLayoutBinding.bind((View) data[26]) : null, (AppCompatImageView) data[16], (ConstraintLayout) data[13], (AppCompatTextView) data[6], (AppCompatTextView) data[7], (AppCompatTextView) data[4], (AppCompatImageView) data[5], (Flow) data[12], (AppCompatTextView) data[11], (DetailSwitchView) data[18], (LinearLayoutCompat) data[17], (GridItem) data[15], (LinearLayoutCompat) data[19], (DetailSwitchView) data[20], (DetailSwitchView) data[21], (AppCompatTextView) data[9], (Group) data[10], (AppCompatImageView) data[8], (AppCompatImageView) data[3], (LinearLayoutCompat) data[25], (ScrollView) data[1], (GridItem) data[14], (AppCompatTextView) data[24], (Group) data[36], (RecyclerView) data[23]);
        // Sets every bit for the duration of construction. The `l()` call at the end replaces this
        // with 0x800 alone.
        mDirtyFlags = -1L;
        statusRow.setTag(null);
        iconImage.setTag(null);
        contentLayout.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        valueText.setTag(null);
        thumbnailImage.setTag(null);
        chipFlow.setTag(null);
        hintText.setTag(null);
        soundSwitch.setTag(null);
        footerRow.setTag(null);
        ((ConstraintLayout) data[0]).setTag(null);
        // `mRoot` is not one of the superclass parameters, so it is assigned here, before its tag
        // is cleared.
        mRoot = (ConstraintLayout) data[2];
        mRoot.setTag(null);
        gridItem.setTag(null);
        headerRow.setTag(null);
        notifySwitch.setTag(null);
        trackSwitch.setTag(null);
        countText.setTag(null);
        detailGroup.setTag(null);
        arrowImage.setTag(null);
        badgeImage.setTag(null);
        buttonRow.setTag(null);
        scrollView.setTag(null);
        secondaryGridItem.setTag(null);
        footerText.setTag(null);
        listView.setTag(null);
        // `l()` runs last so that the pending full bind is requested only after every view field
        // has been assigned.
        t(view);
        l();
    }

    /**
     * Recomputes and applies bound values. The work is guarded by masks over the dirty bits: 0x200
     * appears wherever `viewModel` is read, 0x400 wherever `detailListener` is read, and 0x800
     * appears in every mask, so a full bind touches everything. Bits above 0x800 are ORed in
     * during this pass only to steer later steps of the same call.
     */
    @Override
    public final void c() {
        // The bits are copied and cleared under the lock. An `o()` call that lands mid-bind then
        // sets its bit for the next pass instead of having it wiped at the end of this one.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Local copies keep the whole pass consistent even if the fields are reassigned while it
        // runs.
        DeviceUiData viewModel = this.viewModel;
        DeviceDetailViewModel detailListener = this.detailListener;
        boolean isNodeLocation;
        int rootVisibility;
        boolean hasDetailModel;
        int subtitleVisibility;
        int hintVisibility;
        String locationTypeText;
        LocationType locationType;
        LocationDescription locationDescription;
        Drawable locationTypeIcon;
        DeviceDetailModel detailModel;
        String placeName;
        PresenceType presenceType;
        f0.g_2 componentState;
        boolean canShowLocation;
        boolean ringSupported;
        String address;
        String timestamp;
        // Mask 0xffd is every low bit except 0x2. That bit belongs to the support flow, which none
        // of the `viewModel`-derived values in this block depend on.
        if ((dirtyFlags & 0xffdL) != 0L) {
            DeviceState deviceState;
            if (viewModel != null) {
                deviceState = viewModel.deviceState;
            } else {
                deviceState = null;
            }
            // 0xe41 also covers the selected-device bit 0x40. The component state is consumed in
            // the view block with the same mask, so it is re-read even when only the selected
            // device changed.
            if ((dirtyFlags & 0xe41L) != 0L) {
                if (deviceState != null) {
                    componentState = deviceState.currentComponentState;
                } else {
                    componentState = null;
                }
                // Id 0 matches case 0 in `o()`, which sets bit 0x1. The other ids passed to `u` in
                // this block pair with bits the same way (2 with 0x4, 7 with 0x80, and so on).
                u(0, componentState);
                if ((dirtyFlags & 0xa01L) != 0L && componentState != null) {
                    String currentComponent = (String) componentState.b;
                }
            } else {
                componentState = null;
            }
            // The address and ring-support values feed both the title text and the chip
            // description, so this mask is the union of both consumers' masks.
            if ((dirtyFlags & 0xb9cL) != 0L) {
                f0.g_2 addressState;
                f0.g_2 ringSupportState;
                if (deviceState != null) {
                    addressState = deviceState.addressState;
                    ringSupportState = deviceState.ringSupportState;
                } else {
                    addressState = null;
                    ringSupportState = null;
                }
                u(2, addressState);
                u(7, ringSupportState);
                if (addressState != null) {
                    address = (String) addressState.b;
                } else {
                    address = null;
                }
                // A missing ring-support state passes null to `f0.o_2.r`.
                ringSupported = f0.o_2.r(ringSupportState != null ? (Boolean) ringSupportState.b : null);
            } else {
                address = null;
                ringSupported = false;
            }
            // `placeName` is only used for `titleText`, so its mask matches the title update mask
            // 0xa8c.
            if ((dirtyFlags & 0xa8cL) != 0L) {
                f0.g_2 placeNameState;
                if (deviceState != null) {
                    placeNameState = deviceState.placeNameState;
                } else {
                    placeNameState = null;
                }
                u(3, placeNameState);
                if (placeNameState != null) {
                    placeName = (String) placeNameState.b;
                } else {
                    placeName = null;
                }
            } else {
                placeName = null;
            }
            // Timestamp and location description are read together because the chip description
            // and the location-type views both use them.
            if ((dirtyFlags & 0xb94L) != 0L) {
                f0.g_2 timestampState;
                f0.g_2 locationDescriptionState;
                if (deviceState != null) {
                    timestampState = deviceState.timestampState;
                    locationDescriptionState = deviceState.locationDescriptionState;
                } else {
                    timestampState = null;
                    locationDescriptionState = null;
                }
                u(4, timestampState);
                u(8, locationDescriptionState);
                if (timestampState != null) {
                    timestamp = (String) timestampState.b;
                } else {
                    timestamp = null;
                }
                if (locationDescriptionState != null) {
                    locationDescription = (LocationDescription) locationDescriptionState.b;
                } else {
                    locationDescription = null;
                }
                // The location-type values are recomputed only when `viewModel` changes or a full
                // bind runs, not when the location description bit 0x100 alone is set.
                long locationBits = dirtyFlags & 0xb00L;
                if (locationBits != 0L) {
                    if (locationDescription != null) {
                        locationType = locationDescription.locationType;
                    } else {
                        locationType = null;
                    }
                    // A null description or a null type counts as not node.
                    isNodeLocation = locationType == LocationType.NODE;
                    if (locationBits != 0L) {
                        dirtyFlags |= 0x100000000L;
                    }
                    if ((dirtyFlags & 0xb00L) != 0L) {
                        // The non-node constant includes bit 0x40000, which the satellite check
                        // further down tests. The node constant does not include it, so the
                        // satellite comparison runs only after this branch found a non-node
                        // location.
                        dirtyFlags |= isNodeLocation ? 2199023812608L : 1099511906304L;
                    }
                    // The icon and the `countText` string both switch on `isNodeLocation`. Any
                    // type other than node, including null, gets the second icon and the second
                    // string.
                    locationTypeIcon = com.bumptech.glide.c_2.N(arrowImage.getContext(), isNodeLocation ? 2131165690 : 2131165695);
                    if (isNodeLocation) {
                        locationTypeText = countText.getResources().getString(2131887161);
                    } else {
                        locationTypeText = countText.getResources().getString(2131886299);
                    }
                    // Whenever this branch runs, `subtitleText` is set to 8 (GONE), whatever the
                    // location type. The value is applied under the same 0xb00 mask.
                    subtitleVisibility = 8;
                } else {
                    locationTypeText = null;
                    locationType = null;
                    locationTypeIcon = null;
                    subtitleVisibility = 0;
                    isNodeLocation = false;
                }
            } else {
                locationTypeText = null;
                timestamp = null;
                locationType = null;
                locationDescription = null;
                locationTypeIcon = null;
                subtitleVisibility = 0;
                isNodeLocation = false;
            }
            if ((dirtyFlags & 0xa20L) != 0L) {
                f0.g_2 presenceState;
                if (deviceState != null) {
                    presenceState = deviceState.presenceState;
                } else {
                    presenceState = null;
                }
                u(5, presenceState);
                if (presenceState != null) {
                    presenceType = (PresenceType) presenceState.b;
                } else {
                    presenceType = null;
                }
            } else {
                presenceType = null;
            }
            // Groups the values that depend on `viewModel` itself, so they refresh on 0x200 or a
            // full bind.
            long deviceBits = dirtyFlags & 0xa00L;
            if (deviceBits != 0L) {
                boolean noDevice = viewModel == null;
                if (deviceBits != 0L) {
                    dirtyFlags |= noDevice ? 137438953472L : 68719476736L;
                }
                if (viewModel != null) {
                    detailModel = viewModel.detailModel;
                } else {
                    detailModel = null;
                }
                // 4 is `View.INVISIBLE`: with no `viewModel`, the root keeps its layout space but
                // draws nothing.
                rootVisibility = noDevice ? 4 : 0;
                hasDetailModel = detailModel != null;
                if ((dirtyFlags & 0xa00L) != 0L) {
                    if (hasDetailModel) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
            } else {
                detailModel = null;
                rootVisibility = 0;
                hasDetailModel = false;
            }
            // `canShowLocation` is recomputed under this broader mask because the title, chip and
            // hint consumers need it; `hintVisibility` follows it only on 0xa00.
            if ((dirtyFlags & 0xb9cL) != 0L) {
                if (viewModel != null) {
                    canShowLocation = viewModel.canShowLocation();
                } else {
                    canShowLocation = false;
                }
                long hintBits = dirtyFlags & 0xa00L;
                if (hintBits != 0L) {
                    if (hintBits != 0L) {
                        dirtyFlags |= !canShowLocation ? 2097152L : 1048576L;
                    }
                    // The hint is GONE when location cannot be shown. For example, if
                    // `canShowLocation()` returns false, 8 is written to `hintText`.
                    hintVisibility = !canShowLocation ? 8 : 0;
                } else {
                    hintVisibility = 0;
                }
            } else {
                canShowLocation = false;
                hintVisibility = 0;
            }
        } else {
            hintVisibility = 0;
            subtitleVisibility = 0;
            presenceType = null;
            locationTypeText = null;
            rootVisibility = 0;
            detailModel = null;
            address = null;
            locationType = null;
            placeName = null;
            ringSupported = false;
            timestamp = null;
            locationDescription = null;
            locationTypeIcon = null;
            isNodeLocation = false;
            componentState = null;
            canShowLocation = false;
            hasDetailModel = false;
        }
        boolean leftBehindSupported;
        boolean notifyFoundSupported;
        int trackSwitchVisibility;
        boolean isShared;
        int thumbnailVisibility;
        boolean notifyFoundChecked;
        int notifySwitchVisibility;
        boolean leftBehindChecked;
        // The second half of the pass derives values from `detailListener`. Mask 0xe43 unions the
        // support (0xc02), switch (0xc00) and selected-device (0xe41) masks.
        if ((dirtyFlags & 0xe43L) != 0L) {
            // The support flags re-evaluate on the support bit 0x2, a listener change or a full
            // bind.
            long supportBits = dirtyFlags & 0xc02L;
            if (supportBits != 0L) {
                Rd.U_2 uiStateFlow;
                if (detailListener != null) {
                    uiStateFlow = detailListener.uiStateFlow;
                } else {
                    uiStateFlow = null;
                }
                // Id 1 corresponds to case 1 in `o()`, which sets bit 0x2.
                f0.p_2.a(this, 1, uiStateFlow);
                DetailSupportState supportState;
                if (uiStateFlow != null) {
                    supportState = (DetailSupportState) uiStateFlow.a_2.getValue();
                } else {
                    supportState = null;
                }
                if (supportState != null) {
                    notifyFoundSupported = supportState.supportNotifyWhenItsFound;
                    leftBehindSupported = supportState.supportLeftBehindAlert;
                } else {
                    leftBehindSupported = false;
                    notifyFoundSupported = false;
                }
                if (supportBits != 0L) {
                    dirtyFlags |= notifyFoundSupported ? 671088640L : 335544320L;
                }
                if ((dirtyFlags & 0xc02L) != 0L) {
                    dirtyFlags |= leftBehindSupported ? 8796093022208L : 4398046511104L;
                }
                // Each switch row is shown only when its feature is supported; a null listener or
                // a null support state hides both.
                notifySwitchVisibility = notifyFoundSupported ? 0 : 8;
                trackSwitchVisibility = !leftBehindSupported ? 8 : 0;
            } else {
                leftBehindSupported = false;
                notifyFoundSupported = false;
                notifySwitchVisibility = 0;
                trackSwitchVisibility = 0;
            }
            // Switch checked states refresh only on a listener change or a full bind. No
            // observed-field bit covers them.
            long switchBits = dirtyFlags & 0xc00L;
            if (switchBits != 0L) {
                StateMap leftBehindStates;
                StateMap foundStates;
                String deviceId;
                if (detailListener != null) {
                    leftBehindStates = detailListener.notifyLeftBehindState;
                    deviceId = detailListener.getDeviceId();
                    foundStates = detailListener.notifyFoundState;
                } else {
                    leftBehindStates = null;
                    deviceId = null;
                    foundStates = null;
                }
                // Both maps are keyed by the listener's device id. A missing map, or a missing
                // entry for that id, passes null to `f0.o_2.r`.
                Boolean leftBehindValue = leftBehindStates != null ? (Boolean) leftBehindStates.get(deviceId) : null;
                Boolean foundValue = foundStates != null ? (Boolean) foundStates.get(deviceId) : null;
                leftBehindChecked = f0.o_2.r(leftBehindValue);
                notifyFoundChecked = f0.o_2.r(foundValue);
                if (switchBits != 0L) {
                    dirtyFlags |= leftBehindChecked ? 8192L : 4096L;
                }
                if ((dirtyFlags & 0xc00L) != 0L) {
                    dirtyFlags |= notifyFoundChecked ? 33554432L : 16777216L;
                }
            } else {
                leftBehindChecked = false;
                notifyFoundChecked = false;
            }
            // Id 6 below corresponds to case 6 in `o()`, which sets bit 0x40.
            if ((dirtyFlags & 0xe41L) != 0L) {
                Rd.U_2 selectedDeviceFlow;
                if (detailListener != null) {
                    selectedDeviceFlow = detailListener.selectedDeviceFlow;
                } else {
                    selectedDeviceFlow = null;
                }
                f0.p_2.a(this, 6, selectedDeviceFlow);
                DeviceUiData selectedDevice;
                if (selectedDeviceFlow != null) {
                    selectedDevice = (DeviceUiData) selectedDeviceFlow.a_2.getValue();
                } else {
                    selectedDevice = null;
                }
                // Sharing applies only when a selected device exists and `isOwner()` is true;
                // otherwise `isShared` stays false.
                if (selectedDevice != null && selectedDevice.isOwner()) {
                    String userId = selectedDevice.userId;
                    DeviceShareModel firstShareModel = (DeviceShareModel) gc.l_2.R0(selectedDevice.shareModels);
                    // True when the device's `userId` equals `getFromUserId()` of the share model
                    // taken from `shareModels`, or when `isFamilySharing` is set. A null share
                    // model compares `userId` with null.
                    isShared = Intrinsics.areEqual(userId, firstShareModel != null ? firstShareModel.getFromUserId() : null) || selectedDevice.isFamilySharing;
                } else {
                    isShared = false;
                }
                // `thumbnailImage` is shown only for shared devices, and only when 0x40, 0x400 or
                // 0x800 is set.
                if ((dirtyFlags & 0xc40L) != 0L) {
                    dirtyFlags |= isShared ? 8388608L : 4194304L;
                }
                if ((dirtyFlags & 0xc40L) != 0L) {
                    thumbnailVisibility = isShared ? 0 : 8;
                } else {
                    thumbnailVisibility = 0;
                }
            } else {
                thumbnailVisibility = 0;
                isShared = false;
            }
        } else {
            thumbnailVisibility = 0;
            leftBehindChecked = false;
            notifyFoundChecked = false;
            notifySwitchVisibility = 0;
            isShared = false;
            leftBehindSupported = false;
            notifyFoundSupported = false;
            trackSwitchVisibility = 0;
        }
        boolean hasLocationType;
        // Bit 0x40000 is set only by the non-node branch above, so this is true only for a freshly
        // computed satellite location.
        if ((dirtyFlags & 0x40000L) != 0L && locationType == LocationType.SATELLITE) {
            hasLocationType = true;
        } else {
            hasLocationType = false;
        }
        // The header row covers both alert switches, so it must be visible if either one is
        // supported.
        long headerBits = dirtyFlags & 0xc02L;
        int headerVisibility;
        if (headerBits != 0L) {
            // Overwriting `leftBehindSupported` here happens after `trackSwitchVisibility` was
            // computed, so the track switch still follows its own support flag. Example: notify
            // supported and left-behind not supported gives header 0, notify switch 0, track
            // switch 8.
            if (notifyFoundSupported) {
                leftBehindSupported = true;
            }
            if (headerBits != 0L) {
                dirtyFlags |= leftBehindSupported ? 549755813888L : 274877906944L;
            }
            headerVisibility = !leftBehindSupported ? 8 : 0;
        } else {
            headerVisibility = 0;
        }
        boolean ringOff;
        // Bit 0x80000000 is set only when `detailModel` is non-null, so `getRing()` is called only
        // then.
        if ((dirtyFlags & 0x80000000L) != 0L) {
            ringOff = !(detailModel != null ? detailModel.getRing() : false);
        } else {
            ringOff = false;
        }
        // `detailGroup` is visible for node or satellite locations and GONE for any other type or
        // a null one.
        long groupBits = dirtyFlags & 0xb00L;
        int detailGroupVisibility;
        if (groupBits != 0L) {
            // A node location always shows the group, even though the satellite flag was never
            // evaluated for it.
            if (isNodeLocation) {
                hasLocationType = true;
            }
            if (groupBits != 0L) {
                dirtyFlags |= hasLocationType ? 34359738368L : 17179869184L;
            }
            detailGroupVisibility = !hasLocationType ? 8 : 0;
        } else {
            detailGroupVisibility = 0;
        }
        // The footer string depends only on `viewModel` data, so it refreshes on 0x200 or a full
        // bind.
        long footerBits = dirtyFlags & 0xa00L;
        String footerTextValue;
        if (footerBits != 0L) {
            // Without a detail model `ringOff` is forced false. So a null `detailModel` yields the
            // second string, and a model whose `getRing()` is false yields the first.
            if (!hasDetailModel) {
                ringOff = false;
            }
            if (footerBits != 0L) {
                dirtyFlags |= ringOff ? 131072L : 65536L;
            }
            Resources resources;
            int textRes;
            // Both branches read from `footerText`'s resources. Only the string id differs.
            if (ringOff) {
                resources = footerText.getResources();
                textRes = 2131886341;
            } else {
                resources = footerText.getResources();
                textRes = 2131886340;
            }
            footerTextValue = resources.getString(textRes);
        } else {
            footerTextValue = null;
        }

        // Runs only when 0x800 is set, which after construction means after `l()`: fixed titles,
        // descriptions, grid feature types, icons and outlines that no observed field changes.
        if ((dirtyFlags & 0x800L) != 0L) {
            // Every `setRoundedOutline` call in this block passes the same arguments, differing
            // only in the target view.
            ServerHelper.setRoundedOutline(statusRow, Boolean.TRUE, null, 0);
            DetailSwitchView switchView = soundSwitch;
            String detailText = switchView.getResources().getString(2131886604);
            switchView.setTitleText(detailText);
            switchView.setDescriptionVisible(true);
            String switchDescription = switchView.getResources().getString(2131886617);
            switchView.setDescriptionText(switchDescription);
            ServerHelper.setRoundedOutline(footerRow, Boolean.TRUE, null, 0);
            gridItem.setDeviceFeatureType(FeatureType.NAVIGATE);
            GridItem gridItemView = gridItem;
            gridItemView.setGridIcon(com.bumptech.glide.c_2.N(gridItemView.getContext(), 2131165686));
            String button = gridItemView.getResources().getString(2131886742);
            gridItemView.setGridText(button);
            ServerHelper.setRoundedOutline(headerRow, Boolean.TRUE, null, 0);
            DetailSwitchView notifySwitchView = notifySwitch;
            String notifyText = notifySwitchView.getResources().getString(2131886784);
            notifySwitchView.setTitleText(notifyText);
            trackSwitch.setSwitchDividerVisible(true);
            DetailSwitchView trackingView = trackSwitch;
            String trackingText = trackingView.getResources().getString(2131886801);
            trackingView.setTitleText(trackingText);
            ServerHelper.setRoundedOutline(buttonRow, Boolean.TRUE, null, 0);
            ServerHelper.setRoundedOutline(scrollView, Boolean.TRUE, null, 0);
            secondaryGridItem.setDeviceFeatureType(FeatureType.SEARCH_NEARBY);
            GridItem nearbyGridItemView = secondaryGridItem;
            nearbyGridItemView.setGridIcon(com.bumptech.glide.c_2.N(nearbyGridItemView.getContext(), 2131165688));
            String nearby = nearbyGridItemView.getResources().getString(2131887005);
            nearbyGridItemView.setGridText(nearby);
            // The same color resource is passed twice, in the third and fourth arguments, to the
            // spacing decoration.
            DeviceViewUtils.addSpacingDecoration(listView, null, StringUtil.getColorFromResource(listView, 2131099919), StringUtil.getColorFromResource(listView, 2131099919), null);
            ServerHelper.setRoundedOutline(listView, Boolean.TRUE, null, 0);
        }
        // Icon, root visibility, the two grid items and `footerText` refresh together whenever
        // `viewModel` changes or a full bind runs.
        if ((dirtyFlags & 0xa00L) != 0L) {
            AppCompatImageView iconView = iconImage;
            if (viewModel != null) {
                DeviceModel deviceModel = viewModel.deviceModel;
                // `iconRes` serves both as the direct image when no file path exists and as the
                // argument to `.j(...)` on the file load.
                int iconRes = DeviceIcons.getIconRes(deviceModel.getDeviceType(), deviceModel.getSubType(), "");
                PkiModel pkiModel = viewModel.pkiModel;
                String path;
                // A null `pkiModel` or a null path both collapse to an empty path, which selects
                // the resource icon.
                if (pkiModel == null || (path = pkiModel.getPath()) == null) {
                    path = "";
                }
                if (path.length() == 0) {
                    iconView.setImageResource(iconRes);
                } else {
                    // Load the device image from the stored file, falling back to the type icon
                    ((com.bumptech.glide.k_2) com.bumptech.glide.b_2.c(iconView.getContext()).q(new File(path)).j(iconRes))
                            .K(iconView);
                }
            }
            View contentView = contentLayout;
            // The container is GONE only when neither nearby search nor navigation is supported.
            // If either one is supported it stays visible, while each grid item follows its own
            // check.
            contentView.setVisibility(!DeviceViewUtils.isSearchNearbySupported(viewModel) && !DeviceViewUtils.isNavigateSupported(viewModel) ? 8 : 0);
            hintText.setVisibility(hintVisibility);
            // `rootVisibility` is 4 when `viewModel` is null, so the screen stays blank but keeps
            // its layout.
            mRoot.setVisibility(rootVisibility);
            View navigateView = gridItem;
            navigateView.setVisibility(DeviceViewUtils.isNavigateSupported(viewModel) ? 0 : 8);
            gridItem.setDeviceItem(viewModel);
            View nearbyView = secondaryGridItem;
            nearbyView.setVisibility(DeviceViewUtils.isSearchNearbySupported(viewModel) ? 0 : 8);
            secondaryGridItem.setDeviceItem(viewModel);
            u1.r_2.J(footerText, footerTextValue);
        }
        // The title uses the address, ring support and place name, and refreshes on any of their
        // bits (0x4, 0x8, 0x80) or on 0x200/0x800.
        if ((dirtyFlags & 0xa8cL) != 0L) {
            AppCompatTextView titleView = titleText;
            Context context = titleView.getContext();
            titleView.setText(DeviceViewUtils.getLocationText(context, canShowLocation, address, ringSupported, placeName, true));
        }

        // These four writes share the 0xb00 mask, the same mask under which their values were
        // computed.
        if ((dirtyFlags & 0xb00L) != 0L) {
            subtitleText.setVisibility(subtitleVisibility);
            u1.r_2.J(countText, locationTypeText);
            detailGroup.setVisibility(detailGroupVisibility);
            arrowImage.setImageDrawable(locationTypeIcon);
        }
        // Builds the device label and its spoken description. The mask is the union of the
        // component, selected-device, listener and `viewModel` bits, because the label uses the
        // component state and the description uses `isShared`.
        if ((dirtyFlags & 0xe41L) != 0L) {
            AppCompatTextView valueView = valueText;
            String sharedText = "";
            String deviceName;
            // With `useGenericName`, the label is a type-based string: one for phone, one for
            // tablet, one for everything else.
            if (viewModel != null && viewModel.useGenericName) {
                DeviceType deviceType = viewModel.deviceModel.getDeviceType();
                switch (deviceType) {
                    case PHONE:
                        deviceName = valueView.getContext().getString(2131887182);
                        break;
                    case TAB:
                        deviceName = valueView.getContext().getString(2131887186);
                        break;
                    default:
                        deviceName = valueView.getContext().getString(2131887180);
                        break;
                }
            } else if (viewModel != null) {
                DeviceModel deviceModel = viewModel.deviceModel;
                if (deviceModel != null) {
                    deviceName = deviceModel.getModelName();
                } else {
                    deviceName = null;
                }
            } else {
                deviceName = null;
            }
            String currentComponent;
            // A missing component state becomes an empty string before
            // `ComponentType.Companion.safeValueOf` is called.
            if (componentState == null || (currentComponent = (String) componentState.b) == null) {
                currentComponent = "";
            }
            ComponentType componentType = ComponentType.Companion.safeValueOf(currentComponent);
            ComponentType deviceComponentType;
            // BUDS devices compare against LRC when `getFindCradle()` is true and LR otherwise;
            // all other types compare against Normal. Only a mismatch appends the component
            // suffix.
            if (viewModel != null) {
                if (viewModel.deviceModel.getDeviceType() == DeviceType.BUDS) {
                    DeviceDetailModel budsDetailModel = viewModel.detailModel;
                    deviceComponentType = budsDetailModel != null && budsDetailModel.getFindCradle() ? ComponentType.LRC : ComponentType.LR;
                } else {
                    deviceComponentType = ComponentType.Normal;
                }
            } else {
                deviceComponentType = null;
            }
            // Append the connected components when they differ from the device's full set
            if (componentType != deviceComponentType) {
                deviceName = Strings.concat(deviceName, gc.l_2.W0(componentType.decompose(), " + ", " : ", null, new ViewBoundFunction(valueView, 11), 28));
            }
            // Text is set only when it differs, so an unchanged label is not reassigned on every
            // pass.
            if (!Intrinsics.areEqual(valueView.getText(), deviceName)) {
                valueView.setText(deviceName);
            }
            DeviceState deviceState;
            f0.g_2 presenceState;
            PresenceType currentPresence;
            if (viewModel != null && (deviceState = viewModel.deviceState) != null && (presenceState = deviceState.presenceState) != null) {
                currentPresence = (PresenceType) presenceState.b;
            } else {
                currentPresence = null;
            }
            int presenceIndex;
            // A null presence gives index -1, which falls through to empty text, the same as any
            // index other than 1 or 2.
            if (currentPresence == null) {
                presenceIndex = -1;
            } else {
                presenceIndex = EnumSwitchMaps.$SwitchMap$com$samsung$android$app$find$core$model$type$PresenceType[currentPresence.ordinal()];
            }
            String presenceText;
            // Index 1 and index 2 each select a different string resource; the index comes from
            // the presence type's ordinal through `EnumSwitchMaps`.
            if (presenceIndex != 1) {
                if (presenceIndex != 2) {
                    presenceText = "";
                } else {
                    presenceText = valueView.getContext().getString(2131886809);
                }
            } else {
                presenceText = valueView.getContext().getString(2131886826);
            }
            // `sharedText` stays empty unless the selected-device check set `isShared`.
            if (isShared) {
                sharedText = valueView.getContext().getString(2131887151);
            }
            // Empty or null parts are dropped before joining, so the description has no stray
            // separators. Example: a name plus empty presence and empty shared text yields just
            // the name.
            CharSequence[] parts = {deviceName, presenceText, sharedText};
            ArrayList<CharSequence> visibleParts = new ArrayList<>();
            for (int index = 0; index < 3; index++) {
                CharSequence part = parts[index];
                if (part != null && part.length() > 0) {
                    visibleParts.add(part);
                }
            }
            valueView.setContentDescription(gc.l_2.W0(visibleParts, ", ", null, null, null, 62));
        }
        // Same mask as the `isShared` computation, so `thumbnailVisibility` is never stale when
        // written.
        if ((dirtyFlags & 0xc40L) != 0L) {
            thumbnailImage.setVisibility(thumbnailVisibility);
        }
        // Rebuilds the location chip's content description whenever address, place data,
        // timestamp, ring support, the location description, `viewModel` or a full bind changes.
        if ((dirtyFlags & 0xb94L) != 0L) {
            View chipView = chipFlow;
            Context context = chipView.getContext();
            String locationText = DeviceViewUtils.getLocationText(context, canShowLocation, address, ringSupported, null, true);
            // The location-type phrase reuses the two strings used for `countText`: node gets one
            // and satellite the other. Any other type, or a null one, contributes nothing.
            String typeText = (locationDescription != null ? locationDescription.locationType : null) == LocationType.NODE ? chipView.getContext().getString(2131887161)
                    : (locationDescription != null ? locationDescription.locationType : null) == LocationType.SATELLITE ? chipView.getContext().getString(2131886299) : "";
            String timestampText;
            // The timestamp is spoken only when location can be shown and the address is
            // non-empty. Otherwise that part is dropped by the filter below.
            if (canShowLocation && address != null && address.length() != 0) {
                timestampText = DeviceViewUtils.formatTimestamp(chipView.getContext(), timestamp);
            } else {
                timestampText = "";
            }
            // The title text above passes `placeName`, but here null is passed, so the chip
            // description never includes the place name.
            CharSequence[] parts = {locationText, typeText, "", timestampText};
            ArrayList<CharSequence> visibleParts = new ArrayList<>();
            for (int index = 0; index < 4; index++) {
                CharSequence part = parts[index];
                if (part != null && part.length() > 0) {
                    visibleParts.add(part);
                }
            }
            chipView.setContentDescription(gc.l_2.W0(visibleParts, ", ", null, null, null, 62));
        }
        // Mask 0xa14 combines the timestamp bit 0x10 and the address bit 0x4 with the `viewModel`
        // and full-bind bits.
        if ((dirtyFlags & 0xa14L) != 0L) {
            DeviceViewUtils.setLocationHintText(hintText, timestamp, address);
        }
        // Visibility is written under the support mask; checked states are written separately,
        // only on a listener change or a full bind.
        if ((dirtyFlags & 0xc02L) != 0L) {
            headerRow.setVisibility(headerVisibility);
            notifySwitch.setVisibility(notifySwitchVisibility);
            trackSwitch.setVisibility(trackSwitchVisibility);
        }
        // Both checked states come from the listener's maps looked up by device id; a missing
        // entry leaves the switch unchecked.
        if ((dirtyFlags & 0xc00L) != 0L) {
            notifySwitch.setSwitchChecked(notifyFoundChecked);
            trackSwitch.setSwitchChecked(leftBehindChecked);
        }
        // A null `presenceType` is passed through to `DeviceViewUtils.setPresenceIcon` as is.
        if ((dirtyFlags & 0xa20L) != 0L) {
            DeviceViewUtils.setPresenceIcon(badgeImage, presenceType);
        }
    }

    /**
     * Reports whether any dirty bit is pending. Bits set by `o()` or by `l()` make this true until
     * `c()` clears them.
     */
    @Override
    public final boolean j() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces, rather than ORs, the flags with 0x800, then calls `q()`. Because every mask in
     * `c()` includes 0x800, the next pass rebinds every view.
     */
    @Override
    public final void l() {
        synchronized (this) {
            // Assignment discards earlier bits safely, since 0x800 already implies all of them.
            mDirtyFlags = 0x800L;
        }
        q();
    }

    /**
     * Maps an observed-field id to its dirty bit: id n sets bit 1 << n, so ids 0 through 8 cover
     * bits 0x1 through 0x100. It returns true only when the second argument is 0; any other value,
     * or an unknown id, sets nothing and returns false.
     */
    @Override
    public final boolean o(int localFieldId, int arrowItemVisibility, Object obj) {
        // Arrow cases do not fall through, so a case whose second argument is non-zero exits the
        // switch and reaches the final `return false`.
        switch (localFieldId) {
            case 0 -> {
                f0.g_2 historyMapTextColorProvider = (f0.g_2) obj;
                // Each case ORs its bit under the same lock that `c()` uses to take and clear the
                // flags.
                if (arrowItemVisibility == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x0001L;
                    }
                    return true;
                }
            }
            case 1 -> {
                Rd.j0 altitudeVisibility = (Rd.j0) obj;
                if (arrowItemVisibility == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x0002L;
                    }
                    return true;
                }
            }
            case 2 -> {
                f0.g_2 arrowItemVisibilityState = (f0.g_2) obj;
                if (arrowItemVisibility == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x0004L;
                    }
                    return true;
                }
            }
            case 3 -> {
                f0.g_2 arrowVisibility = (f0.g_2) obj;
                if (arrowItemVisibility == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x0008L;
                    }
                    return true;
                }
            }
            case 4 -> {
                var updateBatteryPercent = (f0.g_2) obj;
                if (arrowItemVisibility == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x0010L;
                    }
                    return true;
                }
            }
            case 5 -> {
                f0.g_2 updateDeviceNamePresenceTextColor = (f0.g_2) obj;
                if (arrowItemVisibility == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x0020L;
                    }
                    return true;
                }
            }
            case 6 -> {
                var notestySoundState = (Rd.j0) obj;
                if (arrowItemVisibility == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x0040L;
                    }
                    return true;
                }
            }
            case 7 -> {
                var qnaState = (f0.g_2) obj;
                if (arrowItemVisibility == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x0080L;
                    }
                    return true;
                }
            }
            case 8 -> {
                var updatePresence = (f0.g_2) obj;
                if (arrowItemVisibility == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x0100L;
                    }
                    return true;
                }
            }
            default -> {
            }
        }
        // Reached for ids outside 0 through 8 and for any non-zero second argument.
        return false;
    }
}
