/*
 * Binds one person row of a people list. It reads the row's PeopleUiData, the adapter that handles
 * taps and an enabled flag, watches seven observable values inside the row's PeopleStateHolder,
 * and turns them into icon, text and visibility updates. Each observable and each variable owns a
 * bit in mDirtyFlags, and a change sets its bit. executeBindings takes and clears the mask under
 * the instance lock, then reruns only the blocks whose masks match. It also forwards the adapter
 * and the row data to the included expanded layout and runs that layout's bindings at the end of
 * each pass, so both refresh together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.samsung.android.app.find.R;
import com.samsung.android.app.find.core.model.share.PeopleShareModel;
import com.samsung.android.app.find.core.model.share.ShareInfoModel;
import com.samsung.android.app.find.core.model.type.PeopleListType;
import com.samsung.android.app.find.core.model.type.PresenceType;

import app.device.ui.PeopleStateHolder;
import app.device.ui.PeopleUiData;
import app.find.coroutine3.PeopleAdapter;
import app.ui.DeviceViewUtils;
import app.util3.ServerHelper;
import binding.runtime.BindingInflater;
import binding.runtime.MutableStateValue;
import checks.RuntimeChecks;
import clicks.ClickCallback;
import clicks.ItemClickListener;
import includes.LayoutIncludes;
import text.ranges.StringUtils;

public final class PeopleItemBinding2 extends DetailPanelBinding implements ItemClickListener {

	/**
	 * Declares one include, layout_people_item_expanded, placed in storage slot 11 under the view
	 * at slot 0.
	 */
	public static final LayoutIncludes includedLayouts;
	/**
	 * Views that have ids but no binding expressions, mapped to slots 12 to 15 so that mapBindings
	 * can place them.
	 */
	public static final SparseIntArray sViewsWithIds;
	public final AppCompatImageView avatarImage;
	/**
	 * Created with id 1 and this binding as its listener, so taps on the container reach onClick.
	 */
	public final ClickCallback clickHandler;
	public long mDirtyFlags;
	public final AppCompatImageView statusIcon;

	static {
		LayoutIncludes layouts =  new LayoutIncludes(16);
		includedLayouts = layouts;
		layouts.setIncludes(0, new String[]{"layout_people_item_expanded"}, new int[]{11}, new int[]{R.layout.layout_people_item_expanded});
		SparseIntArray sparseIntArray = new SparseIntArray();
		sViewsWithIds = sparseIntArray;
		sparseIntArray.put(R.id.baselineGuideline, 12);
		sparseIntArray.put(R.id.iconLayout, 13);
		sparseIntArray.put(R.id.locationImage, 14);
		sparseIntArray.put(R.id.baseline, 15);
	}

	public PeopleItemBinding2(View rootView) {
		// mapBindings walks the view tree into a 16-slot array using the include and id tables;
		// the private constructor then casts each slot to its view type.
		this(rootView, BindingInflater.mapBindings(rootView, 16, PeopleItemBinding2.includedLayouts, PeopleItemBinding2.sViewsWithIds));
	}

	private PeopleItemBinding2(View rootView, Object[] viewStorage) {
		super(null, rootView, (View) viewStorage[15], (PeopleItemExpandedBinding) viewStorage[11], (AppCompatImageView) viewStorage[6], (ConstraintLayout) viewStorage[0], (AppCompatImageView) viewStorage[1], (AppCompatTextView) viewStorage[10], (AppCompatTextView) viewStorage[7], (AppCompatTextView) viewStorage[4], (AppCompatTextView) viewStorage[9], (ConstraintLayout) viewStorage[8], (AppCompatTextView) viewStorage[5]);
		// All bits are set here until requestRebind at the end narrows the mask to the
		// full-refresh bit 0x800.
		this.mDirtyFlags = -1L;
		final Guideline guideline = (Guideline) viewStorage[12];
		final ConstraintLayout constraintLayout = (ConstraintLayout) viewStorage[13];
		final AppCompatImageView appCompatImageView = (AppCompatImageView) viewStorage[14];
		// Points the included binding back at this one when it exists.
		final BindingInflater headerBinding = this.mHeader;
		if (headerBinding != null) {
			headerBinding.containingBinding = this;
		}
		// Clears the tags that mapBindings used to find these views.
		this.mIcon.setTag(null);
		this.mContainer.setTag(null);
		this.avatarImage = (AppCompatImageView) viewStorage[2];
		this.avatarImage.setTag(null);
		this.statusIcon = (AppCompatImageView) viewStorage[3];
		this.statusIcon.setTag(null);
		this.mBadge.setTag(null);
		this.mTitle.setTag(null);
		this.mSubtitle.setTag(null);
		this.mTime.setTag(null);
		this.mStatus.setTag(null);
		this.mDetails.setTag(null);
		this.mFooter.setTag(null);
		setRootTag(rootView);
		this.clickHandler = new ClickCallback(1, 0, this);
		requestRebind();
	}

	@Override
	public final void onClick(int arg0) {
		final PeopleUiData state = this.mState;
		final PeopleAdapter controller = this.mController;
		if (controller != null) {
			controller.select(state);
		}
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0x0;
		PeopleStateHolder state = null;
		int visible = 0;
		int visible2 = 0;
		Boolean isRequestingLocation = null;
		String imageUri = null;
		Boolean isSatellite = null;
		String timestamp = null;
		String displayName = null;
		PresenceType presenceType = null;
		String place = null;
		boolean hasPresence = false;
		String address = null;
		String coordinates = null;
		// The snapshot and the clear happen under the same lock the field-change callbacks use. A
		// change that arrives mid-pass therefore sets a fresh bit for the next pass instead of
		// being lost.
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		// Bits in use: 0x1 satellite, 0x2 address, 0x4 included layout, 0x8 presence, 0x10
		// coordinates, 0x20 place name, 0x40 timestamp, 0x80 requesting location, and 0x800 full
		// refresh. 0x100 gates every read of mState, 0x200 the adapter, and 0x400 appears only in
		// masks of blocks that use mEnabled.
		final PeopleUiData uiData = this.mState;
		final PeopleAdapter controller = this.mController;
		final Boolean familyOptionChecked = this.mEnabled;
		// 0xdfb covers every bit except 0x4 and 0x200, so a change to only the included layout or
		// the adapter skips all value reads.
		if ((dirtyFlags & 0xdfbL) != 0) {
			if ((dirtyFlags & 0x908L) != 0) {
				if (uiData != null) {
					displayName = uiData.displayName;
					hasPresence = uiData.hasPresence();
				}
				if ((dirtyFlags & 0x900L) != 0) {
					dirtyFlags |= hasPresence ? 8192L : 4096L;
				}
				// The status icon is 8 (GONE) only when the row-data or full bit is set and the
				// person has no presence, and 0 otherwise. Example: hasPresence false with mask
				// 0x100 gives 8.
				visible = ((dirtyFlags & 0x900L) != 0 && !hasPresence) ? 8 : 0;
			}
			if (uiData != null) {
				state = uiData.state;
			}
			if ((dirtyFlags & 0xd81L) != 0) {
				MutableStateValue satelliteHolder = null;
				if (state != null) {
					satelliteHolder = state.satelliteState;
				}
				// Slot numbers passed to updateRegistration match the cases in onFieldChange, so a
				// later change to this holder sets bit 1 << slot. Swapping state moves the slot to
				// the new holder.
				updateRegistration(0, satelliteHolder);
				if (satelliteHolder != null) {
					isSatellite = (Boolean) satelliteHolder.value;
				}
			}
			if ((dirtyFlags & 0x9e2L) != 0) {
				MutableStateValue addressHolder = null;
				if (state != null) {
					addressHolder = state.addressState;
				}
				updateRegistration(1, addressHolder);
				if (addressHolder != null) {
					address = (String) addressHolder.value;
				}
			}
			if ((dirtyFlags & 0x908L) != 0) {
				MutableStateValue presenceHolder2 = null;
				if (state != null) {
					presenceHolder2 = state.presenceState;
				}
				updateRegistration(3, presenceHolder2);
				if (presenceHolder2 != null) {
					presenceType = (PresenceType) presenceHolder2.value;
				}
			}
			if ((dirtyFlags & 0xd90L) != 0) {
				MutableStateValue coordinatesHolder = null;
				if (state != null) {
					coordinatesHolder = state.coordinatesState;
				}
				updateRegistration(4, coordinatesHolder);
				if (coordinatesHolder != null) {
					coordinates = (String) coordinatesHolder.value;
				}
			}
			if ((dirtyFlags & 0x9a2L) != 0) {
				MutableStateValue placeHolder = null;
				if (state != null) {
					placeHolder = state.placeNameState;
				}
				updateRegistration(5, placeHolder);
				if (placeHolder != null) {
					place = (String) placeHolder.value;
				}
			}
			if ((dirtyFlags & 0x942L) != 0) {
				MutableStateValue timestampHolder = null;
				if (state != null) {
					timestampHolder = state.timestampState;
				}
				updateRegistration(6, timestampHolder);
				if (timestampHolder != null) {
					timestamp = (String) timestampHolder.value;
				}
			}
			if ((dirtyFlags & 0xdb3L) != 0) {
				MutableStateValue requestingLocationHolder = null;
				if (state != null) {
					requestingLocationHolder = state.requestingLocationState;
				}
				updateRegistration(7, requestingLocationHolder);
				if (requestingLocationHolder != null) {
					isRequestingLocation = (Boolean) requestingLocationHolder.value;
				}
				if ((dirtyFlags & 0x980L) != 0) {
					boolean isRequesting = BindingInflater.safeUnbox(isRequestingLocation);
					// The footer is hidden (8) while a location request is in progress.
					visible2 = isRequesting ? 8 : 0;
					dirtyFlags = dirtyFlags != 0 ? dirtyFlags | (isRequesting ? 32768L : 16384L) : dirtyFlags;
				}
			}
			if (((dirtyFlags & 0x900L) != 0) && (uiData != null)) {
				imageUri = uiData.imageUri;
			}
		}
		// Pass the controller and the item on to the included expanded layout.
		if ((dirtyFlags & 0xa00L) != 0) {
			// Sets the included binding's variable directly, marks its bit 8, notifies property 1
			// and schedules its rebind. The cast throws unless mHeader is a GridItemsBindingImpl.
			GridItemsBindingImpl headerBinding = (GridItemsBindingImpl) this.mHeader;
			headerBinding.mController = controller;
			synchronized (headerBinding) {
				headerBinding.mDirtyFlags |= 8L;
			}
			headerBinding.notifyPropertyChanged(1);
			headerBinding.scheduleRebind();
		}
		if ((dirtyFlags & 0x900L) != 0) {
			GridItemsBindingImpl headerBinding = (GridItemsBindingImpl) this.mHeader;
			// Same hand-off for the row data, using the included binding's bit 4 and property 30.
			headerBinding.mState = uiData;
			synchronized (headerBinding) {
				headerBinding.mDirtyFlags |= 4L;
			}
			headerBinding.notifyPropertyChanged(30);
			headerBinding.scheduleRebind();
			View iconView = this.mIcon;
			RuntimeChecks.checkNotNullParameter(iconView, "view");
			// The icon stays GONE unless the row is not a share receiver, has no sent share and
			// has type family_owner_send. In that case the other clauses of the test below are
			// already true.
			int visible6 = 8;
			if (uiData != null) {
				String obtaZoType = uiData.obtaZoType;
				ShareInfoModel shareInfo = uiData.shareInfo;
				if (!uiData.isShareReceiver()) {
					PeopleShareModel sendShare = shareInfo.getSendShare();
					if (!((sendShare != null) && (sendShare.getAccepted() == 1)) && (!RuntimeChecks.areEqual(obtaZoType, "family_owner") && (shareInfo.getSendShare() == null && RuntimeChecks.areEqual(obtaZoType, "family_owner_send")))) {
						visible6 = 0;
					}
				}
			}
			iconView.setVisibility(visible6);
			this.statusIcon.setVisibility(visible);
			ServerHelper.loadProfileImage(this.mBadge, imageUri, displayName, false);
		}
		if ((dirtyFlags & 0x800L) != 0) {
			// Only requestRebind sets bit 0x800, so the click listener, the cleared avatar image
			// and the text scaling (1.3, or 1.1 for the footer) are applied once per full refresh.
			this.mContainer.setOnClickListener(this.clickHandler);
			this.avatarImage.setImageURI(null);
			DeviceViewUtils.setScaledTextSize(this.mTitle, 1.3f);
			DeviceViewUtils.setScaledTextSize(this.mSubtitle, 1.3f);
			DeviceViewUtils.setScaledTextSize(this.mTime, 1.3f);
			DeviceViewUtils.setScaledTextSize(this.mStatus, 1.3f);
			DeviceViewUtils.setScaledTextSize(this.mFooter, 1.1f);
		}
		if ((dirtyFlags & 0x908L) != 0) {
			// Presence type and name feed both the avatar's presence image and the time text, so
			// both rerun when either presence or the row data changes.
			DeviceViewUtils.setPresenceImage(this.avatarImage, presenceType);
			ServerHelper.bindPresenceText(this.mTime, displayName, presenceType, hasPresence);
		}
		if ((dirtyFlags & 0xd90L) != 0) {
			View titleView = this.mTitle;
			RuntimeChecks.checkNotNullParameter(titleView, "view");
			// Example: request not TRUE, enabled TRUE, a share receiver, and coordinates equal to
			// not found makes the title visible; any other combination hides it.
			boolean locationNotFound = (RuntimeChecks.areEqual(isRequestingLocation, Boolean.TRUE) ^ true) && RuntimeChecks.areEqual(familyOptionChecked, Boolean.TRUE) && uiData != null && uiData.isShareReceiver() && RuntimeChecks.areEqual(coordinates, "not found");
			titleView.setVisibility(locationNotFound ? 0 : 8);
		}
		if ((dirtyFlags & 0x9a2L) != 0) {
			AppCompatTextView subtitleView = this.mSubtitle;
			RuntimeChecks.checkNotNullParameter(subtitleView, "view");
			String text = "";
			if (uiData != null) {
				String name = uiData.displayName;
				String obtaZoType = uiData.obtaZoType;
				ShareInfoModel shareInfo = uiData.shareInfo;
				String string;
				// Cases are tried in order. For a receiver: requesting location, then blank or
				// null address (offline), then the address, followed by the at word and the place
				// when the place is not blank. For a sender: accepted or family_owner, then a
				// pending sent share, then family_owner_send, then a family list with nothing
				// shared, and otherwise empty.
				if (uiData.isShareReceiver() && RuntimeChecks.areEqual(isRequestingLocation, Boolean.TRUE)) {
					string = subtitleView.getContext().getString(R.string.status_requesting_location);
				} else if (uiData.isShareReceiver() && ((address == null) || StringUtils.isBlank(address))) {
					string = subtitleView.getContext().getString(R.string.share_status_offline);
				} else if (uiData.isShareReceiver()) {
					if (place == null || StringUtils.isBlank(place)) {
						string = address;
					} else {
						String atWord = subtitleView.getContext().getString(R.string.at);
						RuntimeChecks.checkNotNullExpressionValue(atWord, "getString(...)");
						string = address + " " + atWord + " " + place;
					}
				} else {
					PeopleShareModel sendShare = shareInfo.getSendShare();
					if (((sendShare != null) && (sendShare.getAccepted() == 1)) || RuntimeChecks.areEqual(obtaZoType, "family_owner")) {
						string = subtitleView.getContext().getString(R.string.share_accepted);
					} else if (shareInfo.getSendShare() != null) {
						if (StringUtils.isBlank(name)) {
							name = subtitleView.getContext().getString(R.string.someone);
							RuntimeChecks.checkNotNullExpressionValue(name, "getString(...)");
						}
						string = subtitleView.getContext().getString(R.string.share_sent_succinct_sharee, name);
					} else if (RuntimeChecks.areEqual(obtaZoType, "family_owner_send")) {
						if (StringUtils.isBlank(name)) {
							name = subtitleView.getContext().getString(R.string.someone);
							RuntimeChecks.checkNotNullExpressionValue(name, "getString(...)");
						}
						string = subtitleView.getContext().getString(R.string.share_sent_succinct_sharer, name);
					} else if (uiData.listType == PeopleListType.FAMILY) {
						string = subtitleView.getContext().getString(R.string.no_location_shared);
					} else {
						string = "";
					}
				}
				// Text starts empty and is replaced only by a non-null string, so setText always
				// gets a value.
				if (string != null) {
					text = string;
				}
			}
			subtitleView.setText(text);
		}
		if ((dirtyFlags & 0xd81L) != 0) {
			View detailsView = this.mDetails;
			RuntimeChecks.checkNotNullParameter(detailsView, "view");
			// Details show only when satellite is TRUE, enabled is TRUE and location is not being
			// requested.
			boolean showDetails = RuntimeChecks.areEqual(isSatellite, Boolean.TRUE) && RuntimeChecks.areEqual(familyOptionChecked, Boolean.TRUE) && !RuntimeChecks.areEqual(isRequestingLocation, Boolean.TRUE);
			detailsView.setVisibility(showDetails ? 0 : 8);
		}
		if ((dirtyFlags & 0x980L) != 0) {
			// Footer visibility and footer text are driven by different bits, so a timestamp
			// change alone rewrites the text without touching visibility.
			this.mFooter.setVisibility(visible2);
		}
		if ((dirtyFlags & 0x942L) != 0) {
			DeviceViewUtils.bindTimestamp(this.mFooter, timestamp, address);
		}
		// This runs on every pass, so the changes pushed into the included layout above are
		// applied in this same pass.
		this.mHeader.executePendingBindings();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
		}
		// Reports pending while the included layout is pending too, so an outer
		// executePendingBindings reaches it.
		return this.mHeader.hasPendingBindings();
	}

	@Override
	public final void requestRebind() {
		synchronized (this) {
			// Replaces the mask rather than adding to it. Every mask above includes 0x800, so
			// every block runs on the next pass, after the included layout is also asked to
			// rebind.
			this.mDirtyFlags = 2048L;
		}
		this.mHeader.requestRebind();
		scheduleRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, int observedId, Object observable) {
		// localFieldId is the updateRegistration slot, and each slot maps to bit 1 << id; for
		// example, slot 5 (place name) maps to 0x20. Unknown slots return false.
		switch (localFieldId) {
			case 0:
				return onFieldChangeObjObserved(observedId, (MutableStateValue) observable, 1L);
			case 1:
				return onFieldChangeObjObserved(observedId, (MutableStateValue) observable, 2L);
			case 2:
				return onFieldChangeObjObserved(observedId, (PeopleItemExpandedBinding) observable, 4L);
			case 3:
				return onFieldChangeObjObserved(observedId, (MutableStateValue) observable, 8L);
			case 4:
				return onFieldChangeObjObserved(observedId, (MutableStateValue) observable, 0x10L);
			case 5:
				return onFieldChangeObjObserved(observedId, (MutableStateValue) observable, 0x20L);
			case 6:
				return onFieldChangeObjObserved(observedId, (MutableStateValue) observable, 0x40L);
			case 7:
				return onFieldChangeObjObserved(observedId, (MutableStateValue) observable, 0x80L);
			default:
				return false;
		}
	}

	private boolean onFieldChangeObjObserved(int observedId, MutableStateValue observable, final long flag) {
		// Only observedId 0 dirties the row; other property ids are ignored and reported as
		// unhandled.
		if (observedId != 0) {
			return false;
		}
		synchronized (this) {
			this.mDirtyFlags = this.mDirtyFlags | flag;
		}
		return true;
	}

	/**
	 * Same as the MutableStateValue overload, used for the included layout's slot 2.
	 */
	private boolean onFieldChangeObjObserved(int observedId, PeopleItemExpandedBinding observable, final long flag) {
		if (observedId != 0) {
			return false;
		}
		synchronized (this) {
			this.mDirtyFlags = this.mDirtyFlags | flag;
		}
		return true;
	}
}
