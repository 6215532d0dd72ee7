/*
 * Binds the place-selection screen: the constructor collects fourteen view slots, including two
 * included layouts inside the list container, links them back to this binding and invalidates
 * everything. executeBindings shows either the headerItem row or the placeAddItem row depending on
 * whether a place result is set, passes the result into placeAddItem, rounds the scroll view and
 * radio group on full invalidation, then flushes both child bindings. Bits 1 and 2 record changes
 * reported by the children and bit 8 a full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;

import app.util3.BindingAdapters;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import androidx.databinding.ViewDataBinding;
import com.samsung.android.app.find.ui.data.PlaceResult;
import com.samsung.android.app.find.R;

public final class PlaceListItemBinding extends PlaceListBaseBinding {
    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1L;

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(14);
        INCLUDES = includedLayouts;
        // Slot 3, the list container, includes item_place_list_add into slot 4, bound as
        // headerItem, and item_place_list into slot 5, bound as placeAddItem.
        includedLayouts.setIncludes(3, new String[] {"item_place_list_add", "item_place_list"}, new int[] {4, 5}, new int[] {R.layout.item_place_list_add, R.layout.item_place_list});

        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;

        // Ids looked up to fill slots 6 to 13.
        sparseIntArray.put(R.id.geofencing_add_description, 6);
        sViewsWithIds.put(R.id.geofencing_add_type_title, 7);
        sViewsWithIds.put(R.id.radio_button_enter, 8);
        sViewsWithIds.put(R.id.radio_button_exit, 9);
        sViewsWithIds.put(R.id.radio_button_all, 10);
        sViewsWithIds.put(R.id.geofencing_add_place_title, 11);
        sViewsWithIds.put(R.id.geofencing_add_flow, 12);
        sViewsWithIds.put(R.id.manage_list_bottom_space, 13);
    }

    public PlaceListItemBinding(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(rootView, 14, INCLUDES, sViewsWithIds));
    }

    private PlaceListItemBinding(View rootView, Object[] rootTags) {
        // Slot order decides these casts: 13 becomes headerView, 5 and 4 the included bindings, 1
        // the scroll view, 6 the title, 2 the radio group and 3 the list container.
        super(null, rootView, (View) rootTags[13], (PlaceDetailBinding) rootTags[5], (ImageTextBaseBinding) rootTags[4], (NestedScrollView) rootTags[1], (AppCompatTextView) rootTags[6], (RadioGroup) rootTags[2], (LinearLayoutCompat) rootTags[3]);

        final AppCompatRadioButton radioButton8 = (AppCompatRadioButton) rootTags[8];
        final AppCompatRadioButton radioButton9 = (AppCompatRadioButton) rootTags[10];
        final AppCompatRadioButton radioButton10 = (AppCompatRadioButton) rootTags[9];
        final AppCompatTextView textView7 = (AppCompatTextView) rootTags[7];
        final Flow flow = (Flow) rootTags[12];
        final AppCompatTextView textView11 = (AppCompatTextView) rootTags[11];

        final ConstraintLayout parent = (ConstraintLayout) rootTags[0];
        parent.setTag(null);
        if (this.placeAddItem != null) {
            this.placeAddItem.containingBinding = this;
        }
        if (this.headerItem != null) {
            this.headerItem.containingBinding = this;
        }
        this.scrollView.setTag(null);
        this.radioGroup.setTag(null);
        this.listContainer.setTag(null);
        super.setRootTag(rootView);
        // invalidateAll replaces the initial -1 with bit 8 and also invalidates both children.
        invalidateAll();
    }

    private boolean onChangeHeaderItem(ImageTextBaseBinding headerItem, int category) {
        // Only change category 0 marks the parent dirty; any other category is reported as
        // unhandled.
        if (category != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangePlaceAddItem(PlaceDetailBinding placeAddItem, int category) {
        if (category != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long _dirtyFlags;
        synchronized (this) {
            _dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PlaceResult placeResult = super.place;

        boolean dynamicVisible = false;
        int resultItemVisibility = 0;
        int placeAddVisibility = 0;

        // Mask 0xc is bit 4 or bit 8; bit 8 comes from invalidateAll, and bit 4 is not raised
        // anywhere in this class.
        if ((0xcL & _dirtyFlags) != 0L) {
            boolean isPlaceNull = (placeResult == null);
            dynamicVisible = !isPlaceNull;

            if ((0xcL & _dirtyFlags) != 0L) {
                if (isPlaceNull) {
                    _dirtyFlags |= 0x80L;
                } else {
                    _dirtyFlags |= 0x40L;
                }
            }

            if ((0xcL & _dirtyFlags) != 0L) {
                if (dynamicVisible) {
                    _dirtyFlags |= 0x20L;
                } else {
                    _dirtyFlags |= 0x10L;
                }
            }
            // Place null gives headerItem 0 (VISIBLE) and placeAddItem 8 (GONE); a non-null place
            // swaps them, so exactly one of the two rows shows.
            placeAddVisibility = isPlaceNull ? 0 : 8;
            resultItemVisibility = dynamicVisible ? 0 : 8;
        }

        if ((0xcL & _dirtyFlags) != 0L) {
            this.placeAddItem.root.setVisibility(resultItemVisibility);
            // The place, null included, is passed on each time so the child's own binding matches
            // the visibility chosen here.
            placeAddItem.setPlace(placeResult);
            headerItem.root.setVisibility(placeAddVisibility);
        }

        // Outlines depend only on bit 8, so they are set once per full invalidation.
        if ((8L & _dirtyFlags) != 0L) {
            final Boolean boolTrue = Boolean.TRUE;
            BindingAdapters.applyRoundOutline(super.scrollView, boolTrue, null, 0);
            BindingAdapters.applyRoundOutline(super.radioGroup, boolTrue, null, 0);
        }

        // Children are flushed on every pass, even when no parent bit was set, so their pending
        // work runs with the parent's.
        this.headerItem.executePendingBindings();
        this.placeAddItem.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // The screen counts as pending if either included binding still has work.
        if (this.headerItem.hasPendingBindings()) {
            return true;
        }
        if (this.placeAddItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        // Invalidating the children too makes the next pass rebind the whole tree.
        this.headerItem.invalidateAll();
        this.placeAddItem.invalidateAll();
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int operation, Object object) {
        // Local field 0 is headerItem and 1 is placeAddItem; other ids are ignored.
        switch (localFieldId) {
            case 0:
                return this.onChangeHeaderItem((ImageTextBaseBinding) object, operation);
            case 1:
                return this.onChangePlaceAddItem((PlaceDetailBinding) object, operation);
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so the included bindings use the same lifecycle as the parent.
        super.setLifecycleOwner(lifecycleOwner);
        this.headerItem.setLifecycleOwner(lifecycleOwner);
        this.placeAddItem.setLifecycleOwner(lifecycleOwner);
    }
}
