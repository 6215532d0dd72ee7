/*
 * Binds the settings list to a SettingsViewModel. The only changing value is the switch's checked
 * state, read from the model's isDialogShown StateFlow. Everything else is fixed styling and title
 * text applied on a full refresh, plus rebinding the twelve included item bindings. Bits 0x1 to
 * 0x1000 mark changes in the thirteen observed slots, 0x4000 marks a new view model and 0x8000 a
 * full refresh. The constructor maps the views and wires the includes, then calls invalidateAll,
 * which requests the first executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.samsung.android.app.find.R;
import com.samsung.android.app.find.ui.widget.SwitchItem;

import app.find.settings.SettingsViewModel;
import app.util3.BindingAdapters;

public final class SettingsListBindingImpl extends SettingsListBinding {
    /**
     * Twenty-four bound-view slots. Index 0 is the root ConstraintLayout; 1 to 7 and 9 are section
     * layouts; 8 is the switch; 10 to 21 are the included item bindings; 22 and 23 are views with
     * ids only.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(24);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so the binding reports pending work from the moment it exists.
     * The constructor's invalidateAll then replaces this value with 0x8000.
     */
    public long mDirtyFlags = -1L;

    static {
        // Each entry names the layout slot that hosts includes, then the include layout names,
        // their slots and their resource ids. For example, layout 3 hosts three sub-text items at
        // slots 12, 13 and 14.
        sIncludes.setIncludes(1, new String[]{"settings_list_sub_textview_item"}, new int[]{10},
                new int[]{R.layout.settings_list_sub_textview_item});
        sIncludes.setIncludes(2, new String[]{"settings_list_textview_item"}, new int[]{11},
                new int[]{R.layout.settings_list_textview_item});
        sIncludes.setIncludes(3, new String[]{"settings_list_sub_textview_item", "settings_list_sub_textview_item",
                "settings_list_sub_textview_item"}, new int[]{12, 13, 14},
                new int[]{R.layout.settings_list_sub_textview_item, R.layout.settings_list_sub_textview_item,
                        R.layout.settings_list_sub_textview_item});
        sIncludes.setIncludes(4, new String[]{"settings_list_sub_textview_item"}, new int[]{15},
                new int[]{R.layout.settings_list_sub_textview_item});
        sIncludes.setIncludes(5, new String[]{"settings_list_sub_textview_item"}, new int[]{16},
                new int[]{R.layout.settings_list_sub_textview_item});
        sIncludes.setIncludes(6, new String[]{"settings_list_textview_item"}, new int[]{17},
                new int[]{R.layout.settings_list_textview_item});
        sIncludes.setIncludes(7, new String[]{"settings_list_textview_item", "settings_list_textview_item"},
                new int[]{18, 19},
                new int[]{R.layout.settings_list_textview_item, R.layout.settings_list_textview_item});
        sIncludes.setIncludes(9, new String[]{"settings_list_textview_item", "settings_list_textview_item"},
                new int[]{20, 21},
                new int[]{R.layout.settings_list_textview_item, R.layout.settings_list_textview_item});
        // Views needed only by id: layout_container at slot 22 and parent_layout at slot 23.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_container, 22);
        sViewsWithIds.put(R.id.parent_layout, 23);
    }

    public SettingsListBindingImpl(View view) {
        // mapBindings walks the view tree once and fills a 24-entry array using the include and id
        // tables above.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 24, sIncludes, sViewsWithIds));
    }

    // The views are mapped once and handed to the super constructor.
    private SettingsListBindingImpl(View view, Object[] boundViews) {
        // Casts must follow SettingsListBinding's constructor order; for example, slot 20 becomes
        // eighthTopText and slot 10 becomes topSubText. A wrong index either fails with
        // ClassCastException or binds the wrong view.
        super(null, view, (LinearLayoutCompat) boundViews[9], (SettingsListTextviewItemBinding) boundViews[20],
                (BaseClickBinding) boundViews[13], (LinearLayoutCompat) boundViews[3],
                (SwitchItem) boundViews[8], (LinearLayoutCompat) boundViews[7],
                (SettingsListTextviewItemBinding) boundViews[21], (BaseClickBinding) boundViews[14],
                (SettingsListTextviewItemBinding) boundViews[17], (LinearLayoutCompat) boundViews[6],
                (BaseClickBinding) boundViews[15], (LinearLayoutCompat) boundViews[4],
                (LinearLayoutCompat) boundViews[2], (SettingsListTextviewItemBinding) boundViews[11],
                (SettingsListTextviewItemBinding) boundViews[19], (SettingsListTextviewItemBinding) boundViews[18],
                (LinearLayoutCompat) boundViews[5], (BaseClickBinding) boundViews[16],
                (BaseClickBinding) boundViews[10], (LinearLayoutCompat) boundViews[1],
                (NestedScrollView) boundViews[22], (BaseClickBinding) boundViews[12]);
        LinearLayoutCompat parentLayout = (LinearLayoutCompat) boundViews[23];
        // Layouts bound here get their inflate-time tags cleared. Included bindings instead get
        // this binding as their container, so their rebind requests go through this parent.
        this.eighthLayout.setTag(null);
        androidx.databinding.ViewDataBinding eighthTopBinding = this.eighthTopText;
        if (eighthTopBinding != null) {
            eighthTopBinding.containingBinding = this;
        }
        androidx.databinding.ViewDataBinding thirdMiddleBinding = this.thirdMiddleSubText;
        if (thirdMiddleBinding != null) {
            thirdMiddleBinding.containingBinding = this;
        }
        this.thirdLayout.setTag(null);
        this.mAnalyticsSwitchList.setTag(null);
        this.seventhLayout.setTag(null);
        androidx.databinding.ViewDataBinding eighthBottomBinding = this.eighthBottomText;
        if (eighthBottomBinding != null) {
            eighthBottomBinding.containingBinding = this;
        }
        androidx.databinding.ViewDataBinding thirdBottomBinding = this.thirdBottomSubText;
        if (thirdBottomBinding != null) {
            thirdBottomBinding.containingBinding = this;
        }
        androidx.databinding.ViewDataBinding sixthBinding = this.sixthText;
        if (sixthBinding != null) {
            sixthBinding.containingBinding = this;
        }
        this.sixthLayout.setTag(null);
        ((ConstraintLayout) boundViews[0]).setTag(null);
        androidx.databinding.ViewDataBinding fourthBinding = this.fourthSubText;
        if (fourthBinding != null) {
            fourthBinding.containingBinding = this;
        }
        this.fourthLayout.setTag(null);
        this.secondLayout.setTag(null);
        androidx.databinding.ViewDataBinding secondBinding = this.secondText;
        if (secondBinding != null) {
            secondBinding.containingBinding = this;
        }
        androidx.databinding.ViewDataBinding seventhBottomBinding = this.seventhBottomText;
        if (seventhBottomBinding != null) {
            seventhBottomBinding.containingBinding = this;
        }
        androidx.databinding.ViewDataBinding seventhTopBinding = this.seventhTopText;
        if (seventhTopBinding != null) {
            seventhTopBinding.containingBinding = this;
        }
        this.fifthLayout.setTag(null);
        androidx.databinding.ViewDataBinding fifthBinding = this.fifthSubText;
        if (fifthBinding != null) {
            fifthBinding.containingBinding = this;
        }
        androidx.databinding.ViewDataBinding topBinding = this.topSubText;
        if (topBinding != null) {
            topBinding.containingBinding = this;
        }
        this.topLayout.setTag(null);
        androidx.databinding.ViewDataBinding thirdTopBinding = this.thirdTopSubText;
        if (thirdTopBinding != null) {
            thirdTopBinding.containingBinding = this;
        }
        // The root tag is set and invalidateAll is called only after every view and include is
        // wired, so the first pass sees a complete binding.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock. A change arriving during this pass sets
        // a new bit and is handled by the next pass rather than lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SettingsViewModel settingsViewModel = this.mViewmodel;
        // 0xc100 combines the StateFlow slot bit 0x100, the view model bit 0x4000 and the
        // full-refresh bit 0x8000. After setViewModel, for example, the flags are 0x4000: the mask
        // is hit and the switch is re-read, while the 0x8000 styling block is skipped.
        long switchChanged = 0xc100L & dirtyFlags;
        boolean switchChecked;
        if (switchChanged != 0L) {
            kotlinx.coroutines.flow.StateFlow checkedFlow;
            if (settingsViewModel != null) {
                checkedFlow = settingsViewModel.isDialogShown();
            } else {
                checkedFlow = null;
            }
            // Registering the flow in slot 8 makes its emissions call onFieldChange with id 8.
            // That sets 0x100, which brings a later pass back into this branch. A null view model
            // passes a null flow.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 8, checkedFlow);
            // A null flow and a null value both end as false through safeUnbox.
            switchChecked = androidx.databinding.ViewDataBinding.safeUnbox(checkedFlow != null ? (Boolean) checkedFlow.getValue() : null);
        } else {
            // Unused when the mask is not hit, since the setter below is guarded by the same
            // check.
            switchChecked = false;
        }
        // Runs only on a full refresh. It puts rounded outlines on all eight section layouts and
        // sets the switch title from resources.
        if ((dirtyFlags & 0x8000L) != 0L) {
            LinearLayoutCompat eighthLayout = this.eighthLayout;
            Boolean rounded = Boolean.TRUE;
            BindingAdapters.applyRoundOutline(eighthLayout, rounded, null, 0);
            BindingAdapters.applyRoundOutline(this.thirdLayout, rounded, null, 0);
            SwitchItem analyticsSwitch = this.mAnalyticsSwitchList;
            analyticsSwitch.setTitleText(analyticsSwitch.getResources().getString(R.string.settings_allow_location_information));
            BindingAdapters.applyRoundOutline(this.seventhLayout, rounded, null, 0);
            BindingAdapters.applyRoundOutline(this.sixthLayout, rounded, null, 0);
            BindingAdapters.applyRoundOutline(this.fourthLayout, rounded, null, 0);
            BindingAdapters.applyRoundOutline(this.secondLayout, rounded, null, 0);
            BindingAdapters.applyRoundOutline(this.fifthLayout, rounded, null, 0);
            BindingAdapters.applyRoundOutline(this.topLayout, rounded, null, 0);
        }
        if (switchChanged != 0L) {
            // switchChecked only carries a read value when the mask was hit, so the same condition
            // guards this setter.
            this.mAnalyticsSwitchList.setSwitchChecked(switchChecked);
        }
        // Each include then runs its own pending bindings in section order. These calls happen on
        // every pass, whatever bits were set.
        executeBindingsOn(this.topSubText);
        executeBindingsOn(this.secondText);
        executeBindingsOn(this.thirdTopSubText);
        executeBindingsOn(this.thirdMiddleSubText);
        executeBindingsOn(this.thirdBottomSubText);
        executeBindingsOn(this.fourthSubText);
        executeBindingsOn(this.fifthSubText);
        executeBindingsOn(this.sixthText);
        executeBindingsOn(this.seventhTopText);
        executeBindingsOn(this.seventhBottomText);
        executeBindingsOn(this.eighthTopText);
        executeBindingsOn(this.eighthBottomText);
    }

    @Override
    public final boolean hasPendingBindings() {
        // This binding's own bits are checked first, then each include in order; the first dirty
        // one returns true.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.topSubText.hasPendingBindings()) {
            return true;
        }
        if (this.secondText.hasPendingBindings()) {
            return true;
        }
        if (this.thirdTopSubText.hasPendingBindings()) {
            return true;
        }
        if (this.thirdMiddleSubText.hasPendingBindings()) {
            return true;
        }
        if (this.thirdBottomSubText.hasPendingBindings()) {
            return true;
        }
        if (this.fourthSubText.hasPendingBindings()) {
            return true;
        }
        if (this.fifthSubText.hasPendingBindings()) {
            return true;
        }
        if (this.sixthText.hasPendingBindings()) {
            return true;
        }
        if (this.seventhTopText.hasPendingBindings()) {
            return true;
        }
        if (this.seventhBottomText.hasPendingBindings()) {
            return true;
        }
        if (this.eighthTopText.hasPendingBindings()) {
            return true;
        }
        if (this.eighthBottomText.hasPendingBindings()) {
            return true;
        }
        // Returns false only when this binding and all twelve includes are clean.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: any earlier bits are replaced by the full-refresh bit, which
            // both masks in executeBindings include.
            this.mDirtyFlags = 32768L;
        }
        // Every include is invalidated too, so a full refresh also reaches the item texts.
        this.topSubText.invalidateAll();
        this.secondText.invalidateAll();
        this.thirdTopSubText.invalidateAll();
        this.thirdMiddleSubText.invalidateAll();
        this.thirdBottomSubText.invalidateAll();
        this.fourthSubText.invalidateAll();
        this.fifthSubText.invalidateAll();
        this.sixthText.invalidateAll();
        this.seventhTopText.invalidateAll();
        this.seventhBottomText.invalidateAll();
        this.eighthTopText.invalidateAll();
        this.eighthBottomText.invalidateAll();
        // Requested last, so the pass sees the fresh bits of both this binding and the includes.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
        // Slot n sets bit 1 << n, and only when fieldId is 0. Slots 0, 1, 2, 6, 9 and 12 hold text
        // item bindings; 3, 4, 5, 7, 10 and 11 hold sub-text bindings; 8 holds the StateFlow.
        // executeBindings reads only bit 0x100; the other bits just mark the binding as pending,
        // so a rebind runs the includes.
        switch (localFieldId) {
            case 0:
                {
                    SettingsListTextviewItemBinding textItem = (SettingsListTextviewItemBinding) obj;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 1L;
                            return true;
                        }
                    }
                    break;
                }
            case 1:
                {
                    SettingsListTextviewItemBinding textItem = (SettingsListTextviewItemBinding) obj;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 2L;
                            return true;
                        }
                    }
                    break;
                }
            case 2:
                {
                    SettingsListTextviewItemBinding textItem = (SettingsListTextviewItemBinding) obj;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 4L;
                            return true;
                        }
                    }
                    break;
                }
            case 3:
                {
                    BaseClickBinding subTextItem = (BaseClickBinding) obj;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 8L;
                            return true;
                        }
                    }
                    break;
                }
            case 4:
                {
                    BaseClickBinding subTextItem = (BaseClickBinding) obj;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 0x10L;
                            return true;
                        }
                    }
                    break;
                }
            case 5:
                {
                    BaseClickBinding subTextItem = (BaseClickBinding) obj;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 0x20L;
                            return true;
                        }
                    }
                    break;
                }
            case 6:
                {
                    SettingsListTextviewItemBinding textItem = (SettingsListTextviewItemBinding) obj;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 0x40L;
                            return true;
                        }
                    }
                    break;
                }
            case 7:
                {
                    BaseClickBinding subTextItem = (BaseClickBinding) obj;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 0x80L;
                            return true;
                        }
                    }
                    break;
                }
            case 8:
                {
                    // The object is the flow registered in executeBindings.
                    kotlinx.coroutines.flow.StateFlow flow = (kotlinx.coroutines.flow.StateFlow) obj;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 0x100L;
                            return true;
                        }
                    }
                    break;
                }
            case 9:
                {
                    SettingsListTextviewItemBinding textItem = (SettingsListTextviewItemBinding) obj;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 0x200L;
                            return true;
                        }
                    }
                    break;
                }
            case 10:
                {
                    BaseClickBinding subTextItem = (BaseClickBinding) obj;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 0x400L;
                            return true;
                        }
                    }
                    break;
                }
            case 11:
                {
                    BaseClickBinding subTextItem = (BaseClickBinding) obj;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 0x800L;
                            return true;
                        }
                    }
                    break;
                }
            case 12:
                {
                    SettingsListTextviewItemBinding textItem = (SettingsListTextviewItemBinding) obj;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 0x1000L;
                            return true;
                        }
                    }
                    break;
                }
            // Unknown slots are ignored and report no change.
            default:
                break;
        }
        return false;
    }

    @Override
    public final void setViewModel(SettingsViewModel settingsViewModel) {
        // The field is written before the bit is set. The 0x4000 bit is what sends the next pass
        // into the switch branch to read this model.
        this.mViewmodel = settingsViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x4000L;
        }
        // Property id 48 is passed to property-change listeners before the rebind is scheduled.
        notifyPropertyChanged(48);
        requestRebind();
    }
}
