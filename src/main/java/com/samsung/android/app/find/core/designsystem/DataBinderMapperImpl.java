/*
 * Turns an inflated view and its layout resource id into the matching binding object for ten
 * layouts: one button layout and nine pin layouts. The static layoutIds table turns the resource
 * id into a case number from 1 to 10. getDataBinding then checks the root view's tag against the
 * expected layout tag, collects the tagged child views with ViewDataBinding.mapBindings, passes
 * chosen array slots to the binding constructor, clears the child tags, attaches the binding to
 * the root and marks every expression dirty. Layout ids outside the table give null, and
 * getDataBinders adds the library's base adapters mapper as a further source of bindings.
 */
package com.samsung.android.app.find.core.designsystem;

import app.pin.FindBodyContainedButtonBinding;
import app.pin.PinContainerBinding;
import app.pin.PinInfoBaseBinding;
import app.pin.PinInfoBinding;
import app.pin.PinItemBaseBinding;
import app.pin.PinItemSelectedBinding;
import app.pin.PinItemUnselectedBinding;
import app.pin.PinSlotBaseBinding;
import app.pin.PinSlotBinding;
import app.pin.PinViewLayoutFifthBinding;
import app.pin.PinViewLayoutFirstBinding;
import app.pin.PinViewLayoutFourthBinding;
import app.pin.PinViewLayoutSecondBinding;
import app.pin.PinViewLayoutThirdBinding;
import app.pin.PinViewOneSelectedLayoutBinding;
import app.pin.PinViewOneUnselectedLayoutBinding;
import app.pin.PinViewTwoSelectedLayoutBinding;
import app.pin.PinViewTwoUnselectedLayoutBinding;

import com.samsung.android.app.find.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SeslProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state, so one instance can serve any number of lookups; all shared data lives
 * in the static layoutIds table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the internal index used in the switch below.
    public static final SparseIntArray layoutIds;

    static {
        // The initial capacity of 10 matches the ten entries put below, so the array should not
        // need to grow while it is filled.
        SparseIntArray sparseIntArray = new SparseIntArray(10);
        layoutIds = sparseIntArray;
        // Case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
        // getDataBinding treats 0 as meaning the layout is not handled here.
        sparseIntArray.put(R.layout.find_body_contained_button, 1);
        sparseIntArray.put(R.layout.pin_view_1_selected_layout, 2);
        sparseIntArray.put(R.layout.pin_view_1_unselected_layout, 3);
        sparseIntArray.put(R.layout.pin_view_2_selected_layout, 4);
        sparseIntArray.put(R.layout.pin_view_2_unselected_layout, 5);
        sparseIntArray.put(R.layout.pin_view_3_selected_layout, 6);
        sparseIntArray.put(R.layout.pin_view_3_unselected_layout, 7);
        sparseIntArray.put(R.layout.pin_view_item_selected_layout, 8);
        sparseIntArray.put(R.layout.pin_view_item_unselected_layout, 9);
        // Adding a layout needs a new key here and a matching case in getDataBinding with the next
        // free number; a key with no case would pass the positive check and fall out of the switch
        // to return null.
        sparseIntArray.put(R.layout.pin_view_layout, 10);
    }

    @Override
    public final List getDataBinders() {
        // The list has exactly one entry, so its capacity is set to 1.
        ArrayList result = new ArrayList(1);
        // Adds the base adapters mapper from the data binding library, so its bindings are
        // consulted alongside the ten layouts mapped here.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * For example, layoutId R.layout.pin_view_2_selected_layout maps to 4, so a root tagged
     * layout/pin_view_2_selected_layout_0 returns a PinViewTwoSelectedLayoutBinding. An id that is
     * not in the table maps to 0 and gives null.
     */
    @Override
    public final ViewDataBinding getDataBinding(View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // Only known layouts are checked further; for any other id the tag is never read and the
        // method falls through to return null.
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // Every handled layout needs a tag on the root view that names the layout, so an
            // untagged root is rejected before the switch.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    // The tag must be exactly the layout path with the suffix _0. Any other
                    // string, or a tag that is not a String, fails equals and leads to the
                    // IllegalArgumentException below.
                    if ("layout/find_body_contained_button_0".equals(tag)) {
                        // Asks mapBindings for 4 slots. Slot 0 is the root FrameLayout and slots 1
                        // to 3 hold the button, the inner FrameLayout and the progress bar, in the
                        // order the constructor takes them.
                        Object[] mapBindings = ViewDataBinding.mapBindings(view, 4, null, FindBodyContainedButtonBinding.VIEWS_WITH_IDS);
                        FindBodyContainedButtonBinding findBodyContainedButtonBinding = new FindBodyContainedButtonBinding(null, view, (AppCompatButton) mapBindings[1], (FrameLayout) mapBindings[2], (SeslProgressBar) mapBindings[3]);
                        // Setting -1 turns on every bit of the dirty flags, so every binding
                        // expression counts as changed until the first rebind.
                        findBodyContainedButtonBinding.dirtyFlags = -1;
                        // Binding tags on child views are cleared once the views are mapped, so
                        // they are no longer read as binding markers.
                        findBodyContainedButtonBinding.button.setTag((Object) null);
                        ((FrameLayout) mapBindings[0]).setTag((Object) null);
                        // Unlike cases 2 to 7, which tag the root directly with R.id.dataBinding,
                        // cases 1 and 8 to 10 attach the binding to the root through setRootTag.
                        findBodyContainedButtonBinding.setRootTag(view);
                        // Runs last, after all fields are set and tags cleared, so the request to
                        // rebind sees a fully built binding.
                        findBodyContainedButtonBinding.invalidateAll();
                        return findBodyContainedButtonBinding;
                    }
                    // Reached when the id matched but the tag did not; the message includes the
                    // tag that was received.
                    throw new IllegalArgumentException("The tag for find_body_contained_button is invalid. Received: " + tag);
                case 2:
                    if ("layout/pin_view_1_selected_layout_0".equals(tag)) {
                        // Seven slots: slot 0 is the ConstraintLayout root and slots 1 to 5 are
                        // image views. Slot 5 is passed first to the constructor, ahead of slots 1
                        // to 4, and slot 6 is not passed.
                        Object[] mapBindings2 = ViewDataBinding.mapBindings(view, 7, null, PinViewOneSelectedLayoutBinding.VIEWS_WITH_IDS);
                        PinViewOneSelectedLayoutBinding pinViewOneSelectedLayoutBinding = new PinViewOneSelectedLayoutBinding(null, view, (AppCompatImageView) mapBindings2[5], (AppCompatImageView) mapBindings2[1], (AppCompatImageView) mapBindings2[2], (ConstraintLayout) mapBindings2[0], (AppCompatImageView) mapBindings2[3], (AppCompatImageView) mapBindings2[4]);
                        pinViewOneSelectedLayoutBinding.dirtyFlags = -1;
                        pinViewOneSelectedLayoutBinding.leftImage.setTag((Object) null);
                        pinViewOneSelectedLayoutBinding.centerImage.setTag((Object) null);
                        pinViewOneSelectedLayoutBinding.rightImage.setTag((Object) null);
                        pinViewOneSelectedLayoutBinding.rootLayout.setTag((Object) null);
                        pinViewOneSelectedLayoutBinding.startIcon.setTag((Object) null);
                        pinViewOneSelectedLayoutBinding.endIcon.setTag((Object) null);
                        // Stores the binding under R.id.dataBinding on the root view, so the
                        // binding can later be found from that view.
                        view.setTag(R.id.dataBinding, pinViewOneSelectedLayoutBinding);
                        pinViewOneSelectedLayoutBinding.invalidateAll();
                        return pinViewOneSelectedLayoutBinding;
                    }
                    throw new IllegalArgumentException("The tag for pin_view_1_selected_layout is invalid. Received: " + tag);
                case 3:
                    if ("layout/pin_view_1_unselected_layout_0".equals(tag)) {
                        // Uses the same seven-slot layout and argument order as case 2, but with
                        // PinViewOneUnselectedLayoutBinding.
                        Object[] mapBindings3 = ViewDataBinding.mapBindings(view, 7, null, PinViewOneUnselectedLayoutBinding.VIEWS_WITH_IDS);
                        PinViewOneUnselectedLayoutBinding pinViewOneUnselectedLayoutBinding = new PinViewOneUnselectedLayoutBinding(null, view, (AppCompatImageView) mapBindings3[5], (AppCompatImageView) mapBindings3[1], (AppCompatImageView) mapBindings3[2], (ConstraintLayout) mapBindings3[0], (AppCompatImageView) mapBindings3[3], (AppCompatImageView) mapBindings3[4]);
                        pinViewOneUnselectedLayoutBinding.dirtyFlags = -1;
                        pinViewOneUnselectedLayoutBinding.leftImage.setTag((Object) null);
                        pinViewOneUnselectedLayoutBinding.centerImage.setTag((Object) null);
                        pinViewOneUnselectedLayoutBinding.rightImage.setTag((Object) null);
                        pinViewOneUnselectedLayoutBinding.rootLayout.setTag((Object) null);
                        pinViewOneUnselectedLayoutBinding.startIcon.setTag((Object) null);
                        pinViewOneUnselectedLayoutBinding.endIcon.setTag((Object) null);
                        view.setTag(R.id.dataBinding, pinViewOneUnselectedLayoutBinding);
                        pinViewOneUnselectedLayoutBinding.invalidateAll();
                        return pinViewOneUnselectedLayoutBinding;
                    }
                    throw new IllegalArgumentException("The tag for pin_view_1_unselected_layout is invalid. Received: " + tag);
                case 4:
                    if ("layout/pin_view_2_selected_layout_0".equals(tag)) {
                        // This layout embeds other layouts, so the INCLUDES description is passed
                        // and no id map is needed. Three slots are used: slot 0 is the root and
                        // slots 1 and 2 are the two included PinSlotBaseBinding objects.
                        Object[] mapBindings4 = ViewDataBinding.mapBindings(view, 3, PinViewTwoSelectedLayoutBinding.INCLUDES, (SparseIntArray) null);
                        PinViewTwoSelectedLayoutBinding pinViewTwoSelectedLayoutBinding = new PinViewTwoSelectedLayoutBinding(null, view, (PinSlotBaseBinding) mapBindings4[1], (PinSlotBaseBinding) mapBindings4[2], (ConstraintLayout) mapBindings4[0]);
                        pinViewTwoSelectedLayoutBinding.dirtyFlags = -1;
                        // Each included binding gets this binding as its containingBinding,
                        // linking the child back to its parent. The null check skips an include
                        // that mapBindings did not fill.
                        ViewDataBinding bindingInflater = pinViewTwoSelectedLayoutBinding.firstItem;
                        if (bindingInflater != null) {
                            bindingInflater.containingBinding = pinViewTwoSelectedLayoutBinding;
                        }
                        ViewDataBinding bindingInflater2 = pinViewTwoSelectedLayoutBinding.secondItem;
                        if (bindingInflater2 != null) {
                            bindingInflater2.containingBinding = pinViewTwoSelectedLayoutBinding;
                        }
                        // Only the root layout's tag is cleared here, because the included layouts
                        // handle their own views.
                        pinViewTwoSelectedLayoutBinding.rootLayout.setTag((Object) null);
                        view.setTag(R.id.dataBinding, pinViewTwoSelectedLayoutBinding);
                        pinViewTwoSelectedLayoutBinding.invalidateAll();
                        return pinViewTwoSelectedLayoutBinding;
                    }
                    throw new IllegalArgumentException("The tag for pin_view_2_selected_layout is invalid. Received: " + tag);
                case 5:
                    if ("layout/pin_view_2_unselected_layout_0".equals(tag)) {
                        // Matches case 4 in structure, but the two included children are
                        // PinInfoBaseBinding rather than PinSlotBaseBinding.
                        Object[] mapBindings5 = ViewDataBinding.mapBindings(view, 3, PinViewTwoUnselectedLayoutBinding.INCLUDES, (SparseIntArray) null);
                        PinViewTwoUnselectedLayoutBinding pinViewTwoUnselectedLayoutBinding = new PinViewTwoUnselectedLayoutBinding(null, view, (PinInfoBaseBinding) mapBindings5[1], (PinInfoBaseBinding) mapBindings5[2], (ConstraintLayout) mapBindings5[0]);
                        pinViewTwoUnselectedLayoutBinding.dirtyFlags = -1;
                        ViewDataBinding bindingInflater3 = pinViewTwoUnselectedLayoutBinding.firstItem;
                        if (bindingInflater3 != null) {
                            bindingInflater3.containingBinding = pinViewTwoUnselectedLayoutBinding;
                        }
                        ViewDataBinding bindingInflater4 = pinViewTwoUnselectedLayoutBinding.secondItem;
                        if (bindingInflater4 != null) {
                            bindingInflater4.containingBinding = pinViewTwoUnselectedLayoutBinding;
                        }
                        pinViewTwoUnselectedLayoutBinding.rootLayout.setTag((Object) null);
                        view.setTag(R.id.dataBinding, pinViewTwoUnselectedLayoutBinding);
                        pinViewTwoUnselectedLayoutBinding.invalidateAll();
                        return pinViewTwoUnselectedLayoutBinding;
                    }
                    throw new IllegalArgumentException("The tag for pin_view_2_unselected_layout is invalid. Received: " + tag);
                case 6:
                    if ("layout/pin_view_3_selected_layout_0".equals(tag)) {
                        // Four slots: slot 0 is the ConstraintLayout root and slots 1 to 3 are
                        // three included PinSlotBaseBinding children. The binding type is
                        // PinItemSelectedBinding, although the layout is
                        // pin_view_3_selected_layout.
                        Object[] mapBindings6 = ViewDataBinding.mapBindings(view, 4, PinItemSelectedBinding.includes, (SparseIntArray) null);
                        PinItemSelectedBinding pinItemSelectedBinding = new PinItemSelectedBinding(null, view, (PinSlotBaseBinding) mapBindings6[1], (PinSlotBaseBinding) mapBindings6[2], (PinSlotBaseBinding) mapBindings6[3], (ConstraintLayout) mapBindings6[0]);
                        pinItemSelectedBinding.dirtyFlags = -1;
                        ViewDataBinding bindingInflater5 = pinItemSelectedBinding.firstItem;
                        if (bindingInflater5 != null) {
                            bindingInflater5.containingBinding = pinItemSelectedBinding;
                        }
                        ViewDataBinding bindingInflater6 = pinItemSelectedBinding.secondItem;
                        if (bindingInflater6 != null) {
                            bindingInflater6.containingBinding = pinItemSelectedBinding;
                        }
                        // The third included item needs the same parent link as the first two;
                        // without it, that child would not be tied to this binding.
                        ViewDataBinding bindingInflater7 = pinItemSelectedBinding.thirdItem;
                        if (bindingInflater7 != null) {
                            bindingInflater7.containingBinding = pinItemSelectedBinding;
                        }
                        pinItemSelectedBinding.rootLayout.setTag((Object) null);
                        view.setTag(R.id.dataBinding, pinItemSelectedBinding);
                        pinItemSelectedBinding.invalidateAll();
                        return pinItemSelectedBinding;
                    }
                    throw new IllegalArgumentException("The tag for pin_view_3_selected_layout is invalid. Received: " + tag);
                case 7:
                    if ("layout/pin_view_3_unselected_layout_0".equals(tag)) {
                        // Matches case 6, with three PinInfoBaseBinding children and the
                        // PinItemUnselectedBinding type.
                        Object[] mapBindings7 = ViewDataBinding.mapBindings(view, 4, PinItemUnselectedBinding.includes, (SparseIntArray) null);
                        PinItemUnselectedBinding pinItemUnselectedBinding = new PinItemUnselectedBinding(null, view, (PinInfoBaseBinding) mapBindings7[1], (PinInfoBaseBinding) mapBindings7[2], (PinInfoBaseBinding) mapBindings7[3], (ConstraintLayout) mapBindings7[0]);
                        pinItemUnselectedBinding.dirtyFlags = -1;
                        ViewDataBinding bindingInflater8 = pinItemUnselectedBinding.firstItem;
                        if (bindingInflater8 != null) {
                            bindingInflater8.containingBinding = pinItemUnselectedBinding;
                        }
                        ViewDataBinding bindingInflater9 = pinItemUnselectedBinding.secondItem;
                        if (bindingInflater9 != null) {
                            bindingInflater9.containingBinding = pinItemUnselectedBinding;
                        }
                        ViewDataBinding bindingInflater10 = pinItemUnselectedBinding.thirdItem;
                        if (bindingInflater10 != null) {
                            bindingInflater10.containingBinding = pinItemUnselectedBinding;
                        }
                        pinItemUnselectedBinding.rootLayout.setTag((Object) null);
                        view.setTag(R.id.dataBinding, pinItemUnselectedBinding);
                        pinItemUnselectedBinding.invalidateAll();
                        return pinItemUnselectedBinding;
                    }
                    throw new IllegalArgumentException("The tag for pin_view_3_unselected_layout is invalid. Received: " + tag);
                case 8:
                    if ("layout/pin_view_item_selected_layout_0".equals(tag)) {
                        // This case passes PinSlotBinding.viewsWithIds rather than includes.
                        // Of the 12 slots, slots 1 to 7 and 9 to 11 go to the constructor, and
                        // slot 0 is the root.
                        Object[] mapBindings8 = ViewDataBinding.mapBindings(view, 12, null, PinSlotBinding.viewsWithIds);
                        // Constructor arguments in order come from slots 7, 11, 1, 2, 9, 3, 4, 10,
                        // 5 and 6. Their types follow the casts: images, one text view and four
                        // ConstraintLayouts.
                        PinSlotBinding pinSlotBinding = new PinSlotBinding(null, view, (AppCompatImageView) mapBindings8[7], (AppCompatTextView) mapBindings8[11], (ConstraintLayout) mapBindings8[1], (ConstraintLayout) mapBindings8[2], (AppCompatImageView) mapBindings8[9], (ConstraintLayout) mapBindings8[3], (ConstraintLayout) mapBindings8[4], (AppCompatImageView) mapBindings8[10], (AppCompatImageView) mapBindings8[5], (AppCompatImageView) mapBindings8[6]);
                        pinSlotBinding.dirtyFlags = -1;
                        // Clears tags on eight mapped views: the icon, four side layouts, the root
                        // in slot 0, the arrow and the dot.
                        pinSlotBinding.iconView.setTag((Object) null);
                        pinSlotBinding.leftLayout.setTag((Object) null);
                        pinSlotBinding.rightLayout.setTag((Object) null);
                        ((ConstraintLayout) mapBindings8[0]).setTag((Object) null);
                        pinSlotBinding.topLayout.setTag((Object) null);
                        pinSlotBinding.bottomLayout.setTag((Object) null);
                        pinSlotBinding.arrowView.setTag((Object) null);
                        pinSlotBinding.dotView.setTag((Object) null);
                        // Tags the root through setRootTag, as in case 1, instead of with
                        // view.setTag(R.id.dataBinding, ...).
                        pinSlotBinding.setRootTag(view);
                        pinSlotBinding.invalidateAll();
                        return pinSlotBinding;
                    }
                    throw new IllegalArgumentException("The tag for pin_view_item_selected_layout is invalid. Received: " + tag);
                case 9:
                    if ("layout/pin_view_item_unselected_layout_0".equals(tag)) {
                        // Ten slots from PinInfoBinding.viewsWithIds: slot 0 is the root and slots
                        // 1 to 9 are passed to the constructor, except slot 6.
                        Object[] mapBindings9 = ViewDataBinding.mapBindings(view, 10, null, PinInfoBinding.viewsWithIds);
                        // Constructor slots in order are 5, 9, 1, 7, 2, 8, 3 and 4. Slots 1 and 2
                        // are ConstraintLayouts and slot 9 is the only text view.
                        PinInfoBinding pinInfoBinding = new PinInfoBinding(null, view, (AppCompatImageView) mapBindings9[5], (AppCompatTextView) mapBindings9[9], (ConstraintLayout) mapBindings9[1], (AppCompatImageView) mapBindings9[7], (ConstraintLayout) mapBindings9[2], (AppCompatImageView) mapBindings9[8], (AppCompatImageView) mapBindings9[3], (AppCompatImageView) mapBindings9[4]);
                        pinInfoBinding.dirtyFlags = -1;
                        pinInfoBinding.iconView.setTag((Object) null);
                        pinInfoBinding.leftLayout.setTag((Object) null);
                        ((ConstraintLayout) mapBindings9[0]).setTag((Object) null);
                        pinInfoBinding.rightLayout.setTag((Object) null);
                        pinInfoBinding.bottomIconView.setTag((Object) null);
                        pinInfoBinding.arrowView.setTag((Object) null);
                        // Follows the same final steps as case 8: tag the root through setRootTag,
                        // then mark the whole binding for rebinding.
                        pinInfoBinding.setRootTag(view);
                        pinInfoBinding.invalidateAll();
                        return pinInfoBinding;
                    }
                    throw new IllegalArgumentException("The tag for pin_view_item_unselected_layout is invalid. Received: " + tag);
                case 10:
                    if ("layout/pin_view_layout_0".equals(tag)) {
                        // Seven slots with include info: slot 0 is the root ConstraintLayout and
                        // slots 1 to 6 are included layouts, each with its own binding class.
                        Object[] mapBindings10 = ViewDataBinding.mapBindings(view, 7, PinContainerBinding.includes, (SparseIntArray) null);
                        // The six included bindings are passed in slot order 1 to 6: five
                        // PinViewLayout bindings from first to fifth, then a PinItemBaseBinding.
                        PinContainerBinding pinContainerBinding = new PinContainerBinding(null, view, (PinViewLayoutFirstBinding) mapBindings10[1], (PinViewLayoutSecondBinding) mapBindings10[2], (PinViewLayoutThirdBinding) mapBindings10[3], (PinViewLayoutFourthBinding) mapBindings10[4], (PinViewLayoutFifthBinding) mapBindings10[5], (PinItemBaseBinding) mapBindings10[6]);
                        pinContainerBinding.dirtyFlags = -1;
                        ((ConstraintLayout) mapBindings10[0]).setTag((Object) null);
                        // All six included bindings are linked back to this container one by one,
                        // and each is skipped if it is null.
                        ViewDataBinding bindingInflater11 = pinContainerBinding.pinOne;
                        if (bindingInflater11 != null) {
                            bindingInflater11.containingBinding = pinContainerBinding;
                        }
                        ViewDataBinding bindingInflater12 = pinContainerBinding.pinTwo;
                        if (bindingInflater12 != null) {
                            bindingInflater12.containingBinding = pinContainerBinding;
                        }
                        ViewDataBinding bindingInflater13 = pinContainerBinding.pinThree;
                        if (bindingInflater13 != null) {
                            bindingInflater13.containingBinding = pinContainerBinding;
                        }
                        ViewDataBinding bindingInflater14 = pinContainerBinding.pinFour;
                        if (bindingInflater14 != null) {
                            bindingInflater14.containingBinding = pinContainerBinding;
                        }
                        ViewDataBinding bindingInflater15 = pinContainerBinding.pinFive;
                        if (bindingInflater15 != null) {
                            bindingInflater15.containingBinding = pinContainerBinding;
                        }
                        ViewDataBinding bindingInflater16 = pinContainerBinding.pinSix;
                        if (bindingInflater16 != null) {
                            bindingInflater16.containingBinding = pinContainerBinding;
                        }
                        // Attaching the root tag comes after all six links, so the binding is
                        // complete before it is reachable from the view.
                        pinContainerBinding.setRootTag(view);
                        pinContainerBinding.invalidateAll();
                        return pinContainerBinding;
                    }
                    // As with every other case, a known id with the wrong tag is an error and does
                    // not return null.
                    throw new IllegalArgumentException("The tag for pin_view_layout is invalid. Received: " + tag);
            }
        }
        // Reached only when the layout id is not in layoutIds, because every case either returns
        // or throws.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBindingForViews(View[] views, int layoutId) {
        // Only the first view's tag is checked. An empty array or an unknown layout skips the
        // check, and a null array throws a NullPointerException on views.length.
        if (views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Whenever the tag check passes, no multi-root binding is built, so none of these layouts
        // is bound through this method.
        return null;
    }
}
