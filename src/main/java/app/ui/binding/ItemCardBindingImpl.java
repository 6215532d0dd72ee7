/*
 * Binds an item card from an ItemUiModel and its three observables for place, location refresh
 * state and location. It fills the title, icon, presence and shared icons, and the owner, location
 * and time texts, and it hands the model and the list adapter to an included expanded-actions
 * binding. Changes are bits in mDirtyFlags: invalidateAll and the field-change handlers set them
 * under the lock, and executeBindings takes and clears them, then redoes only the views whose
 * inputs are flagged. The constructor maps a 20-slot view array, fills the included binding when
 * needed and schedules a full bind; taps reach onClick through clickCallback.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import app.find.items.ItemListAdapter;
import app.finddevice.model.FindLocation;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.DeviceViewUtils;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;

import app.ui.listener.ClickCallback;
import app.ui.listener.ItemClickListener;


import com.samsung.android.app.find.core.model.type.PresenceType;
import com.samsung.android.app.find.domain.model.ItemObservableData;
import com.samsung.android.app.find.domain.model.ui.ItemUiModel;

import androidx.databinding.ViewDataBinding.IncludedLayouts;



import java.util.ArrayList;
import com.samsung.android.app.find.R;

public final class ItemCardBindingImpl extends ItemCardBinding implements ItemClickListener {
    /**
     * Twenty slots, matching the count passed to mapBindings in the public constructor; the static
     * block below records the one include.
     */
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(20);
    /**
     * Maps view ids to binding-array slots 13 to 19 for views located by id.
     */
    public static final SparseIntArray viewIndexes;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x40 only.
     */
    public long mDirtyFlags = -1L;
    /**
     * Created in the constructor with this card as listener and id 1, and set on the content
     * layout during a full rebind.
     */
    public final ClickCallback clickCallback;

    /**
     * Called for local field 0, the included expanded binding. A fieldId of 0 sets bit 0x1 and
     * returns true; any other fieldId returns false. Bit 0x1 is in none of the masks
     * executeBindings tests, so such a change only leads to the closing executeBindingsOn call on
     * the included binding.
     */
    private boolean onChangeActionHandler(final LayoutItemsItemExpandedBinding obj, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 3; only fieldId 0 counts here too, setting 0x8, which both the location-text and
     * status-group masks include.
     */
    private boolean onChangeItemModelObservableDataObservableLocation(final ObservableField mutableStateValue, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 1; fieldId 0 sets 0x2, which only the 0x5e mask covers, so the location text is
     * redone while the model-driven views are left alone.
     */
    private boolean onChangeItemModelObservableDataObservablePlace(final ObservableField mutableStateValue, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 2; fieldId 0 sets 0x4, so the next pass recomputes the refreshing state and the
     * location text.
     */
    private boolean onChangeItemModelObservableDataObservableRefreshLocation(final ObservableField mutableStateValue, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work when any of its own bits is set, and otherwise asks the included
        // binding; that second check runs outside the lock.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mActionHandler.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // Sets only 0x40, which every mask in executeBindings includes, so the next pass redoes
        // all views; the included binding is invalidated too before a rebind is requested.
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }
        this.mActionHandler.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object object) {
        // Routes by local field id to the handler for that observable: 0 is the included binding,
        // 1 the place, 2 the refresh state and 3 the location; any other id returns false.
        if (localFieldId == 0) {
            return this.onChangeActionHandler((LayoutItemsItemExpandedBinding) object, fieldId);
        }
        if (localFieldId == 1) {
            return this.onChangeItemModelObservableDataObservablePlace((ObservableField) object, fieldId);
        }
        if (localFieldId == 2) {
            return this.onChangeItemModelObservableDataObservableRefreshLocation((ObservableField) object, fieldId);
        }
        if (localFieldId == 3) {
            return this.onChangeItemModelObservableDataObservableLocation((ObservableField) object, fieldId);
        }
        return false;
    }

    // Flags 0x2, 0x4 and 0x8 track the observable place, refresh state and location; 0x40 requests a full rebind.
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags in one locked step, so a change that arrives while binding
        // sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Both inputs are read once for the whole pass. Either may be null, and each branch below
        // then falls back to null, false or 0.
        ItemUiModel model = this.itemModel;
        ItemListAdapter adapter = this.mDisplayState;
        String fromUserName;
        boolean powerSavingMode;
        boolean connected;
        boolean shared;
        int mineVisibility;
        Drawable powerSavingDrawable;
        PresenceType presenceType;
        kotlin.Pair place;
        boolean refreshing;
        int sharedVisibility;
        String name;
        FindLocation location;
        // 0x5e covers 0x2, 0x4, 0x8 and 0x40, plus bit 0x10, which the 0x50 test pairs with model
        // reads; only 0x1 and 0x20 are left out.
        if ((dirtyFlags & 0x5eL) != 0L) {
            // 0x50 is bit 0x10 plus the full-rebind bit; only then are the model's plain getters
            // read again.
            long modelFlags = dirtyFlags & 0x50L;
            if (modelFlags != 0L) {
                boolean mine;
                if (model != null) {
                    fromUserName = model.getFromUserName();
                    mine = model.isMine();
                    powerSavingMode = model.getPowerSavingMode();
                    name = model.getName();
                    connected = model.getConnected();
                    shared = model.getShared();
                } else {
                    fromUserName = null;
                    mine = false;
                    powerSavingMode = false;
                    name = null;
                    connected = false;
                    shared = false;
                }
                if (modelFlags != 0L) {
                    // These branch bits are ORed into the local copy only, never into mDirtyFlags,
                    // so they do not carry over to a later pass.
                    dirtyFlags |= mine ? 4096L : 2048L;
                }
                if ((dirtyFlags & 0x50L) != 0L) {
                    dirtyFlags |= powerSavingMode ? 256L : 128L;
                }
                if ((dirtyFlags & 0x50L) != 0L) {
                    dirtyFlags |= connected ? 1024L : 512L;
                }
                if ((dirtyFlags & 0x50L) != 0L) {
                    dirtyFlags |= shared ? 16384L : 8192L;
                }
                // 0 and 8 are View.VISIBLE and View.GONE; the shared icon uses the same pair.
                mineVisibility = mine ? 0 : 8;
                if (powerSavingMode) {
                    // Loaded with the title view's context only in power-saving mode; otherwise
                    // the title's start drawable is cleared further down.
                    powerSavingDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mTitleText.getContext(), R.drawable.items_card_power_saving);
                } else {
                    powerSavingDrawable = null;
                }
                // A connected item shows as ONLINE and any other item as OFFLINE.
                presenceType = connected ? PresenceType.ONLINE : PresenceType.OFFLINE;
                sharedVisibility = shared ? 0 : 8;
            } else {
                // When neither 0x10 nor 0x40 is set, these defaults never reach a view, because
                // the 0x50 block below is skipped as well.
                mineVisibility = 0;
                powerSavingDrawable = null;
                presenceType = null;
                fromUserName = null;
                sharedVisibility = 0;
                powerSavingMode = false;
                name = null;
                connected = false;
                shared = false;
            }
            ItemObservableData observableData;
            if (model != null) {
                // The observables are fetched on every pass that enters this block, even when only
                // one of them changed.
                observableData = model.getObservableData();
            } else {
                observableData = null;
            }
            ObservableField observableLocation;
            ObservableField observableRefreshLocation;
            ObservableField observablePlace;
            if (observableData != null) {
                observablePlace = observableData.getObservablePlace();
                observableRefreshLocation = observableData.getObservableRefreshLocation();
                observableLocation = observableData.getObservableLocation();
            } else {
                observableRefreshLocation = null;
                observableLocation = null;
                observablePlace = null;
            }
            // Registering the current observables, or null when the model has none, keeps the
            // field-change callbacks on the current model; the ids 1 to 3 match onFieldChange.
            updateRegistration(1, observablePlace);
            updateRegistration(2, observableRefreshLocation);
            updateRegistration(3, observableLocation);
            if (observablePlace != null) {
                place = (kotlin.Pair) observablePlace.get();
            } else {
                place = null;
            }
            Boolean refreshValue = observableRefreshLocation != null ? (Boolean) observableRefreshLocation.get() : null;
            if (observableLocation != null) {
                location = (FindLocation) observableLocation.get();
            } else {
                location = null;
            }
            // A null refresh value unboxes to false, so a missing observable reads as not
            // refreshing.
            refreshing = ViewDataBinding.safeUnbox(refreshValue);
        } else {
            refreshing = false;
            mineVisibility = 0;
            powerSavingDrawable = null;
            presenceType = null;
            fromUserName = null;
            sharedVisibility = 0;
            name = null;
            location = null;
            place = null;
            powerSavingMode = false;
            connected = false;
            shared = false;
        }
        if ((dirtyFlags & 0x60L) != 0L) {
            // Pushes the adapter into the included binding, marks its bit 4, notifies property 1
            // and requests its rebind; the cast expects the included binding to be
            // LayoutItemsItemExpandedBindingImpl.
            LayoutItemsItemExpandedBindingImpl expandedBinding = (LayoutItemsItemExpandedBindingImpl) this.mActionHandler;
            expandedBinding.itemActions = adapter;
            synchronized (expandedBinding) {
                expandedBinding.pendingFlags |= 4L;
            }
            expandedBinding.notifyPropertyChanged(1);
            expandedBinding.requestRebind();
        }
        if ((dirtyFlags & 0x50L) != 0L) {
            LayoutItemsItemExpandedBindingImpl expandedBinding = (LayoutItemsItemExpandedBindingImpl) this.mActionHandler;
            // The same hand-off for the model, with bit 2 and property 30.
            expandedBinding.itemModel = model;
            synchronized (expandedBinding) {
                expandedBinding.pendingFlags |= 2L;
            }
            expandedBinding.notifyPropertyChanged(30);
            expandedBinding.requestRebind();
            AppCompatImageView iconView = this.mIconView;
            if (model != null) {
                // An empty image path shows the placeholder directly; any other path is loaded by
                // Glide with the same placeholder until the image arrives. When the model is null,
                // the icon keeps whatever it showed before.
                if (model.getImagePath().length() == 0) {
                    iconView.setImageResource(R.drawable.items_card_icon_placeholder);
                } else {
                    com.bumptech.glide.Glide.with(iconView.getContext()).load(model.getImagePath())
                            .placeholder(R.drawable.items_card_icon_placeholder).into(iconView);
                }
            }
            TextViewBindingAdapter.setText(this.mTitleText, name);
            AppCompatTextView titleView = this.mTitleText;
            if (powerSavingDrawable != null) {
                // Compound drawables must have bounds before they are set, so the drawable gets
                // its intrinsic size; the top, end and bottom drawables already on the view are
                // kept.
                powerSavingDrawable.setBounds(0, 0, powerSavingDrawable.getIntrinsicWidth(), powerSavingDrawable.getIntrinsicHeight());
            }
            Drawable[] compoundDrawablesRelative = titleView.getCompoundDrawablesRelative();
            titleView.setCompoundDrawablesRelative(powerSavingDrawable, compoundDrawablesRelative[1], compoundDrawablesRelative[2],
                    compoundDrawablesRelative[3]);
            AppCompatTextView nameView = this.mTitleText;
            Boolean sharedValue = shared;
            Boolean powerSavingValue = powerSavingMode;
            Boolean connectedValue = connected;
            String sharedText = "";
            // A blank name is replaced with the default name string, so the title never shows only
            // spaces, while a null name stays null. The title was first set by
            // TextViewBindingAdapter above and is set again here.
            if (name != null) {
                if (kotlin.text.StringsKt.isBlank(name)) {
                    name = nameView.getContext().getString(R.string.notification_default_name);
                }
            } else {
                name = null;
            }
            nameView.setText(name);
            // The booleans were boxed so that each can be compared with Boolean.TRUE.
            Boolean trueValue = Boolean.TRUE;
            String powerSavingText;
            if (powerSavingValue.equals(trueValue)) {
                powerSavingText = nameView.getContext().getString(R.string.items_card_power_saving);
            } else {
                powerSavingText = "";
            }
            Context context;
            int connectionTextId;
            if (connectedValue.equals(trueValue)) {
                context = nameView.getContext();
                connectionTextId = R.string.items_card_connected;
            } else {
                context = nameView.getContext();
                connectionTextId = R.string.items_card_disconnected;
            }
            String connectionText = context.getString(connectionTextId);
            if (sharedValue.equals(trueValue)) {
                sharedText = nameView.getContext().getString(R.string.items_card_shared);
            }
            // Joins the non-empty parts in this order with ", ". For a name "Keys" that is
            // connected, not shared and not in power saving, the result is "Keys" followed by the
            // connected string. The title text is read after the blank-name replacement, so a
            // blank name contributes the default name.
            CharSequence[] sequences = {nameView.getText(), connectionText, sharedText, powerSavingText};
            ArrayList<CharSequence> list = new ArrayList<>();
            for (int index = 0; index < 4; index++) {
                CharSequence sequence = sequences[index];
                if (sequence != null && sequence.length() > 0) {
                    list.add(sequence);
                }
            }
            // A limit of -1 means no part is cut off.
            nameView.setContentDescription(kotlin.collections.CollectionsKt.joinToString(list, ", ", "", "", -1, "...", null));
            // The presence icon is shown only for items that are mine, and its image follows
            // ONLINE or OFFLINE.
            this.mPresenceIcon.setVisibility(mineVisibility);
            DeviceViewUtils.setPresenceIcon(this.mPresenceIcon, presenceType);
            this.mSharedIcon.setVisibility(sharedVisibility);
            AppCompatTextView ownerView = this.mOwnerText;
            // fromUserName is null when the model is null, and the owner string is formatted with
            // it as it is.
            ownerView.setText(ownerView.getResources().getString(R.string.items_card_owner_items, fromUserName));
        }
        // Runs only on a full rebind. Text scaling, the click listener and clearing the presence
        // icon's URI are fixed settings that need no model.
        if ((0x40L & dirtyFlags) != 0L) {
            DeviceViewUtils.setScaledTextSize(this.mLocationText, 1.3F);
            this.mContentLayout.setOnClickListener(this.clickCallback);
            DeviceViewUtils.setScaledTextSize(this.mTitleText, 1.3F);
            DeviceViewUtils.setScaledTextSize(this.mSubtitleText, 1.3F);
            this.mPresenceIcon.setImageURI(null);
            DeviceViewUtils.setScaledTextSize(this.mTimeText, 1.1F);
        }
        if ((dirtyFlags & 0x5eL) != 0L) {
            // Choices in order: refreshing first, then a place name, then the location's address,
            // and last the scanning string when there is no location or no text for it.
            AppCompatTextView locationView = this.mLocationText;
            String locationText;
            if (refreshing) {
                locationText = locationView.getContext().getString(R.string.items_card_refreshing_location);
            } else if (location != null) {
                // FindLocation carries no updating state; a refresh in progress is shown above.
                if (false) {
                    locationText = locationView.getContext().getString(R.string.device_label_active);
                } else {
                    // The place pair's second element is taken as a String; an empty one falls
                    // back to the location's address.
                    locationText = place != null && !((String) place.getSecond()).isEmpty() ? (String) place.getSecond() : location.address;
                }
                if (locationText == null) {
                    locationText = locationView.getContext().getString(R.string.scanning_your_area);
                }
            } else {
                locationText = locationView.getContext().getString(R.string.scanning_your_area);
            }
            locationView.setText(locationText);
        }
        if ((dirtyFlags & 0x58L) != 0L) {
            Group group = this.mStatusGroup;
            View expandMenu = this.mExpandMenu;
            // The status group is shown only when the item has a location and the expand menu is
            // visible; its visibility is read at bind time.
            group.setVisibility(location != null && expandMenu.getVisibility() == 0 ? 0 : 8);
            // Time text appears only when the location has a non-empty address. updatedTime is
            // passed as a decimal string, so 42 becomes "42"; otherwise the text is cleared.
            AppCompatTextView timeView = this.mTimeText;
            String address;
            if (location != null) {
                address = location.address;
            } else {
                address = null;
            }
            String timeText;
            if (address != null && address.length() != 0) {
                timeText = DeviceViewUtils.formatTimeAgo(timeView.getContext(), location != null ? Long.valueOf(location.updatedTime).toString() : null);
            } else {
                timeText = "";
            }
            timeView.setText(timeText);
        }
        // Runs last so that the included binding binds with the adapter and model pushed above in
        // this same pass.
        ViewDataBinding.executeBindingsOn(this.mActionHandler);
    }

    @Override
    public final void onClick(int sourceId) {
        final ItemUiModel model = this.itemModel;
        final ItemListAdapter adapter = this.mDisplayState;
        if (adapter != null) {
            adapter.selectItem(model, false);
        }
    }

    static {
        // The included expanded layout sits in view slot 11, and its binding takes slot 12.
        includedLayouts.setIncludes(11, new String[] { "layout_items_item_expanded" }, new int[] { 12 }, new int[] { R.layout.layout_items_item_expanded });
        viewIndexes = new SparseIntArray();
        // Slots 13 to 19 hold three guidelines, a layout, an image, a flow and the divider, as the
        // private constructor reads them.
        viewIndexes.put(2131231453, 13);
        viewIndexes.put(2131231452, 14);
        viewIndexes.put(2131231451, 15);
        viewIndexes.put(R.id.device_list_item_share_icon, 16);
        viewIndexes.put(2131231661, 17);
        viewIndexes.put(2131231659, 18);
        viewIndexes.put(R.id.divider, 19);
    }

    public ItemCardBindingImpl(final View view) {
        // mapBindings fills a 20-slot array from the view tree, and bindIncluded may fill slot 12
        // before the fields are taken from it.
        this(view, bindIncluded(view, ViewDataBinding.mapBindings(view, 20, includedLayouts, viewIndexes)));
    }

    /**
     * The included expanded actions get their binding from the app's binder mapper, which is not in
     * the build: when the mapper gave none, the binding is made here from the included view.
     */
    private static Object[] bindIncluded(final View view, final Object[] bindings) {
        // A slot 12 the mapper already filled is kept; when the expanded view is not found, the
        // slot stays null.
        if (bindings[12] == null) {
            View expanded = view.findViewById(com.samsung.android.app.find.R.id.items_item_expanded);
            if (expanded != null) {
                bindings[12] = new LayoutItemsItemExpandedBindingImpl(expanded);
            }
        }
        return bindings;
    }

    private ItemCardBindingImpl(final View view, final Object[] bindings) {
        // Slots go to the superclass by position: 19 is the divider, 12 the included binding and
        // 11 its container, followed by the icon, texts, group and images from slots 1 to 10; slot
        // 0 is the root.
        super(null, view, (View) bindings[19], (LayoutItemsItemExpandedBinding) bindings[12], (ConstraintLayout) bindings[11],
                (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[8], (ConstraintLayout) bindings[2],
                (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[9], (Group) bindings[10],
                (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[5], (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[7]);
        // Views mapped by the layout that this binding does not keep.
        Guideline guideline = (Guideline) bindings[15];
        Guideline guideline1 = (Guideline) bindings[14];
        Guideline guideline2 = (Guideline) bindings[13];
        ConstraintLayout layout = (ConstraintLayout) bindings[16];
        Flow flow = (Flow) bindings[18];
        AppCompatImageView imageView = (AppCompatImageView) bindings[17];
        // Links the included binding back to this card when there is one.
        ViewDataBinding actionHandler = this.mActionHandler;
        if (actionHandler != null) {
            actionHandler.containingBinding = this;
        }
        // Clears the tag of each bound view and of the root layout in slot 0 once mapping has read
        // them; setRootTag then ties the root view to this binding.
        this.mExpandMenu.setTag((Object) null);
        this.mIconView.setTag((Object) null);
        this.mLocationText.setTag((Object) null);
        this.mContentLayout.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.mTitleText.setTag((Object) null);
        this.mSubtitleText.setTag((Object) null);
        this.mStatusGroup.setTag((Object) null);
        this.mPresenceIcon.setTag((Object) null);
        this.mSharedIcon.setTag((Object) null);
        this.mOwnerText.setTag((Object) null);
        this.mTimeText.setTag((Object) null);
        this.setRootTag(view);
        // The callback is built before invalidateAll because the full rebind that follows installs
        // it as the content layout's click listener.
        this.clickCallback = new ClickCallback(1, 0, this);
        this.invalidateAll();
    }
}
