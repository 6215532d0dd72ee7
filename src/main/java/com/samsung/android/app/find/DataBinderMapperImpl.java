/*
 * Maps a layout id and its inflated root view to the binding object that owns that view.
 * getDataBinding turns the layout id into a code from 1 to 139 through the static layoutIdToCode
 * table and requires the root to carry a tag. It then passes code, view and tag to one of three
 * static group methods, chosen by (code - 1) / 50. Each case checks the tag against the expected
 * "layout/<name>_0" string, builds the binding from views collected by ViewDataBinding.mapBindings
 * or from the view alone, clears consumed tags, sets every dirty bit and calls invalidateAll. A
 * tag that matches no variant throws IllegalArgumentException, some matched layouts return null,
 * and an unknown code returns null. getDataBinders lists two further mappers.
 */
package com.samsung.android.app.find;

import app.ui.binding.GridSettingsBinding;
import app.ui.binding.HeaderBinding;

import bindings.SearchNearbyFinderStatusBinding;
import bindings.SearchNearbyStatusBinding;

import app.ui.binding.ToolbarBinding;
import app.ui.binding.AllowDeviceFoundImageToggleItemBinding;
import app.ui.binding.ArOverlayBinding;
import app.ui.binding.BatteryBudsBinding;
import app.ui.binding.ButtonPanelBinding;
import app.ui.binding.ZoomItemBinding;
import app.ui.binding.ProgressPanelBinding;
import app.ui.binding.PinScreenBinding;
import app.ui.binding.SingleRowBindingImpl;
import app.ui.binding.LinearContainerBinding;
import app.ui.binding.DetailFieldsBinding;
import app.ui.binding.DetailScrollBinding;
import app.ui.binding.ItemContentBinding;
import app.ui.binding.ListDividerBindingImpl;
import app.ui.binding.ScrollTextBindingImpl;
import app.ui.binding.ProgressLayoutBindingImpl;
import app.ui.binding.DividerSheetBindingImpl;
import app.ui.binding.SwitchPageBinding;
import app.ui.binding.RecyclerListBinding;
import app.ui.binding.SimpleBinding;
import app.ui.binding.PlaceListItemBinding;
import app.ui.binding.ListScreenBinding;
import app.ui.binding.ExpandedMainBinding;
import app.ui.binding.ItemProgressBinding;
import app.ui.binding.TabPagerBindingImpl;
import app.ui.binding.RecyclerPanelBinding;
import app.ui.binding.RingActionBindingImpl;
import app.ui.binding.ItemsDetailBinding;
import app.ui.binding.LostModeGuideBinding;
import app.ui.binding.FragmentItemsLostModeSetBindingImpl;
import app.ui.binding.RecyclerLayoutBinding;
import app.ui.binding.SingleRecyclerFieldsBinding;
import app.ui.binding.LocationHistoryActivityBindingImpl;
import app.ui.binding.BottomNavBinding;
import app.ui.binding.LoginFormBindingImpl;
import app.ui.binding.ToolbarProgressBinding;
import app.ui.binding.FormToolbarBinding;
import app.ui.binding.BottomNavBindingImpl;
import app.ui.binding.FormLayoutBindingImpl;
import app.ui.binding.BlurScreenBinding;
import app.ui.binding.FragmentSearchBinding;
import app.ui.binding.VoiceSearchScreenBinding;
import app.ui.binding.AbstractListPageBindingImpl;
import app.ui.binding.MainActivityBinding;
import app.ui.binding.NoticeBinding;
import app.ui.binding.SubSettingsBaseBindingImpl;
import app.ui.binding.MainScreenBaseBindingImpl;
import app.ui.binding.RadioSharingBinding;
import app.ui.binding.RadioOptionsBindingImpl;
import app.ui.binding.ScrollFormBinding;
import app.ui.binding.RecyclerOnlyBinding;
import app.ui.binding.LinkTextBaseBindingImpl;
import app.ui.binding.PermissionLayoutBinding;
import app.ui.binding.PermissionListBinding;
import app.ui.binding.ButtonProgressBinding;
import app.ui.binding.SearchLayoutBinding;
import app.ui.binding.FrameGroupFieldsBinding;
import app.ui.binding.SettingsListBindingImpl;
import app.ui.binding.FindButtonsBindingImpl;
import app.ui.binding.RadioOptionsBinding;
import app.ui.binding.WelcomeBinding;
import app.ui.binding.ProgressCardBindingImpl;
import app.ui.binding.CheckboxLayoutBindingImpl;
import app.ui.binding.IconItemBinding;
import app.ui.binding.ItemDeviceShareLocationBinding;
import app.ui.binding.ItemPersonBinding;
import app.ui.binding.ItemSwitchBinding;
import app.ui.binding.StatusItemBinding;
import app.ui.binding.StatusBinding;
import app.ui.binding.GeofenceItemBinding;
import app.ui.binding.ImageTextBinding;
import app.ui.binding.PlaceDetailBinding;
import app.ui.binding.IconRowBindingImpl;
import app.ui.binding.ItemSafePlaceLocationBinding;
import app.ui.binding.StatusRowBinding;
import app.ui.binding.RelativeRowBindingImpl;
import app.ui.binding.IconLabelBinding;
import app.ui.binding.ClickableTextBinding;
import app.ui.binding.CollapsingToolbarBinding;
import app.ui.binding.SettingsToolbarBinding;
import app.ui.binding.ExpandedDeviceItemBinding;
import app.ui.binding.GridItemsBaseBinding;
import app.ui.binding.GridItemsBaseBindingImpl;
import app.ui.binding.PinEntryBinding;
import app.ui.binding.PinEntryFieldsBinding;
import app.ui.binding.SwitchItemBinding;
import app.ui.binding.ImageSwitchItemBinding;
import app.ui.binding.DeviceItemBinding;
import app.ui.binding.FloatingToolbarBinding;
import app.ui.binding.FloatingToolbarBindingImpl;
import app.ui.binding.ItemCardBindingImpl;
import app.ui.binding.LayoutItemsItemExpandedBindingImpl;
import app.ui.binding.LinkLayoutBindingImpl;
import app.ui.binding.SearchResultBinding;
import app.ui.binding.DetailCardBinding;
import app.ui.binding.PanelBinding;
import app.ui.binding.ItemDeviceBinding;
import app.ui.binding.ItemDeviceDetailBinding;
import app.ui.binding.RecyclerSettingsBinding;
import app.ui.binding.DeviceCardBinding;
import app.ui.binding.PresenceItemBinding;
import app.ui.binding.GridItemsBindingImpl;
import app.ui.binding.NoticeItemBinding;
import app.ui.binding.HeaderTextBinding;
import app.ui.binding.StatusCardBinding;
import app.ui.binding.PeopleItemBaseBindingImpl;
import app.ui.binding.ListBinding;
import app.ui.binding.AddressItemBinding;
import app.ui.binding.CheckBoxGroupBinding;
import app.ui.binding.ProgressButtonsBinding;
import app.ui.binding.ButtonsLayoutBaseBinding;
import app.ui.binding.ButtonsLayoutBinding;
import app.ui.binding.InfoCardBinding;
import app.ui.binding.InfoCardFieldsBinding;
import app.ui.binding.BaseCardItemBinding;
import app.ui.binding.CardItemBinding;
import app.ui.binding.SettingsRowsBindingImpl;
import app.ui.binding.ScaledTextBinding;
import app.ui.binding.ActionButtonBinding;
import app.ui.binding.StatusCardBindingImpl;
import bindings.SearchNearbyBleFinderContentBinding;
import app.ui.binding.ScrollLayoutBindingImpl;
import bindings.SearchNearbyContentBinding;
import app.ui.binding.GridItemBinding;
import app.ui.binding.GridItemSecondaryBinding;
import app.ui.binding.ItemOptionBinding;
import app.ui.binding.ItemToggleBinding;
import bindings.SearchNearbyUwbFinderContentBinding;
import app.ui.binding.ScrollContentBinding;
import app.ui.binding.ScrollBinding;
import app.ui.binding.ClickableRowBinding;
import app.ui.binding.SettingsRowBinding;
import app.ui.binding.ClickableCardBinding;
import app.ui.binding.SheetContentFragmentBindingImpl;
import app.ui.binding.SwitchRowBindingImpl;



import androidx.viewbinding.ViewBindings;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SeslLinearLayoutCompat;
import androidx.appcompat.widget.SeslProgressBar;
import androidx.appcompat.widget.SeslSwitchBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.oneui.dividerbuttonlayout.DividerButtonLayout;
import com.google.android.material.oneui.floatingactioncontainer.FloatingBottomLayout;
import com.google.android.material.oneui.floatingactioncontainer.FloatingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.ar.sceneform.ArSceneView;
import com.samsung.android.app.find.core.designsystem.widget.BlurLayout;
import com.samsung.android.app.find.ui.main.detail.detailview.BatteryBudsRowView;
import com.samsung.android.app.find.ui.widget.CustomAccessibilityLinearLayout;
import com.samsung.android.app.find.ui.widget.E2eePinEditText;
import com.samsung.android.app.find.ui.widget.GridItem;
import com.samsung.android.app.find.ui.widget.LinkTextView;
import com.samsung.android.app.find.ui.widget.RingActionButton;
import com.samsung.android.app.find.ui.widget.SwitchItem;
import com.samsung.android.app.find.ui.widget.VoiceSearchButtonView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * The class has no instance fields. The only data it keeps is the static layoutIdToCode table,
 * filled once by the static initializer at the end, so every instance reads the same mapping and
 * the three group methods can stay static.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Handles codes 1 to 50. The id argument is the code taken from layoutIdToCode, not the raw
     * layout id; view is the inflated root and obj is the root's tag. A code outside 1 to 50
     * reaches the default branch and yields null. Each case either returns a binding, returns null
     * for a matched tag, or throws when the tag is wrong.
     */
    public static ViewDataBinding bindFirstLayoutGroup(int id, View view, Object obj) {
        switch (id) {
            // Code 1 builds ToolbarBinding from the root view alone. Any lookup of child views
            // happens inside that constructor, so the mapper only checks the tag string.
            case 1:
                // equals is called on the string literal, so a null obj compares false and falls
                // through to the exception instead of raising a NullPointerException.
                // getDataBinding already rejects a null tag, so within this class that path needs
                // a direct call with null.
                if ("layout/activity_disclaimer_0".equals(obj)) {
                    return new ToolbarBinding(view);
                }
                // The message quotes the tag that was received. For example, a view tagged
                // "layout/fragment_about_0" that reaches code 1 reports "The tag for
                // activity_disclaimer is invalid. Received: layout/fragment_about_0", which points
                // to a layout id registered under the wrong code in layoutIdToCode.
                throw new IllegalArgumentException(
                        "The tag for activity_disclaimer is invalid. Received: " + obj);
            case 2:
                if ("layout/allow_device_found_image_toggle_item_0".equals(obj)) {
                    // Two slots are requested, with no include table and no id map. The
                    // constructor reads slot 0 as the ConstraintLayout root and slot 1 as the
                    // SwitchItem. If the layout ever puts another type in slot 1, the cast throws
                    // ClassCastException before any binding exists.
                    Object[] mapBindings = ViewDataBinding.mapBindings(view, 2, null, null);
                    // The trailing null fills the constructor's last parameter. Codes 72, 74, 81,
                    // 93 and 94 use the same root-plus-SwitchItem shape with the same two-slot
                    // call and the same trailing null.
                    AllowDeviceFoundImageToggleItemBinding allowDeviceFoundImageToggleItemBinding = new AllowDeviceFoundImageToggleItemBinding(view, (ConstraintLayout) mapBindings[0], (SwitchItem) mapBindings[1], null);
                    // -1L has all 64 bits set, so every bindable property in the mask counts as
                    // changed and the first execution writes all of them to the views.
                    allowDeviceFoundImageToggleItemBinding.mDirtyFlags = -1L;
                    // The root's and the switch's tags are cleared once the binding holds both
                    // views. Tags therefore no longer sit on views whose binding has already been
                    // built from them.
                    allowDeviceFoundImageToggleItemBinding.mRootLayout.setTag(null);
                    allowDeviceFoundImageToggleItemBinding.mSwitch.setTag(null);
                    // bindRoot follows the tag clearing and comes before invalidateAll. Every
                    // branch that builds a binding from mapped slots keeps this order, except
                    // codes 135 and 139, which store the binding on the view with a keyed setTag
                    // call instead.
                    allowDeviceFoundImageToggleItemBinding.bindRoot(view);
                    // invalidateAll is the last step, so the rebind it requests starts from a
                    // binding whose view fields and dirty mask are already set.
                    allowDeviceFoundImageToggleItemBinding.invalidateAll();
                    return allowDeviceFoundImageToggleItemBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for allow_device_found_image_toggle_item is invalid. Received: " + obj);
            case 3:
                if ("layout/ar_view_0".equals(obj)) {
                    // ArOverlayBinding.VIEW_IDS is passed as the id map, which lets mapBindings
                    // also place views found by id. Slot 0 is the ConstraintLayout overlay root
                    // and slot 1 the ArSceneView; the constructor takes them after a leading null
                    // and the view, scene view first.
                    Object[] mapBindings2 = ViewDataBinding.mapBindings(view, 2, null, ArOverlayBinding.VIEW_IDS);
                    ArOverlayBinding arViewBinding = new ArOverlayBinding(null, view, (ArSceneView) mapBindings2[1], (ConstraintLayout) mapBindings2[0]);
                    arViewBinding.mDirtyFlags = -1L;
                    // Only the overlay layout's tag is cleared here. The scene view from slot 1 is
                    // handed to the constructor and its tag is left as it is.
                    arViewBinding.overlayLayout.setTag(null);
                    arViewBinding.bindRoot(view);
                    arViewBinding.invalidateAll();
                    return arViewBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for ar_view is invalid. Received: " + obj);
            case 4:
                if ("layout/battery_view_0".equals(obj)) {
                    // Twelve slots are requested. The constructor reads slot 0 as the root, slots
                    // 2, 3 and 5 as text views, 6 as an image, 7 as the progress bar, 8 as a
                    // linear layout and 9 to 11 as three BatteryBudsRowView rows. The argument
                    // order is not the slot order, so a change in the layout's numbering must be
                    // matched here.
                    Object[] mapBindings3 = ViewDataBinding.mapBindings(view, 12, null, BatteryBudsBinding.VIEW_IDS);
                    BatteryBudsBinding batteryViewBinding = new BatteryBudsBinding(null, view, (AppCompatTextView) mapBindings3[2], (AppCompatTextView) mapBindings3[5], (ConstraintLayout) mapBindings3[0], (AppCompatImageView) mapBindings3[6], (SeslProgressBar) mapBindings3[7], (AppCompatTextView) mapBindings3[3], (LinearLayout) mapBindings3[8], (BatteryBudsRowView) mapBindings3[9], (BatteryBudsRowView) mapBindings3[10], (BatteryBudsRowView) mapBindings3[11]);
                    // This class names its mask dirtyFlags; others use mDirtyFlags or
                    // pendingFlags. When one block is copied to build another binding, the field
                    // name must be changed to the one the target class declares.
                    batteryViewBinding.dirtyFlags = -1L;
                    // Only the root layout's tag is cleared. The three battery rows and the other
                    // mapped views go into the binding with whatever tags they carry.
                    batteryViewBinding.rootLayout.setTag(null);
                    batteryViewBinding.bindRoot(view);
                    batteryViewBinding.invalidateAll();
                    return batteryViewBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for battery_view is invalid. Received: " + obj);
            case 5:
                if ("layout/button_with_progress_0".equals(obj)) {
                    // Code 5 builds ButtonPanelBinding from the view alone. No slot array exists
                    // for this layout, so any view lookup it needs happens inside the constructor.
                    return new ButtonPanelBinding(view);
                }
                throw new IllegalArgumentException(
                        "The tag for button_with_progress is invalid. Received: " + obj);
            case 6:
                if ("layout/card_item_layout_0".equals(obj)) {
                    // Code 6 uses the single-argument form. The tag string names card_item_layout,
                    // and nothing else is checked before construction.
                    return new ZoomItemBinding(view);
                }
                throw new IllegalArgumentException(
                        "The tag for card_item_layout is invalid. Received: " + obj);
            case 7:
                if ("layout/dialog_button_progress_common_0".equals(obj)) {
                    // Code 7 builds ProgressPanelBinding for dialog_button_progress_common
                    // directly from the root view, with no mapBindings pass.
                    return new ProgressPanelBinding(view);
                }
                throw new IllegalArgumentException(
                        "The tag for dialog_button_progress_common is invalid. Received: " + obj);
            case 8:
                if ("layout/dialog_e2ee_input_pin_0".equals(obj)) {
                    // Code 8 builds PinScreenBinding from the root view alone. Code 91 handles the
                    // separate pin input layout with six mapped edit fields.
                    return new PinScreenBinding(view);
                }
                throw new IllegalArgumentException(
                        "The tag for dialog_e2ee_input_pin is invalid. Received: " + obj);
            case 9:
                if ("layout/dialog_flexible_auto_buttons_0".equals(obj)) {
                    // Code 9 builds SingleRowBindingImpl from the root view. Because this path has
                    // no slot array, a layout change affects only that class.
                    return new SingleRowBindingImpl(view);
                }
                throw new IllegalArgumentException(
                        "The tag for dialog_flexible_auto_buttons is invalid. Received: " + obj);
            case 10:
                if ("layout/dialog_vertical_button_0".equals(obj)) {
                    // Code 10 maps dialog_vertical_button to LinkTextBaseBindingImpl through its
                    // single-argument constructor.
                    return new LinkTextBaseBindingImpl(view);
                }
                throw new IllegalArgumentException(
                        "The tag for dialog_vertical_button is invalid. Received: " + obj);
            case 11:
                if ("layout/find_dropdown_layout_0".equals(obj)) {
                    // The class name is written in full because SpinnerRowBinding is not among the
                    // imports at the top. Codes 34, 35 and 99 do the same for their binding
                    // classes.
                    return new app.ui.binding.SpinnerRowBinding(view);
                }
                throw new IllegalArgumentException(
                        "The tag for find_dropdown_layout is invalid. Received: " + obj);
            case 12:
                // Code 12 accepts two tags. The portrait tag builds DetailFieldsBinding from the
                // view alone and returns at once. The "layout-land/fragment_about_0" tag builds
                // DetailScrollBinding from eleven mapped slots. Callers therefore receive one of
                // two unrelated classes depending on which resource variant was inflated.
                if ("layout/fragment_about_0".equals(obj)) {
                    return new DetailFieldsBinding(view);
                }
                // The negated test lets the landscape path run below without extra nesting. Any
                // tag that is neither the portrait nor the landscape string throws here.
                if (!"layout-land/fragment_about_0".equals(obj)) {
                    throw new IllegalArgumentException(
                            "The tag for fragment_about is invalid. Received: " + obj);
                }
                // Eleven slots are requested with DetailScrollBinding.VIEW_IDS as the id map. All
                // slots 0 to 10 are read below, each with its own cast, so the landscape layout
                // has to keep those types at those positions.
                Object[] mapBindings4 = ViewDataBinding.mapBindings(view, 11, null, DetailScrollBinding.VIEW_IDS);
                // The slots are unpacked into locals so that the long constructor call reads
                // positionally. The slot order 4, 3, 1, 2, 10, 0, 8, 6, 7, 9, 5 follows the
                // constructor's parameter order, not the slot numbering.
                AppCompatButton appCompatButton = (AppCompatButton) mapBindings4[4];
                AppCompatTextView appCompatTextView = (AppCompatTextView) mapBindings4[3];
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) mapBindings4[1];
                AppCompatTextView appCompatTextView3 = (AppCompatTextView) mapBindings4[2];
                ConstraintLayout constraintLayout2 = (ConstraintLayout) mapBindings4[10];
                // Slot 0 is the root of the landscape layout, while the ConstraintLayout in slot
                // 10 is an inner container. The two are easy to swap when the constructor
                // arguments are edited.
                ConstraintLayout constraintLayout3 = (ConstraintLayout) mapBindings4[0];
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) mapBindings4[8];
                AppCompatButton appCompatButton2 = (AppCompatButton) mapBindings4[6];
                AppCompatButton appCompatButton3 = (AppCompatButton) mapBindings4[7];
                SeslProgressBar seslProgressBar = (SeslProgressBar) mapBindings4[9];
                AppCompatButton appCompatButton4 = (AppCompatButton) mapBindings4[5];
                // Besides the leading null, five view arguments are null. The matching fields stay
                // null in the landscape binding, so code that uses them must check for null when
                // it holds a DetailScrollBinding.
                DetailScrollBinding fragmentAboutLandBinding = new DetailScrollBinding(null, view, appCompatButton, appCompatTextView, appCompatTextView2, appCompatTextView3, null, constraintLayout2, constraintLayout3, linearLayoutCompat, appCompatButton2, appCompatButton3, seslProgressBar, null, null, appCompatButton4, null, null);
                // The dirty mask is set only after construction. The tags cleared below cover
                // eight bound views, including the four buttons and three labels.
                fragmentAboutLandBinding.dirtyFlags = -1L;
                fragmentAboutLandBinding.refreshButton.setTag(null);
                fragmentAboutLandBinding.titleLabel.setTag(null);
                fragmentAboutLandBinding.subtitleLabel.setTag(null);
                fragmentAboutLandBinding.statusLabel.setTag(null);
                fragmentAboutLandBinding.contentLayout.setTag(null);
                fragmentAboutLandBinding.primaryButton.setTag(null);
                fragmentAboutLandBinding.secondaryButton.setTag(null);
                fragmentAboutLandBinding.tertiaryButton.setTag(null);
                // bindRoot and invalidateAll run in the same order as in the portrait-neutral
                // cases, so both orientations end in the same state apart from their class.
                fragmentAboutLandBinding.bindRoot(view);
                fragmentAboutLandBinding.invalidateAll();
                return fragmentAboutLandBinding;
            case 13:
                if ("layout/fragment_allow_device_found_0".equals(obj)) {
                    // DeviceListBinding is not in this build (its screen's classes are out): no binding from here, so
                    // the mappers after this one are asked for the layout.
                    return null;
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_allow_device_found is invalid. Received: " + obj);
            case 14:
                if ("layout/fragment_card_list_dialog_0".equals(obj)) {
                    // Code 14 builds ItemContentBinding from the root view alone for
                    // fragment_card_list_dialog.
                    return new ItemContentBinding(view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_card_list_dialog is invalid. Received: " + obj);
            case 15:
                if ("layout/fragment_delete_safe_place_0".equals(obj)) {
                    // Code 15 maps fragment_delete_safe_place to ListDividerBindingImpl with the
                    // single-argument constructor.
                    return new ListDividerBindingImpl(view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_delete_safe_place is invalid. Received: " + obj);
            case 16:
                if ("layout/fragment_description_0".equals(obj)) {
                    // Code 16 builds ScrollTextBindingImpl from the view alone, so the mapper does
                    // no slot mapping for fragment_description.
                    return new ScrollTextBindingImpl(view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_description is invalid. Received: " + obj);
            case 17:
                if ("layout/fragment_device_detail_0".equals(obj)) {
                    // DeviceDetailBinding is not in this build (its screen's classes are out): no binding from here, so
                    // the mappers after this one are asked for the layout.
                    return null;
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_device_detail is invalid. Received: " + obj);
            case 18:
                if ("layout/fragment_e2ee_set_pin_0".equals(obj)) {
                    // Eleven slots are requested with ProgressLayoutBindingImpl.INCLUDES, so slot
                    // 4 holds a PinEntryBinding for an included layout instead of a plain view.
                    // Slot 10 is read as a bare View, slot 0 as the root ConstraintLayout and slot
                    // 5 as the progress bar.
                    Object[] mapBindings5 = ViewDataBinding.mapBindings(view, 11, ProgressLayoutBindingImpl.INCLUDES, ProgressLayoutBindingImpl.viewIdMap);
                    ProgressLayoutBindingImpl fragmentE2eeSetPinBinding = new ProgressLayoutBindingImpl(null, view, (View) mapBindings5[10], (ConstraintLayout) mapBindings5[0], (PinEntryBinding) mapBindings5[4], (NestedScrollView) mapBindings5[6], (ConstraintLayout) mapBindings5[7], (LinearLayout) mapBindings5[3], (AppCompatTextView) mapBindings5[8], (AppCompatTextView) mapBindings5[2], (SeslProgressBar) mapBindings5[5], (LinearLayout) mapBindings5[1]);
                    fragmentE2eeSetPinBinding.dirtyFlags = -1L;
                    fragmentE2eeSetPinBinding.contentLayout.setTag(null);
                    // The included binding is read back from the new binding's header field. The
                    // null check covers the case where mapBindings left the include slot empty,
                    // which would otherwise make the assignment throw.
                    ViewDataBinding bindingInflater = fragmentE2eeSetPinBinding.header;
                    if (bindingInflater != null) {
                        // containingBinding points the include at this outer binding, so rebind
                        // requests raised inside the included layout go through the screen's
                        // binding rather than standing alone.
                        bindingInflater.containingBinding = fragmentE2eeSetPinBinding;
                    }
                    // Tag clearing resumes after the include is linked. The include's own root
                    // keeps its tag because it belongs to the nested binding.
                    fragmentE2eeSetPinBinding.detailsLayout.setTag(null);
                    fragmentE2eeSetPinBinding.titleView.setTag(null);
                    fragmentE2eeSetPinBinding.actionLayout.setTag(null);
                    fragmentE2eeSetPinBinding.bindRoot(view);
                    fragmentE2eeSetPinBinding.invalidateAll();
                    return fragmentE2eeSetPinBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_e2ee_set_pin is invalid. Received: " + obj);
            case 19:
                if ("layout/fragment_e2ee_settings_0".equals(obj)) {
                    // PinResetBinding is not in this build (its screen's classes are out): no binding from here, so
                    // the mappers after this one are asked for the layout.
                    return null;
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_e2ee_settings is invalid. Received: " + obj);
            case 20:
                if ("layout/fragment_edit_mode_0".equals(obj)) {
                    // Eight slots are requested with the includedLayouts table. Slot 3 comes back
                    // as a CollapsingToolbarBinding and slot 4 as a FloatingToolbarBinding, both
                    // nested bindings. The remaining slots are the app bar, coordinator, two
                    // constraint layouts, the divider button layout and the floating bottom
                    // layout.
                    Object[] mapBindings6 = ViewDataBinding.mapBindings(view, 8, DividerSheetBindingImpl.includedLayouts, DividerSheetBindingImpl.viewIdMap);
                    DividerSheetBindingImpl fragmentEditModeBinding = new DividerSheetBindingImpl(null, view, (AppBarLayout) mapBindings6[2], (CoordinatorLayout) mapBindings6[1], (CollapsingToolbarBinding) mapBindings6[3], (ConstraintLayout) mapBindings6[0], (ConstraintLayout) mapBindings6[5], (DividerButtonLayout) mapBindings6[7], (FloatingBottomLayout) mapBindings6[6], (FloatingToolbarBinding) mapBindings6[4]);
                    fragmentEditModeBinding.dirtyFlags = -1L;
                    fragmentEditModeBinding.appBar.setTag(null);
                    fragmentEditModeBinding.coordinator.setTag(null);
                    // Both nested bindings get containingBinding set, each behind its own null
                    // check. The other one follows after the header's tag is cleared. Code 48
                    // links the same two include classes in the same way.
                    ViewDataBinding bindingInflater2 = fragmentEditModeBinding.floatingContent;
                    if (bindingInflater2 != null) {
                        bindingInflater2.containingBinding = fragmentEditModeBinding;
                    }
                    fragmentEditModeBinding.header.setTag(null);
                    ViewDataBinding bindingInflater3 = fragmentEditModeBinding.toolbarSection;
                    if (bindingInflater3 != null) {
                        bindingInflater3.containingBinding = fragmentEditModeBinding;
                    }
                    fragmentEditModeBinding.bindRoot(view);
                    fragmentEditModeBinding.invalidateAll();
                    return fragmentEditModeBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_edit_mode is invalid. Received: " + obj);
            case 21:
                if ("layout/fragment_family_share_child_0".equals(obj)) {
                    // Code 21 builds SwitchPageBinding from the view alone for the family share
                    // child screen.
                    return new SwitchPageBinding(view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_family_share_child is invalid. Received: " + obj);
            case 22:
                if ("layout/fragment_family_share_parent_0".equals(obj)) {
                    // Code 22 uses RecyclerListBinding's single-argument constructor for the
                    // family share parent screen.
                    return new RecyclerListBinding(view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_family_share_parent is invalid. Received: " + obj);
            case 23:
                if ("layout/fragment_geo_location_notice_0".equals(obj)) {
                    // Three slots are requested, but only slot 0 is used, and only to clear the
                    // root's tag through a cast. The binding is built from 0, the view and null,
                    // so it takes no mapped views from this call.
                    Object[] mapBindings7 = ViewDataBinding.mapBindings(view, 3, null, SimpleBinding.idIndexMap);
                    // Codes 129 to 132 build their bindings with the same (0, view, null) form and
                    // likewise use their slot arrays only for the root's tag.
                    SimpleBinding fragmentGeoLocationNoticeBinding = new SimpleBinding(0, view, null);
                    fragmentGeoLocationNoticeBinding.dirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings7[0]).setTag(null);
                    fragmentGeoLocationNoticeBinding.bindRoot(view);
                    fragmentGeoLocationNoticeBinding.invalidateAll();
                    return fragmentGeoLocationNoticeBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_geo_location_notice is invalid. Received: " + obj);
            case 24:
                if ("layout/fragment_geofencing_add_0".equals(obj)) {
                    // Code 24 maps fragment_geofencing_add to PlaceListItemBinding with the
                    // single-argument form.
                    return new PlaceListItemBinding(view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_geofencing_add is invalid. Received: " + obj);
            case 25:
                if ("layout/fragment_geofencing_history_0".equals(obj)) {
                    // Six slots are requested. The constructor reads slot 5 and slot 4 as text
                    // views, slot 2 as the RecyclerView, slot 1 as the NestedScrollView and slot 3
                    // as the Toolbar. The root in slot 0 is cleared through the array because it
                    // is not passed to the constructor.
                    Object[] mapBindings8 = ViewDataBinding.mapBindings(view, 6, null, ListScreenBinding.sViewsWithIds);
                    ListScreenBinding fragmentGeofencingHistoryBinding = new ListScreenBinding(null, view, (AppCompatTextView) mapBindings8[5], (RecyclerView) mapBindings8[2], (NestedScrollView) mapBindings8[1], (Toolbar) mapBindings8[3], (AppCompatTextView) mapBindings8[4]);
                    fragmentGeofencingHistoryBinding.dirtyFlags = -1L;
                    // The recycler's tag is cleared, then the root's through the array, then the
                    // scroll view's. The order of these three calls does not matter because each
                    // touches a different view.
                    fragmentGeofencingHistoryBinding.recyclerView.setTag(null);
                    ((ConstraintLayout) mapBindings8[0]).setTag(null);
                    fragmentGeofencingHistoryBinding.scrollView.setTag(null);
                    fragmentGeofencingHistoryBinding.bindRoot(view);
                    fragmentGeofencingHistoryBinding.invalidateAll();
                    return fragmentGeofencingHistoryBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_geofencing_history is invalid. Received: " + obj);
            case 26:
                if ("layout/fragment_geofencing_main_0".equals(obj)) {
                    // Ten slots are requested and all ten are read: the checkbox, two constraint
                    // layouts, two text views, the root, the divider button layout, the floating
                    // bottom layout, a ViewPager2, a TabLayout and a Toolbar. The ViewPager2 in
                    // slot 7 and the TabLayout in slot 6 are passed side by side.
                    Object[] mapBindings9 = ViewDataBinding.mapBindings(view, 10, null, ExpandedMainBinding.sViewsWithIds);
                    ExpandedMainBinding fragmentGeofencingMainBinding = new ExpandedMainBinding(null, view, (AppCompatCheckBox) mapBindings9[5], (ConstraintLayout) mapBindings9[4], (AppCompatTextView) mapBindings9[1], (ConstraintLayout) mapBindings9[0], (DividerButtonLayout) mapBindings9[9], (FloatingBottomLayout) mapBindings9[8], (ViewPager2) mapBindings9[7], (TabLayout) mapBindings9[6], (AppCompatTextView) mapBindings9[2], (Toolbar) mapBindings9[3]);
                    // This class uses mDirtyFlags. Only the title, content layout and subtitle
                    // have their tags cleared; the pager, tabs and toolbar keep theirs.
                    fragmentGeofencingMainBinding.mDirtyFlags = -1L;
                    fragmentGeofencingMainBinding.mTitle.setTag(null);
                    fragmentGeofencingMainBinding.mContentLayout.setTag(null);
                    fragmentGeofencingMainBinding.mSubtitle.setTag(null);
                    fragmentGeofencingMainBinding.bindRoot(view);
                    fragmentGeofencingMainBinding.invalidateAll();
                    return fragmentGeofencingMainBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_geofencing_main is invalid. Received: " + obj);
            case 27:
                if ("layout/fragment_geofencing_main_list_0".equals(obj)) {
                    // Code 27 builds ItemProgressBinding from the view alone for the geofencing
                    // main list.
                    return new ItemProgressBinding(view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_geofencing_main_list is invalid. Received: " + obj);
            case 28:
                if ("layout/fragment_history_0".equals(obj)) {
                    // Four slots are requested. The constructor takes the ViewPager2 from slot 3,
                    // the NestedScrollView from slot 0 as the root, and the TabLayout from slot 2.
                    // Clearing scrollView's tag here therefore clears the root's tag.
                    Object[] mapBindings10 = ViewDataBinding.mapBindings(view, 4, null, TabPagerBindingImpl.sViewsWithIds);
                    TabPagerBindingImpl fragmentHistoryBinding = new TabPagerBindingImpl(null, view, (ViewPager2) mapBindings10[3], (NestedScrollView) mapBindings10[0], (TabLayout) mapBindings10[2]);
                    fragmentHistoryBinding.mDirtyFlags = -1L;
                    fragmentHistoryBinding.scrollView.setTag(null);
                    fragmentHistoryBinding.bindRoot(view);
                    fragmentHistoryBinding.invalidateAll();
                    return fragmentHistoryBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_history is invalid. Received: " + obj);
            case 29:
                if ("layout/fragment_history_list_0".equals(obj)) {
                    // Three slots are requested and all are read: slot 0 the container root, slot
                    // 2 a text view and slot 1 the RecyclerView. The binding clears the
                    // container's and the list's tags.
                    Object[] mapBindings11 = ViewDataBinding.mapBindings(view, 3, null, RecyclerPanelBinding.VIEW_IDS);
                    RecyclerPanelBinding fragmentHistoryListBinding = new RecyclerPanelBinding(null, view, (ConstraintLayout) mapBindings11[0], (AppCompatTextView) mapBindings11[2], (RecyclerView) mapBindings11[1]);
                    fragmentHistoryListBinding.dirtyFlags = -1L;
                    fragmentHistoryListBinding.container.setTag(null);
                    fragmentHistoryListBinding.list.setTag(null);
                    fragmentHistoryListBinding.bindRoot(view);
                    fragmentHistoryListBinding.invalidateAll();
                    return fragmentHistoryListBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_history_list is invalid. Received: " + obj);
            case 30:
                if ("layout/fragment_item_ring_dialog_0".equals(obj)) {
                    // Fourteen slots are requested with RingActionBindingImpl.viewIds. The
                    // constructor reads slots 1 to 9: the RingActionButton from slot 8, text views
                    // from 3 to 7, an image from 1, a LottieAnimationView from 2 and the progress
                    // bar from 9. Slot 0, the root, is cleared separately.
                    Object[] mapBindings12 = ViewDataBinding.mapBindings(view, 14, null, RingActionBindingImpl.viewIds);
                    RingActionBindingImpl fragmentItemRingDialogBinding = new RingActionBindingImpl(null, view, (RingActionButton) mapBindings12[8], (AppCompatTextView) mapBindings12[3], (AppCompatTextView) mapBindings12[7], (AppCompatImageView) mapBindings12[1], (LottieAnimationView) mapBindings12[2], (SeslProgressBar) mapBindings12[9], (AppCompatTextView) mapBindings12[4], (AppCompatTextView) mapBindings12[5], (AppCompatTextView) mapBindings12[6]);
                    fragmentItemRingDialogBinding.dirtyFlags = -1L;
                    // Ten tags are cleared in total, the nine fields and the root through the
                    // array, so every view the binding holds starts without a tag.
                    fragmentItemRingDialogBinding.actionButton.setTag(null);
                    fragmentItemRingDialogBinding.title.setTag(null);
                    fragmentItemRingDialogBinding.subtitle.setTag(null);
                    fragmentItemRingDialogBinding.icon.setTag(null);
                    fragmentItemRingDialogBinding.animation.setTag(null);
                    ((ConstraintLayout) mapBindings12[0]).setTag(null);
                    fragmentItemRingDialogBinding.progress.setTag(null);
                    fragmentItemRingDialogBinding.caption.setTag(null);
                    fragmentItemRingDialogBinding.detail.setTag(null);
                    fragmentItemRingDialogBinding.footer.setTag(null);
                    fragmentItemRingDialogBinding.bindRoot(view);
                    fragmentItemRingDialogBinding.invalidateAll();
                    return fragmentItemRingDialogBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_item_ring_dialog is invalid. Received: " + obj);
            case 31:
                if ("layout/fragment_items_detail_0".equals(obj)) {
                    // Code 31 builds ItemsDetailBinding from the root view alone.
                    return new ItemsDetailBinding(view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_items_detail is invalid. Received: " + obj);
            case 32:
                if ("layout/fragment_items_lost_mode_guide_0".equals(obj)) {
                    // Code 32 maps fragment_items_lost_mode_guide to LostModeGuideBinding. Code 43
                    // handles a different lost mode guide layout with included bindings.
                    return new LostModeGuideBinding(view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_items_lost_mode_guide is invalid. Received: " + obj);
            case 33:
                if ("layout/fragment_items_lost_mode_set_0".equals(obj)) {
                    // Code 33 uses FragmentItemsLostModeSetBindingImpl's single-argument
                    // constructor.
                    return new FragmentItemsLostModeSetBindingImpl(view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_items_lost_mode_set is invalid. Received: " + obj);
            case 34:
                if ("layout/fragment_items_lost_mode_viewer_0".equals(obj)) {
                    // The class is written in full because BottomNavigationBinding has no import
                    // line above.
                    return new app.ui.binding.BottomNavigationBinding(view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_items_lost_mode_viewer is invalid. Received: " + obj);
            case 35:
                if ("layout/fragment_items_onboarding_0".equals(obj)) {
                    // RecyclerToolbarBinding is likewise written in full, since the import list
                    // does not cover it.
                    return new app.ui.binding.RecyclerToolbarBinding(view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_items_onboarding is invalid. Received: " + obj);
            case 36:
                if ("layout/fragment_left_behind_alert_main_0".equals(obj)) {
                    // Nine slots are requested. The constructor reads slot 5 as a text view, slot
                    // 8 as the progress bar, slot 2 as the RecyclerView, slot 1 as the
                    // NestedScrollView, slot 4 as a switch bar and slot 3 as the Toolbar. The root
                    // in slot 0 is cleared through the array.
                    Object[] mapBindings13 = ViewDataBinding.mapBindings(view, 9, null, RecyclerLayoutBinding.VIEW_IDS);
                    RecyclerLayoutBinding fragmentLeftBehindAlertMainBinding = new RecyclerLayoutBinding(null, view, (AppCompatTextView) mapBindings13[5], (SeslProgressBar) mapBindings13[8], (RecyclerView) mapBindings13[2], (NestedScrollView) mapBindings13[1], (SeslSwitchBar) mapBindings13[4], (Toolbar) mapBindings13[3]);
                    fragmentLeftBehindAlertMainBinding.dirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings13[0]).setTag(null);
                    fragmentLeftBehindAlertMainBinding.recyclerView.setTag(null);
                    fragmentLeftBehindAlertMainBinding.scrollView.setTag(null);
                    fragmentLeftBehindAlertMainBinding.bindRoot(view);
                    fragmentLeftBehindAlertMainBinding.invalidateAll();
                    return fragmentLeftBehindAlertMainBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_left_behind_alert_main is invalid. Received: " + obj);
            case 37:
                if ("layout/fragment_location_check_history_0".equals(obj)) {
                    // Three slots are requested. Only slot 1, the RecyclerView, goes into the
                    // constructor; the root in slot 0 is cleared through the array. Code 55 has
                    // the same shape with RecyclerOnlyBinding.
                    Object[] mapBindings14 = ViewDataBinding.mapBindings(view, 3, null, SingleRecyclerFieldsBinding.VIEW_IDS);
                    SingleRecyclerFieldsBinding fragmentLocationCheckHistoryBinding = new SingleRecyclerFieldsBinding(null, view, (RecyclerView) mapBindings14[1]);
                    fragmentLocationCheckHistoryBinding.dirtyFlags = -1L;
                    ((RecyclerView) fragmentLocationCheckHistoryBinding.recyclerView).setTag(null);
                    ((ConstraintLayout) mapBindings14[0]).setTag(null);
                    fragmentLocationCheckHistoryBinding.bindRoot(view);
                    fragmentLocationCheckHistoryBinding.invalidateAll();
                    return fragmentLocationCheckHistoryBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_location_check_history is invalid. Received: " + obj);
            case 38:
                if ("layout/fragment_location_history_0".equals(obj)) {
                    // Seven slots are requested with sIncludes. Slot 2 is a BaseCardItemBinding,
                    // slot 3 an ActionButtonBinding and slot 4 a ScaledTextBinding, all nested
                    // bindings. Codes 125 and 124 build ActionButtonBinding and ScaledTextBinding
                    // themselves, so a change to those classes affects both paths.
                    Object[] mapBindings15 = ViewDataBinding.mapBindings(view, 7, LocationHistoryActivityBindingImpl.sIncludes, LocationHistoryActivityBindingImpl.sViewsWithIds);
                    LocationHistoryActivityBindingImpl fragmentLocationHistoryBinding = new LocationHistoryActivityBindingImpl(null, view, (BaseCardItemBinding) mapBindings15[2], (ConstraintLayout) mapBindings15[0], (ActionButtonBinding) mapBindings15[3], (ConstraintLayout) mapBindings15[1], (FragmentContainerView) mapBindings15[6], (ScaledTextBinding) mapBindings15[4], (Toolbar) mapBindings15[5]);
                    fragmentLocationHistoryBinding.mDirtyFlags = -1L;
                    // Three nested bindings are linked, each behind its own null check:
                    // cardLayout, loadingLarge and emptyState. An include slot that mapBindings
                    // left empty is skipped instead of failing.
                    ViewDataBinding bindingInflater4 = fragmentLocationHistoryBinding.cardLayout;
                    if (bindingInflater4 != null) {
                        bindingInflater4.containingBinding = fragmentLocationHistoryBinding;
                    }
                    // The bottom and content layouts have their tags cleared between the include
                    // links. Plain views and nested bindings are handled separately: tags for the
                    // one, containingBinding for the other.
                    fragmentLocationHistoryBinding.bottomLayout.setTag(null);
                    ViewDataBinding bindingInflater5 = fragmentLocationHistoryBinding.loadingLarge;
                    if (bindingInflater5 != null) {
                        bindingInflater5.containingBinding = fragmentLocationHistoryBinding;
                    }
                    fragmentLocationHistoryBinding.contentLayout.setTag(null);
                    ViewDataBinding bindingInflater6 = fragmentLocationHistoryBinding.emptyState;
                    if (bindingInflater6 != null) {
                        bindingInflater6.containingBinding = fragmentLocationHistoryBinding;
                    }
                    fragmentLocationHistoryBinding.bindRoot(view);
                    fragmentLocationHistoryBinding.invalidateAll();
                    return fragmentLocationHistoryBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_location_history is invalid. Received: " + obj);
            case 39:
                if ("layout/fragment_location_history_intro_0".equals(obj)) {
                    // Eleven slots are requested, but the constructor reads only slot 10 as a
                    // BottomNavigationView, slot 1 as a LinearLayoutCompat and slot 2 as the
                    // Toolbar. The root in slot 0 is cleared through the array.
                    Object[] mapBindings16 = ViewDataBinding.mapBindings(view, 11, null, BottomNavBinding.sViewsWithIds);
                    BottomNavBinding fragmentLocationHistoryIntroBinding = new BottomNavBinding(null, view, (BottomNavigationView) mapBindings16[10], (LinearLayoutCompat) mapBindings16[1], (Toolbar) mapBindings16[2]);
                    fragmentLocationHistoryIntroBinding.dirtyFlags = -1L;
                    fragmentLocationHistoryIntroBinding.content.setTag(null);
                    ((ConstraintLayout) mapBindings16[0]).setTag(null);
                    fragmentLocationHistoryIntroBinding.bindRoot(view);
                    fragmentLocationHistoryIntroBinding.invalidateAll();
                    return fragmentLocationHistoryIntroBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_location_history_intro is invalid. Received: " + obj);
            case 40:
                if ("layout/fragment_lock_pin_edit_0".equals(obj)) {
                    // Nineteen slots are requested and thirteen are read. A BottomNavigationView
                    // comes from slot 18, four TextInputEditText fields from slots 8, 14, 17 and
                    // 6, two TextInputLayout wrappers from 7 and 5, a ScrollView from 1 and the
                    // Toolbar from 2.
                    Object[] mapBindings17 = ViewDataBinding.mapBindings(view, 19, null, LoginFormBindingImpl.sViewIndexes);
                    LoginFormBindingImpl fragmentLockPinEditBinding = new LoginFormBindingImpl(null, view, (BottomNavigationView) mapBindings17[18], (TextInputEditText) mapBindings17[8], (TextInputEditText) mapBindings17[14], (LinearLayout) mapBindings17[10], (AppCompatTextView) mapBindings17[9], (TextInputEditText) mapBindings17[17], (AppCompatTextView) mapBindings17[4], (TextInputLayout) mapBindings17[7], (TextInputEditText) mapBindings17[6], (TextInputLayout) mapBindings17[5], (ScrollView) mapBindings17[1], (Toolbar) mapBindings17[2]);
                    // Only two tags are cleared, the root through the array and the scroll view.
                    // The text inputs keep theirs.
                    fragmentLockPinEditBinding.mDirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings17[0]).setTag(null);
                    fragmentLockPinEditBinding.mScrollView.setTag(null);
                    fragmentLockPinEditBinding.bindRoot(view);
                    fragmentLockPinEditBinding.invalidateAll();
                    return fragmentLockPinEditBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_lock_pin_edit is invalid. Received: " + obj);
            case 41:
                if ("layout/fragment_lock_status_0".equals(obj)) {
                    // Fifteen slots are requested. The constructor reads a button from slot 14,
                    // text views from 9, 11, 10 and 8, an image from 6, the progress bar from 7, a
                    // linear layout from 12 and the Toolbar from 1.
                    Object[] mapBindings18 = ViewDataBinding.mapBindings(view, 15, null, ToolbarProgressBinding.viewIndexes);
                    ToolbarProgressBinding fragmentLockStatusBinding = new ToolbarProgressBinding(null, view, (AppCompatButton) mapBindings18[14], (AppCompatTextView) mapBindings18[9], (AppCompatImageView) mapBindings18[6], (AppCompatTextView) mapBindings18[11], (SeslProgressBar) mapBindings18[7], (AppCompatTextView) mapBindings18[10], (AppCompatTextView) mapBindings18[8], (LinearLayout) mapBindings18[12], (Toolbar) mapBindings18[1]);
                    // Only the root's tag is cleared, through the array, since the constructor
                    // does not receive slot 0.
                    fragmentLockStatusBinding.dirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings18[0]).setTag(null);
                    fragmentLockStatusBinding.bindRoot(view);
                    fragmentLockStatusBinding.invalidateAll();
                    return fragmentLockStatusBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_lock_status is invalid. Received: " + obj);
            case 42:
                if ("layout/fragment_lost_mode_edit_0".equals(obj)) {
                    // Fifteen slots are requested. The constructor reads a BottomNavigationView
                    // from slot 14, three TextInputEditText fields from slots 10, 5 and 13, two
                    // text views from 3 and 6, the ScrollView from 1 and the Toolbar from 2.
                    Object[] mapBindings19 = ViewDataBinding.mapBindings(view, 15, null, FormToolbarBinding.viewIdIndex);
                    FormToolbarBinding fragmentLostModeEditBinding = new FormToolbarBinding(null, view, (BottomNavigationView) mapBindings19[14], (TextInputEditText) mapBindings19[10], (AppCompatTextView) mapBindings19[3], (TextInputEditText) mapBindings19[5], (AppCompatTextView) mapBindings19[6], (TextInputEditText) mapBindings19[13], (ScrollView) mapBindings19[1], (Toolbar) mapBindings19[2]);
                    // This class names its mask pendingFlags, as does the code 68 binding. Setting
                    // it to -1L still marks every property as changed.
                    fragmentLostModeEditBinding.pendingFlags = -1L;
                    ((ConstraintLayout) mapBindings19[0]).setTag(null);
                    fragmentLostModeEditBinding.scrollView.setTag(null);
                    fragmentLostModeEditBinding.bindRoot(view);
                    fragmentLostModeEditBinding.invalidateAll();
                    return fragmentLostModeEditBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_lost_mode_edit is invalid. Received: " + obj);
            case 43:
                if ("layout/fragment_lost_mode_guide_0".equals(obj)) {
                    // Ten slots are requested with sIncludes. Slot 4 is a SearchResultBinding and
                    // slot 3 a PanelBinding. The others are a BottomNavigationView from 9, a text
                    // view from 6, the ScrollView from 1 and the Toolbar from 5.
                    Object[] mapBindings20 = ViewDataBinding.mapBindings(view, 10, BottomNavBindingImpl.sIncludes, BottomNavBindingImpl.sViewsWithIds);
                    BottomNavBindingImpl fragmentLostModeGuideBinding = new BottomNavBindingImpl(null, view, (BottomNavigationView) mapBindings20[9], (AppCompatTextView) mapBindings20[6], (SearchResultBinding) mapBindings20[4], (PanelBinding) mapBindings20[3], (ScrollView) mapBindings20[1], (Toolbar) mapBindings20[5]);
                    fragmentLostModeGuideBinding.mDirtyFlags = -1L;
                    // Both nested bindings are linked to this binding before any tag is cleared.
                    // The null checks cover include slots that came back empty.
                    ViewDataBinding bindingInflater7 = fragmentLostModeGuideBinding.searchResult;
                    if (bindingInflater7 != null) {
                        bindingInflater7.containingBinding = fragmentLostModeGuideBinding;
                    }
                    ViewDataBinding bindingInflater8 = fragmentLostModeGuideBinding.panel;
                    if (bindingInflater8 != null) {
                        bindingInflater8.containingBinding = fragmentLostModeGuideBinding;
                    }
                    ((ConstraintLayout) mapBindings20[0]).setTag(null);
                    ((LinearLayout) mapBindings20[2]).setTag(null);
                    // The root in slot 0 and the linear layout in slot 2 are cleared through the
                    // array because neither is a constructor argument. The scroll view's tag is
                    // cleared through its field.
                    fragmentLostModeGuideBinding.scrollView.setTag(null);
                    fragmentLostModeGuideBinding.bindRoot(view);
                    fragmentLostModeGuideBinding.invalidateAll();
                    return fragmentLostModeGuideBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_lost_mode_guide is invalid. Received: " + obj);
            case 44:
                if ("layout/fragment_lost_mode_viewer_0".equals(obj)) {
                    // Code 44 builds FormLayoutBindingImpl from the root view alone for the lost
                    // mode viewer.
                    return new FormLayoutBindingImpl(view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_lost_mode_viewer is invalid. Received: " + obj);
            case 45:
                if ("layout/fragment_main_0".equals(obj)) {
                    // Fourteen slots are requested. Three BlurLayout views come from slots 12, 1
                    // and 9, a FragmentContainerView from slot 2, three constraint layouts from
                    // slots 8, 3 and 4, and the CoordinatorLayout root from slot 0.
                    Object[] mapBindings21 = ViewDataBinding.mapBindings(view, 14, null, BlurScreenBinding.viewIdMap);
                    BlurScreenBinding fragmentMainBinding = new BlurScreenBinding(null, view, (ConstraintLayout) mapBindings21[8], (ConstraintLayout) mapBindings21[3], (BlurLayout) mapBindings21[12], (FragmentContainerView) mapBindings21[2], (ConstraintLayout) mapBindings21[4], (BlurLayout) mapBindings21[1], (CoordinatorLayout) mapBindings21[0], (BlurLayout) mapBindings21[9]);
                    fragmentMainBinding.dirtyFlags = -1L;
                    // Only blurTop and coordinator have their tags cleared; the other blur layouts
                    // and the fragment container keep theirs.
                    fragmentMainBinding.blurTop.setTag(null);
                    fragmentMainBinding.coordinator.setTag(null);
                    fragmentMainBinding.bindRoot(view);
                    fragmentMainBinding.invalidateAll();
                    return fragmentMainBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_main is invalid. Received: " + obj);
            case 46:
                if ("layout/fragment_map_search_0".equals(obj)) {
                    // Twenty-seven slots are requested and twenty-one are read. The portrait and
                    // landscape branches below read the same slots in the same order with the same
                    // casts, so both layout variants must number their views identically or one
                    // orientation fails with ClassCastException.
                    Object[] mapBindings22 = ViewDataBinding.mapBindings(view, 27, null, FragmentSearchBinding.sViewsWithIds);
                    FragmentSearchBinding fragmentMapSearchBinding = new FragmentSearchBinding(null, view, (ConstraintLayout) mapBindings22[0], (ConstraintLayout) mapBindings22[6], (AppCompatTextView) mapBindings22[9], (AppCompatTextView) mapBindings22[8], (View) mapBindings22[20], (TextInputEditText) mapBindings22[13], (LinearLayout) mapBindings22[17], (LinearLayoutCompat) mapBindings22[2], (ConstraintLayout) mapBindings22[1], (AppCompatImageView) mapBindings22[11], (AppCompatImageButton) mapBindings22[10], (AppCompatTextView) mapBindings22[15], (NestedScrollView) mapBindings22[3], (AppCompatTextView) mapBindings22[25], (SeekBar) mapBindings22[16], (FloatingToolbarLayout) mapBindings22[21], (Toolbar) mapBindings22[22], (View) mapBindings22[5], (VoiceSearchButtonView) mapBindings22[26], (TextView) mapBindings22[19], (TextView) mapBindings22[18]);
                    // The portrait class uses mDirtyFlags, while the landscape class set up below
                    // uses dirtyFlags. This is why each variant has its own block instead of a
                    // shared helper.
                    fragmentMapSearchBinding.mDirtyFlags = -1L;
                    fragmentMapSearchBinding.root.setTag(null);
                    fragmentMapSearchBinding.toolbarRow.setTag(null);
                    fragmentMapSearchBinding.micContainer.setTag(null);
                    fragmentMapSearchBinding.bindRoot(view);
                    fragmentMapSearchBinding.invalidateAll();
                    return fragmentMapSearchBinding;
                }
                // The landscape tag is tried only after the portrait test fails, and it builds
                // VoiceSearchScreenBinding with VoiceSearchScreenBinding.viewIdMap. The two
                // classes can disagree on which views carry ids while still reading the same
                // slots.
                if ("layout-land/fragment_map_search_0".equals(obj)) {
                    Object[] mapBindings23 = ViewDataBinding.mapBindings(view, 27, null, VoiceSearchScreenBinding.viewIdMap);
                    VoiceSearchScreenBinding fragmentMapSearchLandBinding = new VoiceSearchScreenBinding(null, view, (ConstraintLayout) mapBindings23[0], (ConstraintLayout) mapBindings23[6], (AppCompatTextView) mapBindings23[9], (AppCompatTextView) mapBindings23[8], (View) mapBindings23[20], (TextInputEditText) mapBindings23[13], (LinearLayout) mapBindings23[17], (LinearLayoutCompat) mapBindings23[2], (ConstraintLayout) mapBindings23[1], (AppCompatImageView) mapBindings23[11], (AppCompatImageButton) mapBindings23[10], (AppCompatTextView) mapBindings23[15], (NestedScrollView) mapBindings23[3], (AppCompatTextView) mapBindings23[25], (SeekBar) mapBindings23[16], (FloatingToolbarLayout) mapBindings23[21], (Toolbar) mapBindings23[22], (View) mapBindings23[5], (VoiceSearchButtonView) mapBindings23[26], (TextView) mapBindings23[19], (TextView) mapBindings23[18]);
                    fragmentMapSearchLandBinding.dirtyFlags = -1L;
                    // The landscape branch clears the same three tags as the portrait branch
                    // (root, toolbarRow, micContainer), so both variants leave their views in the
                    // same tag state.
                    fragmentMapSearchLandBinding.root.setTag(null);
                    fragmentMapSearchLandBinding.toolbarRow.setTag(null);
                    fragmentMapSearchLandBinding.micContainer.setTag(null);
                    fragmentMapSearchLandBinding.bindRoot(view);
                    fragmentMapSearchLandBinding.invalidateAll();
                    return fragmentMapSearchLandBinding;
                }
                // Reached only when the tag is neither the portrait nor the landscape string for
                // fragment_map_search.
                throw new IllegalArgumentException(
                        "The tag for fragment_map_search is invalid. Received: " + obj);
            case 47:
                if ("layout/fragment_navigation_app_0".equals(obj)) {
                    // Eight slots are requested. The constructor reads two RecyclerView lists from
                    // slots 1 and 2, a NestedScrollView from 3 and a text view from 6. The root in
                    // slot 0 is cleared through the array.
                    Object[] mapBindings24 = ViewDataBinding.mapBindings(view, 8, null, AbstractListPageBindingImpl.sViewsWithIds);
                    AbstractListPageBindingImpl fragmentNavigationAppBinding = new AbstractListPageBindingImpl(null, view, (RecyclerView) mapBindings24[1], (NestedScrollView) mapBindings24[3], (RecyclerView) mapBindings24[2], (AppCompatTextView) mapBindings24[6]);
                    fragmentNavigationAppBinding.mDirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings24[0]).setTag(null);
                    fragmentNavigationAppBinding.recyclerView.setTag(null);
                    fragmentNavigationAppBinding.secondaryList.setTag(null);
                    fragmentNavigationAppBinding.bindRoot(view);
                    fragmentNavigationAppBinding.invalidateAll();
                    return fragmentNavigationAppBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_navigation_app is invalid. Received: " + obj);
            case 48:
                if ("layout/fragment_notice_0".equals(obj)) {
                    // Ten slots are requested with sIncludes. Slot 4 is a CollapsingToolbarBinding
                    // and slot 5 a FloatingToolbarBinding, the same include classes that code 20
                    // links. The others are the app bar, root, coordinator, two constraint
                    // layouts, the RecyclerView and a NestedScrollView.
                    Object[] mapBindings25 = ViewDataBinding.mapBindings(view, 10, MainActivityBinding.sIncludes, MainActivityBinding.idIndexMap);
                    MainActivityBinding fragmentNoticeBinding = new MainActivityBinding(null, view, (AppBarLayout) mapBindings25[2], (CollapsingToolbarBinding) mapBindings25[4], (ConstraintLayout) mapBindings25[0], (CoordinatorLayout) mapBindings25[1], (ConstraintLayout) mapBindings25[8], (FloatingToolbarBinding) mapBindings25[5], (ConstraintLayout) mapBindings25[7], (RecyclerView) mapBindings25[3], (NestedScrollView) mapBindings25[6]);
                    fragmentNoticeBinding.dirtyFlags = -1L;
                    fragmentNoticeBinding.appBar.setTag(null);
                    // The toolbar and bottomBar nested bindings are each linked behind a null
                    // check, with tag clearing for the app bar, container and coordinator in
                    // between.
                    ViewDataBinding bindingInflater9 = fragmentNoticeBinding.toolbar;
                    if (bindingInflater9 != null) {
                        bindingInflater9.containingBinding = fragmentNoticeBinding;
                    }
                    fragmentNoticeBinding.container.setTag(null);
                    fragmentNoticeBinding.coordinator.setTag(null);
                    ViewDataBinding bindingInflater10 = fragmentNoticeBinding.bottomBar;
                    if (bindingInflater10 != null) {
                        bindingInflater10.containingBinding = fragmentNoticeBinding;
                    }
                    fragmentNoticeBinding.list.setTag(null);
                    fragmentNoticeBinding.bindRoot(view);
                    fragmentNoticeBinding.invalidateAll();
                    return fragmentNoticeBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_notice is invalid. Received: " + obj);
            case 49:
                if ("layout/fragment_notice_detail_0".equals(obj)) {
                    // Seven slots are requested with NoticeBinding.idIndexMap5. The constructor
                    // reads a View from slot 5, two text views from 2 and 1, the Toolbar from 4, a
                    // WebView from 6 and a constraint layout from 3. The root in slot 0 is cleared
                    // through the array.
                    Object[] mapBindings26 = ViewDataBinding.mapBindings(view, 7, null, NoticeBinding.idIndexMap5);
                    NoticeBinding fragmentNoticeDetailBinding = new NoticeBinding(null, view, (View) mapBindings26[5], (AppCompatTextView) mapBindings26[2], (AppCompatTextView) mapBindings26[1], (Toolbar) mapBindings26[4], (WebView) mapBindings26[6], (ConstraintLayout) mapBindings26[3]);
                    fragmentNoticeDetailBinding.dirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings26[0]).setTag(null);
                    // The date, message and listing fields have their tags cleared. The WebView
                    // and toolbar keep theirs.
                    fragmentNoticeDetailBinding.date.setTag(null);
                    fragmentNoticeDetailBinding.message.setTag(null);
                    fragmentNoticeDetailBinding.listing.setTag(null);
                    fragmentNoticeDetailBinding.bindRoot(view);
                    fragmentNoticeDetailBinding.invalidateAll();
                    return fragmentNoticeDetailBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_notice_detail is invalid. Received: " + obj);
            case 50:
                if ("layout/fragment_notifications_0".equals(obj)) {
                    // Code 50 is the last code in the first group; (50 - 1) / 50 = 0 sends it
                    // here. It builds SubSettingsBaseBindingImpl from the view alone.
                    return new SubSettingsBaseBindingImpl(view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_notifications is invalid. Received: " + obj);
            // Codes from 51 up reach this default only if bindFirstLayoutGroup is called directly;
            // getDataBinding sends them to the other group methods.
            default:
                return null;
        }
    }

    /**
     * Handles codes 51 to 100 with the same contract as bindFirstLayoutGroup. getDataBinding
     * selects it when (code - 1) / 50 equals 1, for example code 51 gives 50 / 50 = 1 and code 100
     * gives 99 / 50 = 1.
     */
    public static ViewDataBinding bindSecondLayoutGroup(int id, View view, Object obj) {
        switch (id) {
            case 51:
                if ("layout/fragment_notifications_list_0".equals(obj)) {
                    // Five slots are requested. The constructor reads the root from slot 0, a
                    // header ConstraintLayout from slot 2, the RecyclerView from slot 1 and the
                    // Toolbar from slot 3.
                    Object[] mapBindings = ViewDataBinding.mapBindings(view, 5, null, MainScreenBaseBindingImpl.sViewsWithIds);
                    MainScreenBaseBindingImpl fragmentNotificationsListBinding = new MainScreenBaseBindingImpl(null, view, (ConstraintLayout) mapBindings[0], (ConstraintLayout) mapBindings[2], (RecyclerView) mapBindings[1], (Toolbar) mapBindings[3]);
                    fragmentNotificationsListBinding.mDirtyFlags = -1L;
                    fragmentNotificationsListBinding.header.setTag(null);
                    fragmentNotificationsListBinding.list.setTag(null);
                    fragmentNotificationsListBinding.list.setTag(null);
                    fragmentNotificationsListBinding.bindRoot(view);
                    fragmentNotificationsListBinding.invalidateAll();
                    return fragmentNotificationsListBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_notifications_list is invalid. Received: " + obj);
            case 52:
                if ("layout/fragment_notify_time_0".equals(obj)) {
                    // Code 52 builds RadioSharingBinding from the root view alone for
                    // fragment_notify_time.
                    return new RadioSharingBinding(view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_notify_time is invalid. Received: " + obj);
            case 53:
                if ("layout/fragment_notify_time_dialog_0".equals(obj)) {
                    // Seven slots are requested. The root comes from slot 0, four radio buttons
                    // from slots 3, 2, 1 and 4 in that order, and the RadioGroup from slot 6.
                    // Since the buttons are passed out of slot order, which field receives which
                    // button is fixed by this call.
                    Object[] mapBindings2 = ViewDataBinding.mapBindings(view, 7, null, RadioOptionsBindingImpl.sViewsWithIds);
                    RadioOptionsBindingImpl fragmentNotifyTimeDialogBinding = new RadioOptionsBindingImpl(null, view, (ConstraintLayout) mapBindings2[0], (AppCompatRadioButton) mapBindings2[3], (AppCompatRadioButton) mapBindings2[2], (AppCompatRadioButton) mapBindings2[1], (AppCompatRadioButton) mapBindings2[4], (RadioGroup) mapBindings2[6]);
                    fragmentNotifyTimeDialogBinding.mDirtyFlags = -1L;
                    // The root and all four radio buttons have their tags cleared. The RadioGroup
                    // from slot 6 keeps its tag.
                    fragmentNotifyTimeDialogBinding.rootLayout.setTag(null);
                    fragmentNotifyTimeDialogBinding.radioOne.setTag(null);
                    fragmentNotifyTimeDialogBinding.radioTwo.setTag(null);
                    fragmentNotifyTimeDialogBinding.radioThree.setTag(null);
                    fragmentNotifyTimeDialogBinding.radioFour.setTag(null);
                    fragmentNotifyTimeDialogBinding.bindRoot(view);
                    fragmentNotifyTimeDialogBinding.invalidateAll();
                    return fragmentNotifyTimeDialogBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_notify_time_dialog is invalid. Received: " + obj);
            case 54:
                if ("layout/fragment_offline_finding_agreement_0".equals(obj)) {
                    // Code 54 maps the offline finding agreement layout to ScrollFormBinding
                    // through its single-argument constructor.
                    return new ScrollFormBinding(view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_offline_finding_agreement is invalid. Received: " + obj);
            case 55:
                if ("layout/fragment_other_history_0".equals(obj)) {
                    // Three slots are requested; only the RecyclerView from slot 1 is passed to
                    // the constructor, and the root in slot 0 is cleared through the array. This
                    // matches code 37's handling with a different binding class.
                    Object[] mapBindings3 = ViewDataBinding.mapBindings(view, 3, null, RecyclerOnlyBinding.VIEW_IDS);
                    RecyclerOnlyBinding fragmentOtherHistoryBinding = new RecyclerOnlyBinding(null, view, (RecyclerView) mapBindings3[1]);
                    fragmentOtherHistoryBinding.dirtyFlags = -1L;
                    ((RecyclerView) fragmentOtherHistoryBinding.recyclerView).setTag(null);
                    ((ConstraintLayout) mapBindings3[0]).setTag(null);
                    fragmentOtherHistoryBinding.bindRoot(view);
                    fragmentOtherHistoryBinding.invalidateAll();
                    return fragmentOtherHistoryBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_other_history is invalid. Received: " + obj);
            case 56:
                if ("layout/fragment_parent_agreement_0".equals(obj)) {
                    // Code 56 builds LinearContainerBinding from the root view alone.
                    return new LinearContainerBinding(view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_parent_agreement is invalid. Received: " + obj);
            case 57:
                if ("layout/fragment_people_detail_0".equals(obj)) {
                    // Code 57 maps fragment_people_detail to GridSettingsBinding with the
                    // single-argument form.
                    return new GridSettingsBinding(view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_people_detail is invalid. Received: " + obj);
            case 58:
                if ("layout/fragment_permission_noti_0".equals(obj)) {
                    // Code 58 builds PermissionLayoutBinding from the view alone.
                    return new PermissionLayoutBinding(view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_permission_noti is invalid. Received: " + obj);
            case 59:
                if ("layout/fragment_required_permission_0".equals(obj)) {
                    // Code 59 builds PermissionListBinding from the view alone, so that layout has
                    // no slot mapping in this class.
                    return new PermissionListBinding(view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_required_permission is invalid. Received: " + obj);
            case 60:
                if ("layout/fragment_ring_dialog_0".equals(obj)) {
                    // RingDeviceBinding is not in this build (its screen's classes are out): no binding from here, so
                    // the mappers after this one are asked for the layout.
                    return null;
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_ring_dialog is invalid. Received: " + obj);
            case 61:
                if ("layout/fragment_satellite_share_location_0".equals(obj)) {
                    // Fourteen slots are requested. The constructor reads two buttons from slots
                    // 11 and 12, two bare views from 7 and 5, the progress bar from 13 and a text
                    // view from 9.
                    Object[] mapBindings5 = ViewDataBinding.mapBindings(view, 14, null, ButtonProgressBinding.viewIndexes);
                    ButtonProgressBinding fragmentSatelliteShareLocationBinding = new ButtonProgressBinding(null, view, (AppCompatButton) mapBindings5[11], (AppCompatButton) mapBindings5[12], (View) mapBindings5[7], (SeslProgressBar) mapBindings5[13], (AppCompatTextView) mapBindings5[9], (View) mapBindings5[5]);
                    // Only the root's tag is cleared, through the array. None of the constructor's
                    // six views have their tags cleared here.
                    fragmentSatelliteShareLocationBinding.dirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings5[0]).setTag(null);
                    fragmentSatelliteShareLocationBinding.bindRoot(view);
                    fragmentSatelliteShareLocationBinding.invalidateAll();
                    return fragmentSatelliteShareLocationBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_satellite_share_location is invalid. Received: " + obj);
            case 62:
                if ("layout/fragment_search_address_0".equals(obj)) {
                    // Twenty slots are requested with SearchLayoutBinding.VIEW_IDS, and fourteen
                    // are read. These include two ChipGroup views from slots 10 and 7, a
                    // SearchView from 18, a FloatingBottomLayout from 16, the RecyclerView from 4
                    // and a VoiceSearchButtonView from 19. Slot 0 is the root and is passed as
                    // contentLayout.
                    Object[] mapBindings6 = ViewDataBinding.mapBindings(view, 20, null, SearchLayoutBinding.VIEW_IDS);
                    SearchLayoutBinding fragmentSearchAddressBinding = new SearchLayoutBinding(null, view, (ChipGroup) mapBindings6[10], (LinearLayoutCompat) mapBindings6[2], (TextView) mapBindings6[9], (ChipGroup) mapBindings6[7], (LinearLayoutCompat) mapBindings6[1], (TextView) mapBindings6[6], (SearchView) mapBindings6[18], (ConstraintLayout) mapBindings6[0], (FloatingBottomLayout) mapBindings6[16], (RecyclerView) mapBindings6[4], (LinearLayoutCompat) mapBindings6[3], (ConstraintLayout) mapBindings6[11], (ConstraintLayout) mapBindings6[13], (VoiceSearchButtonView) mapBindings6[19]);
                    fragmentSearchAddressBinding.dirtyFlags = -1L;
                    // Five tags are cleared: the filter row, the sort row, the content layout (the
                    // root), the result list and the tool row.
                    fragmentSearchAddressBinding.filterRow.setTag(null);
                    fragmentSearchAddressBinding.sortRow.setTag(null);
                    fragmentSearchAddressBinding.contentLayout.setTag(null);
                    fragmentSearchAddressBinding.resultList.setTag(null);
                    fragmentSearchAddressBinding.toolRow.setTag(null);
                    fragmentSearchAddressBinding.bindRoot(view);
                    fragmentSearchAddressBinding.invalidateAll();
                    return fragmentSearchAddressBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_search_address is invalid. Received: " + obj);
            case 63:
                if ("layout/fragment_search_nearby2_0".equals(obj)) {
                    // Five slots are requested and all are read: four FrameLayout containers from
                    // slots 4, 2, 3 and 1 and the ConstraintLayout root from slot 0, which the
                    // binding holds as layoutContainer.
                    Object[] mapBindings7 = ViewDataBinding.mapBindings(view, 5, null, FrameGroupFieldsBinding.VIEW_IDS);
                    FrameGroupFieldsBinding fragmentSearchNearby2Binding = new FrameGroupFieldsBinding(null, view, (FrameLayout) mapBindings7[4], (FrameLayout) mapBindings7[2], (ConstraintLayout) mapBindings7[0], (FrameLayout) mapBindings7[3], (FrameLayout) mapBindings7[1]);
                    // Only layoutContainer's tag is cleared. That field holds slot 0, so the
                    // root's tag is the one removed.
                    fragmentSearchNearby2Binding.dirtyFlags = -1L;
                    fragmentSearchNearby2Binding.layoutContainer.setTag(null);
                    fragmentSearchNearby2Binding.bindRoot(view);
                    fragmentSearchNearby2Binding.invalidateAll();
                    return fragmentSearchNearby2Binding;
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_search_nearby2 is invalid. Received: " + obj);
            case 64:
                if ("layout/fragment_settings_list_0".equals(obj)) {
                    // Code 64 builds SettingsListBindingImpl from the root view alone.
                    return new SettingsListBindingImpl(view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_settings_list is invalid. Received: " + obj);
            case 65:
                if ("layout/fragment_share_link_creation_0".equals(obj)) {
                    // DropDownBinding is not in this build (its screen's classes are out): no binding from here, so
                    // the mappers after this one are asked for the layout.
                    return null;
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_share_link_creation is invalid. Received: " + obj);
            case 66:
                if ("layout/fragment_share_link_detail_0".equals(obj)) {
                    // Code 66 builds FindButtonsBindingImpl for the share link detail screen with
                    // the single-argument form.
                    return new FindButtonsBindingImpl(view);
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_share_link_detail is invalid. Received: " + obj);
            case 67:
                if ("layout/fragment_share_location_0".equals(obj)) {
                    // Ten slots are requested. The constructor reads a text view from slot 5, a
                    // constraint layout from 9, three radio buttons from 2, 3 and 4, the
                    // RadioGroup from 8 and a LinkTextView from 1. The root in slot 0 is cleared
                    // separately.
                    Object[] mapBindings8 = ViewDataBinding.mapBindings(view, 10, null, RadioOptionsBinding.viewIndexes);
                    RadioOptionsBinding fragmentShareLocationBinding = new RadioOptionsBinding(null, view, (AppCompatTextView) mapBindings8[5], (ConstraintLayout) mapBindings8[9], (AppCompatRadioButton) mapBindings8[2], (AppCompatRadioButton) mapBindings8[3], (AppCompatRadioButton) mapBindings8[4], (RadioGroup) mapBindings8[8], (LinkTextView) mapBindings8[1]);
                    fragmentShareLocationBinding.dirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings8[0]).setTag(null);
                    // The header text, three options and link text have their tags cleared through
                    // fields with the m prefix, as this class names them.
                    fragmentShareLocationBinding.mHeaderText.setTag(null);
                    fragmentShareLocationBinding.mOptionOne.setTag(null);
                    fragmentShareLocationBinding.mOptionTwo.setTag(null);
                    fragmentShareLocationBinding.mOptionThree.setTag(null);
                    fragmentShareLocationBinding.mLinkText.setTag(null);
                    fragmentShareLocationBinding.bindRoot(view);
                    fragmentShareLocationBinding.invalidateAll();
                    return fragmentShareLocationBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_share_location is invalid. Received: " + obj);
            case 68:
                if ("layout/fragment_welcome_0".equals(obj)) {
                    // Eighteen slots are requested with includedLayouts. Slot 4 is a
                    // ButtonsLayoutBaseBinding and slot 3 an InfoCardBinding, both nested. The
                    // others are two constraint layouts from 12 and 1, bare views from 17, 11 and
                    // 8, the progress bar from 10 and a text view from 9.
                    Object[] mapBindings9 = ViewDataBinding.mapBindings(view, 18, WelcomeBinding.includedLayouts, WelcomeBinding.viewIdIndex);
                    WelcomeBinding fragmentWelcomeBinding = new WelcomeBinding(null, view, (ConstraintLayout) mapBindings9[12], (View) mapBindings9[17], (ButtonsLayoutBaseBinding) mapBindings9[4], (InfoCardBinding) mapBindings9[3], (ConstraintLayout) mapBindings9[1], (View) mapBindings9[11], (SeslProgressBar) mapBindings9[10], (AppCompatTextView) mapBindings9[9], (View) mapBindings9[8]);
                    // This binding, like the code 42 one, names its mask pendingFlags.
                    fragmentWelcomeBinding.pendingFlags = -1L;
                    // buttonBinding and descriptionBinding are linked to this binding behind null
                    // checks. This must happen before bindRoot, so the includes already know their
                    // parent when the first rebind is requested.
                    ViewDataBinding bindingInflater4 = fragmentWelcomeBinding.buttonBinding;
                    if (bindingInflater4 != null) {
                        bindingInflater4.containingBinding = fragmentWelcomeBinding;
                    }
                    ViewDataBinding bindingInflater5 = fragmentWelcomeBinding.descriptionBinding;
                    if (bindingInflater5 != null) {
                        bindingInflater5.containingBinding = fragmentWelcomeBinding;
                    }
                    // Slots 0 and 2 are cleared through the array because neither is a constructor
                    // argument. contentLayout holds slot 1.
                    fragmentWelcomeBinding.contentLayout.setTag(null);
                    ((ConstraintLayout) mapBindings9[0]).setTag(null);
                    ((ConstraintLayout) mapBindings9[2]).setTag(null);
                    fragmentWelcomeBinding.bindRoot(view);
                    fragmentWelcomeBinding.invalidateAll();
                    return fragmentWelcomeBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for fragment_welcome is invalid. Received: " + obj);
            case 69:
                if ("layout/grid_item_0".equals(obj)) {
                    // Five slots are requested and all are read: the container root from slot 0,
                    // an image from 1, an inner constraint layout from 4, the progress bar from 2
                    // and the title text from 3.
                    Object[] mapBindings10 = ViewDataBinding.mapBindings(view, 5, null, ProgressCardBindingImpl.sViewsWithIds);
                    ProgressCardBindingImpl gridItemBinding = new ProgressCardBindingImpl(null, view, (ConstraintLayout) mapBindings10[0], (AppCompatImageView) mapBindings10[1], (ConstraintLayout) mapBindings10[4], (SeslProgressBar) mapBindings10[2], (AppCompatTextView) mapBindings10[3]);
                    gridItemBinding.mDirtyFlags = -1L;
                    gridItemBinding.containerLayout.setTag(null);
                    gridItemBinding.iconView.setTag(null);
                    gridItemBinding.progressBar.setTag(null);
                    gridItemBinding.titleText.setTag(null);
                    gridItemBinding.bindRoot(view);
                    gridItemBinding.invalidateAll();
                    return gridItemBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for grid_item is invalid. Received: " + obj);
            case 70:
                if ("layout/item_delete_safe_place_location_0".equals(obj)) {
                    // Four slots are requested and all are read: a checkbox from 3, a TextView
                    // from 2, an AppCompatTextView from 1 and the container root from 0.
                    Object[] mapBindings11 = ViewDataBinding.mapBindings(view, 4, null, CheckboxLayoutBindingImpl.viewIdMap);
                    CheckboxLayoutBindingImpl itemDeleteSafePlaceLocationBinding = new CheckboxLayoutBindingImpl(null, view, (AppCompatCheckBox) mapBindings11[3], (TextView) mapBindings11[2], (AppCompatTextView) mapBindings11[1], (ConstraintLayout) mapBindings11[0]);
                    itemDeleteSafePlaceLocationBinding.dirtyFlags = -1L;
                    // The label, subtitle and container tags are cleared. The checkbox from slot 3
                    // keeps its tag.
                    itemDeleteSafePlaceLocationBinding.label.setTag(null);
                    itemDeleteSafePlaceLocationBinding.subtitle.setTag(null);
                    itemDeleteSafePlaceLocationBinding.container.setTag(null);
                    itemDeleteSafePlaceLocationBinding.bindRoot(view);
                    itemDeleteSafePlaceLocationBinding.invalidateAll();
                    return itemDeleteSafePlaceLocationBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for item_delete_safe_place_location is invalid. Received: " + obj);
            case 71:
                if ("layout/item_device_share_add_0".equals(obj)) {
                    // Three slots are requested. The constructor reads an image from slot 2 and
                    // the container root from slot 0.
                    Object[] mapBindings12 = ViewDataBinding.mapBindings(view, 3, null, IconItemBinding.viewIdMap);
                    IconItemBinding itemDeviceShareAddBinding = new IconItemBinding(null, view, (AppCompatImageView) mapBindings12[2], (ConstraintLayout) mapBindings12[0]);
                    itemDeviceShareAddBinding.dirtyFlags = -1L;
                    itemDeviceShareAddBinding.container.setTag(null);
                    itemDeviceShareAddBinding.bindRoot(view);
                    itemDeviceShareAddBinding.invalidateAll();
                    return itemDeviceShareAddBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for item_device_share_add is invalid. Received: " + obj);
            case 72:
                if ("layout/item_device_share_location_0".equals(obj)) {
                    // No id map is passed, so only the root and the SwitchItem come back. The root
                    // is slot 0 and the switch slot 1, as in code 2.
                    Object[] mapBindings13 = ViewDataBinding.mapBindings(view, 2, null, null);
                    ItemDeviceShareLocationBinding itemDeviceShareLocationBinding = new ItemDeviceShareLocationBinding(view, (ConstraintLayout) mapBindings13[0], (SwitchItem) mapBindings13[1], null);
                    itemDeviceShareLocationBinding.dirtyFlags = -1L;
                    itemDeviceShareLocationBinding.root.setTag(null);
                    itemDeviceShareLocationBinding.switchItem.setTag(null);
                    itemDeviceShareLocationBinding.bindRoot(view);
                    itemDeviceShareLocationBinding.invalidateAll();
                    return itemDeviceShareLocationBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for item_device_share_location is invalid. Received: " + obj);
            case 73:
                if ("layout/item_device_share_people_0".equals(obj)) {
                    // Four slots are requested and all are read: an image from 3, the container
                    // root from 0, the icon from 1 and the name text from 2.
                    Object[] mapBindings14 = ViewDataBinding.mapBindings(view, 4, null, ItemPersonBinding.sViewsWithIds);
                    ItemPersonBinding itemDeviceSharePeopleBinding = new ItemPersonBinding(null, view, (AppCompatImageView) mapBindings14[3], (ConstraintLayout) mapBindings14[0], (AppCompatImageView) mapBindings14[1], (AppCompatTextView) mapBindings14[2]);
                    itemDeviceSharePeopleBinding.mDirtyFlags = -1L;
                    itemDeviceSharePeopleBinding.container.setTag(null);
                    itemDeviceSharePeopleBinding.icon.setTag(null);
                    itemDeviceSharePeopleBinding.nameText.setTag(null);
                    itemDeviceSharePeopleBinding.bindRoot(view);
                    itemDeviceSharePeopleBinding.invalidateAll();
                    return itemDeviceSharePeopleBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for item_device_share_people is invalid. Received: " + obj);
            case 74:
                if ("layout/item_family_share_parent_0".equals(obj)) {
                    // This is the same root-plus-SwitchItem shape as code 72. This class names its
                    // mask mDirtyFlags while code 72's uses dirtyFlags.
                    Object[] mapBindings15 = ViewDataBinding.mapBindings(view, 2, null, null);
                    ItemSwitchBinding itemObtaZoParentBinding = new ItemSwitchBinding(view, (ConstraintLayout) mapBindings15[0], (SwitchItem) mapBindings15[1], null);
                    itemObtaZoParentBinding.mDirtyFlags = -1L;
                    itemObtaZoParentBinding.root.setTag(null);
                    itemObtaZoParentBinding.switchItem.setTag(null);
                    itemObtaZoParentBinding.bindRoot(view);
                    itemObtaZoParentBinding.invalidateAll();
                    return itemObtaZoParentBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for item_family_share_parent is invalid. Received: " + obj);
            case 75:
                if ("layout/item_geofencing_add_0".equals(obj)) {
                    // Three slots are requested. The constructor takes an image from slot 2, the
                    // root from slot 0 (held as layout) and a text view from slot 1.
                    Object[] mapBindings16 = ViewDataBinding.mapBindings(view, 3, null, StatusItemBinding.idIndexMap);
                    StatusItemBinding itemGeofencingAddBinding = new StatusItemBinding(null, view, (AppCompatImageView) mapBindings16[2], (ConstraintLayout) mapBindings16[0], (AppCompatTextView) mapBindings16[1]);
                    itemGeofencingAddBinding.dirtyFlags = -1L;
                    itemGeofencingAddBinding.layout.setTag(null);
                    itemGeofencingAddBinding.bindRoot(view);
                    itemGeofencingAddBinding.invalidateAll();
                    return itemGeofencingAddBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for item_geofencing_add is invalid. Received: " + obj);
            case 76:
                if ("layout/item_geofencing_history_list_0".equals(obj)) {
                    // Four slots are requested and all are read: the root from 0, a bare View from
                    // 3 and two text views from 1 and 2. Only the root's tag is cleared.
                    Object[] mapBindings17 = ViewDataBinding.mapBindings(view, 4, null, StatusBinding.idIndexMap2);
                    StatusBinding itemGeofencingHistoryListBinding = new StatusBinding(null, view, (ConstraintLayout) mapBindings17[0], (View) mapBindings17[3], (AppCompatTextView) mapBindings17[1], (AppCompatTextView) mapBindings17[2]);
                    itemGeofencingHistoryListBinding.dirtyFlags = -1L;
                    itemGeofencingHistoryListBinding.root.setTag(null);
                    itemGeofencingHistoryListBinding.bindRoot(view);
                    itemGeofencingHistoryListBinding.invalidateAll();
                    return itemGeofencingHistoryListBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for item_geofencing_history_list is invalid. Received: " + obj);
            case 77:
                if ("layout/item_geofencing_list_0".equals(obj)) {
                    // Seven slots are requested. The constructor reads a text view from 4, an
                    // image button from 6, the select checkbox from 1, the root from 0, a bare
                    // View from 5 and the subtitle from 2.
                    Object[] mapBindings18 = ViewDataBinding.mapBindings(view, 7, null, GeofenceItemBinding.sViewsWithIds);
                    GeofenceItemBinding itemGeofencingListBinding = new GeofenceItemBinding(null, view, (AppCompatTextView) mapBindings18[4], (AppCompatImageButton) mapBindings18[6], (AppCompatCheckBox) mapBindings18[1], (ConstraintLayout) mapBindings18[0], (View) mapBindings18[5], (AppCompatTextView) mapBindings18[2]);
                    itemGeofencingListBinding.dirtyFlags = -1L;
                    itemGeofencingListBinding.chkSelect.setTag(null);
                    itemGeofencingListBinding.root.setTag(null);
                    itemGeofencingListBinding.placeSubtitle.setTag(null);
                    itemGeofencingListBinding.bindRoot(view);
                    itemGeofencingListBinding.invalidateAll();
                    return itemGeofencingListBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for item_geofencing_list is invalid. Received: " + obj);
            case 78:
                if ("layout/item_place_list_0".equals(obj)) {
                    // No id map is passed and all three slots are read: the name text from 2, the
                    // container root from 0 and the address from 1.
                    Object[] mapBindings19 = ViewDataBinding.mapBindings(view, 3, null, null);
                    PlaceDetailBinding itemPlaceListBinding = new PlaceDetailBinding(null, view, (AppCompatTextView) mapBindings19[2], (ConstraintLayout) mapBindings19[0], (AppCompatTextView) mapBindings19[1]);
                    itemPlaceListBinding.mDirtyFlags = -1L;
                    itemPlaceListBinding.mName.setTag(null);
                    itemPlaceListBinding.mContainer.setTag(null);
                    itemPlaceListBinding.mAddress.setTag(null);
                    itemPlaceListBinding.bindRoot(view);
                    itemPlaceListBinding.invalidateAll();
                    return itemPlaceListBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for item_place_list is invalid. Received: " + obj);
            case 79:
                if ("layout/item_place_list_add_0".equals(obj)) {
                    // Three slots are requested and all are read: an image from 2, the container
                    // root from 0 and a text view from 1.
                    Object[] mapBindings20 = ViewDataBinding.mapBindings(view, 3, null, ImageTextBinding.sViewsWithIds);
                    ImageTextBinding itemPlaceListAddBinding = new ImageTextBinding(null, view, (AppCompatImageView) mapBindings20[2], (ConstraintLayout) mapBindings20[0], (AppCompatTextView) mapBindings20[1]);
                    itemPlaceListAddBinding.dirtyFlags = -1L;
                    itemPlaceListAddBinding.container.setTag(null);
                    itemPlaceListAddBinding.bindRoot(view);
                    itemPlaceListAddBinding.invalidateAll();
                    return itemPlaceListAddBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for item_place_list_add is invalid. Received: " + obj);
            case 80:
                if ("layout/item_safe_place_add_0".equals(obj)) {
                    // The slot shape matches code 79: an image from slot 2, the container root
                    // from 0 and a text view from 1, with a different binding class and id map.
                    Object[] mapBindings21 = ViewDataBinding.mapBindings(view, 3, null, IconRowBindingImpl.VIEW_IDS);
                    IconRowBindingImpl itemSafePlaceAddBinding = new IconRowBindingImpl(null, view, (AppCompatImageView) mapBindings21[2], (ConstraintLayout) mapBindings21[0], (AppCompatTextView) mapBindings21[1]);
                    itemSafePlaceAddBinding.mDirtyFlags = -1L;
                    itemSafePlaceAddBinding.mContainer.setTag(null);
                    itemSafePlaceAddBinding.bindRoot(view);
                    itemSafePlaceAddBinding.invalidateAll();
                    return itemSafePlaceAddBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for item_safe_place_add is invalid. Received: " + obj);
            case 81:
                if ("layout/item_safe_place_location_0".equals(obj)) {
                    // This is again the two-slot switch row shape with no id map. The root is held
                    // here as rootLayout and the switch as switchItem.
                    Object[] mapBindings22 = ViewDataBinding.mapBindings(view, 2, null, null);
                    ItemSafePlaceLocationBinding itemSafePlaceLocationBinding = new ItemSafePlaceLocationBinding(view, (ConstraintLayout) mapBindings22[0], (SwitchItem) mapBindings22[1], null);
                    itemSafePlaceLocationBinding.mDirtyFlags = -1L;
                    itemSafePlaceLocationBinding.rootLayout.setTag(null);
                    itemSafePlaceLocationBinding.switchItem.setTag(null);
                    itemSafePlaceLocationBinding.bindRoot(view);
                    itemSafePlaceLocationBinding.invalidateAll();
                    return itemSafePlaceLocationBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for item_safe_place_location is invalid. Received: " + obj);
            case 82:
                if ("layout/items_list_item_predefined_lost_message_0".equals(obj)) {
                    // Three slots are requested. The constructor reads an ImageView from slot 2
                    // and a TextView from slot 1. The LinearLayout root in slot 0 is cleared
                    // through the array.
                    Object[] mapBindings23 = ViewDataBinding.mapBindings(view, 3, null, StatusRowBinding.VIEW_IDS);
                    StatusRowBinding itemsListItemPredefinedLostMessageBinding = new StatusRowBinding(null, view, (ImageView) mapBindings23[2], (TextView) mapBindings23[1]);
                    itemsListItemPredefinedLostMessageBinding.dirtyFlags = -1L;
                    ((LinearLayout) mapBindings23[0]).setTag(null);
                    itemsListItemPredefinedLostMessageBinding.bindRoot(view);
                    itemsListItemPredefinedLostMessageBinding.invalidateAll();
                    return itemsListItemPredefinedLostMessageBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for items_list_item_predefined_lost_message is invalid. Received: " + obj);
            case 83:
                if ("layout/items_list_setting_secondary_text_item_0".equals(obj)) {
                    // Four slots are requested. The constructor reads the RelativeLayout root from
                    // slot 0 and two TextView views from slots 3 and 2. Only the container, which
                    // is the root, has its tag cleared.
                    Object[] mapBindings24 = ViewDataBinding.mapBindings(view, 4, null, RelativeRowBindingImpl.VIEW_IDS);
                    RelativeRowBindingImpl itemsListSettingSecondaryTextItemBinding = new RelativeRowBindingImpl(null, view, (RelativeLayout) mapBindings24[0], (TextView) mapBindings24[3], (TextView) mapBindings24[2]);
                    itemsListSettingSecondaryTextItemBinding.dirtyFlags = -1L;
                    itemsListSettingSecondaryTextItemBinding.container.setTag(null);
                    itemsListSettingSecondaryTextItemBinding.bindRoot(view);
                    itemsListSettingSecondaryTextItemBinding.invalidateAll();
                    return itemsListSettingSecondaryTextItemBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for items_list_setting_secondary_text_item is invalid. Received: " + obj);
            case 84:
                if ("layout/items_lost_mode_guide_item_0".equals(obj)) {
                    // Seven slots are requested, and all are read or cleared. Two ImageView views
                    // come from slots 1 and 4, four TextView views from 5, 3, 2 and 6, and the
                    // LinearLayout root from slot 0 is cleared through the array.
                    Object[] mapBindings25 = ViewDataBinding.mapBindings(view, 7, null, IconLabelBinding.viewIds);
                    IconLabelBinding mileBexGuideItemBinding = new IconLabelBinding(null, view, (ImageView) mapBindings25[1], (TextView) mapBindings25[5], (TextView) mapBindings25[3], (TextView) mapBindings25[2], (TextView) mapBindings25[6], (ImageView) mapBindings25[4]);
                    mileBexGuideItemBinding.dirtyFlags = -1L;
                    mileBexGuideItemBinding.iconView.setTag(null);
                    mileBexGuideItemBinding.detailView.setTag(null);
                    mileBexGuideItemBinding.summaryView.setTag(null);
                    ((LinearLayout) mapBindings25[0]).setTag(null);
                    mileBexGuideItemBinding.bindRoot(view);
                    mileBexGuideItemBinding.invalidateAll();
                    return mileBexGuideItemBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for items_lost_mode_guide_item is invalid. Received: " + obj);
            case 85:
                if ("layout/layout_allow_device_found_offline_finding_0".equals(obj)) {
                    // Four slots are requested. The field named rootLayout holds the
                    // ConstraintLayout from slot 1, not the real root. The actual root in slot 0
                    // is a linear layout that is cleared through the array. The constructor also
                    // reads a TextView from slot 3.
                    Object[] mapBindings26 = ViewDataBinding.mapBindings(view, 4, null, ClickableTextBinding.viewIdIndex);
                    ClickableTextBinding layoutAllowDeviceFoundOfflineFindingBinding = new ClickableTextBinding(null, view, (ConstraintLayout) mapBindings26[1], (TextView) mapBindings26[3]);
                    layoutAllowDeviceFoundOfflineFindingBinding.dirtyFlags = -1L;
                    layoutAllowDeviceFoundOfflineFindingBinding.rootLayout.setTag(null);
                    ((SeslLinearLayoutCompat) mapBindings26[0]).setTag(null);
                    layoutAllowDeviceFoundOfflineFindingBinding.bindRoot(view);
                    layoutAllowDeviceFoundOfflineFindingBinding.invalidateAll();
                    return layoutAllowDeviceFoundOfflineFindingBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for layout_allow_device_found_offline_finding is invalid. Received: " + obj);
            case 86:
                if ("layout/layout_buds_mute_0".equals(obj)) {
                    // BudsStatusBinding is not in this build (its screen's classes are out): no binding from here, so
                    // the mappers after this one are asked for the layout.
                    return null;
                }
                throw new IllegalArgumentException(
                        "The tag for layout_buds_mute is invalid. Received: " + obj);
            case 87:
                if ("layout/layout_collapsing_dummy_toolbar_0".equals(obj)) {
                    // A single slot is requested with no id map, and the only view is the
                    // CollapsingToolbarLayout root. CollapsingToolbarBinding is also the include
                    // class that codes 20 and 48 link into their screens.
                    Object[] mapBindings28 = ViewDataBinding.mapBindings(view, 1, null, null);
                    CollapsingToolbarBinding layoutCollapsingDummyToolbarBinding = new CollapsingToolbarBinding(null, view, (CollapsingToolbarLayout) mapBindings28[0]);
                    layoutCollapsingDummyToolbarBinding.dirtyFlags = -1L;
                    layoutCollapsingDummyToolbarBinding.collapsingToolbar.setTag(null);
                    layoutCollapsingDummyToolbarBinding.bindRoot(view);
                    layoutCollapsingDummyToolbarBinding.invalidateAll();
                    return layoutCollapsingDummyToolbarBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for layout_collapsing_dummy_toolbar is invalid. Received: " + obj);
            case 88:
                if ("layout/layout_delete_safe_place_toolbar_0".equals(obj)) {
                    // Code 88 builds SettingsToolbarBinding from the root view alone.
                    return new SettingsToolbarBinding(view);
                }
                throw new IllegalArgumentException(
                        "The tag for layout_delete_safe_place_toolbar is invalid. Received: " + obj);
            case 89:
                if ("layout/layout_device_list_item_0".equals(obj)) {
                    // Twenty-two slots are requested with includedLayouts, and twenty are read.
                    // Slot 9 is a GridItemsBaseBinding include. The others include a RecyclerView
                    // from 20, several constraint layouts, images from 18, 16, 11, 13, 2 and 3,
                    // and text views from 7, 6, 4, 1 and 5.
                    Object[] mapBindings29 = ViewDataBinding.mapBindings(view, 22, ExpandedDeviceItemBinding.includedLayouts, ExpandedDeviceItemBinding.viewIndexes);
                    ExpandedDeviceItemBinding layoutDeviceListItemBinding = new ExpandedDeviceItemBinding(null, view, (RecyclerView) mapBindings29[20], (ConstraintLayout) mapBindings29[17], (View) mapBindings29[21], (ConstraintLayout) mapBindings29[8], (AppCompatTextView) mapBindings29[7], (AppCompatImageView) mapBindings29[18], (GridItemsBaseBinding) mapBindings29[9], (LinearLayout) mapBindings29[19], (ConstraintLayout) mapBindings29[15], (AppCompatImageView) mapBindings29[16], (AppCompatImageView) mapBindings29[11], (AppCompatImageView) mapBindings29[13], (AppCompatTextView) mapBindings29[6], (ConstraintLayout) mapBindings29[10], (AppCompatTextView) mapBindings29[4], (AppCompatImageView) mapBindings29[2], (AppCompatImageView) mapBindings29[3], (AppCompatTextView) mapBindings29[1], (AppCompatTextView) mapBindings29[5]);
                    layoutDeviceListItemBinding.dirtyFlags = -1L;
                    layoutDeviceListItemBinding.timeText.setTag(null);
                    layoutDeviceListItemBinding.titleText.setTag(null);
                    // The included grid binding in field item is linked behind a null check,
                    // between the title's and the summary's tag clearing.
                    ViewDataBinding bindingInflater6 = layoutDeviceListItemBinding.item;
                    if (bindingInflater6 != null) {
                        bindingInflater6.containingBinding = layoutDeviceListItemBinding;
                    }
                    layoutDeviceListItemBinding.summaryText.setTag(null);
                    ((ConstraintLayout) mapBindings29[0]).setTag(null);
                    layoutDeviceListItemBinding.captionText.setTag(null);
                    layoutDeviceListItemBinding.iconView.setTag(null);
                    layoutDeviceListItemBinding.statusIcon.setTag(null);
                    layoutDeviceListItemBinding.timeText.setTag(null);
                    layoutDeviceListItemBinding.dateText.setTag(null);
                    layoutDeviceListItemBinding.bindRoot(view);
                    layoutDeviceListItemBinding.invalidateAll();
                    return layoutDeviceListItemBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for layout_device_list_item is invalid. Received: " + obj);
            case 90:
                if ("layout/layout_device_list_item_expanded_0".equals(obj)) {
                    // Seven slots are requested. The constructor reads a bare View from slot 6 and
                    // four GridItem widgets from slots 4, 1, 3 and 2. The root in slot 0 is
                    // cleared through the array.
                    Object[] mapBindings30 = ViewDataBinding.mapBindings(view, 7, null, GridItemsBaseBindingImpl.viewIndexes);
                    GridItemsBaseBindingImpl layoutDeviceListItemExpandedBinding = new GridItemsBaseBindingImpl(null, view, (View) mapBindings30[6], (GridItem) mapBindings30[4], (GridItem) mapBindings30[1], (GridItem) mapBindings30[3], (GridItem) mapBindings30[2]);
                    layoutDeviceListItemExpandedBinding.dirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings30[0]).setTag(null);
                    // All four GridItem fields have their tags cleared: ring, device, location and
                    // search.
                    layoutDeviceListItemExpandedBinding.ringItem.setTag(null);
                    layoutDeviceListItemExpandedBinding.deviceItem.setTag(null);
                    layoutDeviceListItemExpandedBinding.locationItem.setTag(null);
                    layoutDeviceListItemExpandedBinding.searchItem.setTag(null);
                    layoutDeviceListItemExpandedBinding.bindRoot(view);
                    layoutDeviceListItemExpandedBinding.invalidateAll();
                    return layoutDeviceListItemExpandedBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for layout_device_list_item_expanded is invalid. Received: " + obj);
            case 91:
                if ("layout/layout_e2ee_input_pin_0".equals(obj)) {
                    // Seven slots are requested. Six E2eePinEditText fields come from slots 1 to 6
                    // in ascending order, so field order follows the layout's numbering. Only the
                    // root in slot 0 has its tag cleared.
                    Object[] mapBindings31 = ViewDataBinding.mapBindings(view, 7, null, PinEntryFieldsBinding.VIEW_IDS);
                    PinEntryFieldsBinding layoutE2eeInputPinBinding = new PinEntryFieldsBinding(null, view, (E2eePinEditText) mapBindings31[1], (E2eePinEditText) mapBindings31[2], (E2eePinEditText) mapBindings31[3], (E2eePinEditText) mapBindings31[4], (E2eePinEditText) mapBindings31[5], (E2eePinEditText) mapBindings31[6]);
                    layoutE2eeInputPinBinding.dirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings31[0]).setTag(null);
                    layoutE2eeInputPinBinding.bindRoot(view);
                    layoutE2eeInputPinBinding.invalidateAll();
                    return layoutE2eeInputPinBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for layout_e2ee_input_pin is invalid. Received: " + obj);
            case 92:
                if ("layout/layout_e2ee_reset_pin_0".equals(obj)) {
                    // LabelFieldsBinding is not in this build (its screen's classes are out): no binding from here, so
                    // the mappers after this one are asked for the layout.
                    return null;
                }
                throw new IllegalArgumentException(
                        "The tag for layout_e2ee_reset_pin is invalid. Received: " + obj);
            case 93:
                if ("layout/layout_e2ee_settings_devices_item_0".equals(obj)) {
                    Object[] mapBindings33 = ViewDataBinding.mapBindings(view, 2, null, null);
                    // This is the two-slot switch row shape again. The root is held as container.
                    SwitchItemBinding layoutE2eeSettingsDevicesItemBinding = new SwitchItemBinding(view, (ConstraintLayout) mapBindings33[0], (SwitchItem) mapBindings33[1], null);
                    layoutE2eeSettingsDevicesItemBinding.dirtyFlags = -1L;
                    layoutE2eeSettingsDevicesItemBinding.container.setTag(null);
                    layoutE2eeSettingsDevicesItemBinding.switchItem.setTag(null);
                    layoutE2eeSettingsDevicesItemBinding.bindRoot(view);
                    layoutE2eeSettingsDevicesItemBinding.invalidateAll();
                    return layoutE2eeSettingsDevicesItemBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for layout_e2ee_settings_devices_item is invalid. Received: " + obj);
            case 94:
                if ("layout/layout_e2ee_settings_tags_item_0".equals(obj)) {
                    Object[] mapBindings34 = ViewDataBinding.mapBindings(view, 2, null, null);
                    // This is the same two-slot shape. The root field here is named mboundView0
                    // and is cleared along with the switch.
                    ImageSwitchItemBinding layoutE2eeSettingsTagsItemBinding = new ImageSwitchItemBinding(view, (ConstraintLayout) mapBindings34[0], (SwitchItem) mapBindings34[1], null);
                    layoutE2eeSettingsTagsItemBinding.mDirtyFlags = -1L;
                    layoutE2eeSettingsTagsItemBinding.mboundView0.setTag(null);
                    layoutE2eeSettingsTagsItemBinding.switchItem.setTag(null);
                    layoutE2eeSettingsTagsItemBinding.bindRoot(view);
                    layoutE2eeSettingsTagsItemBinding.invalidateAll();
                    return layoutE2eeSettingsTagsItemBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for layout_e2ee_settings_tags_item is invalid. Received: " + obj);
            case 95:
                if ("layout/layout_expanded_buds_item_0".equals(obj)) {
                    // Twelve slots are requested with sIncludes. Slot 7 is a GridItemsBaseBinding
                    // include, as in code 89. The LinearLayout root is slot 0 and is passed to the
                    // constructor as container. The other views are constraint layouts, images and
                    // text views.
                    Object[] mapBindings35 = ViewDataBinding.mapBindings(view, 12, DeviceItemBinding.sIncludes, DeviceItemBinding.sViewsWithIds);
                    DeviceItemBinding layoutExpandedBudsItemBinding = new DeviceItemBinding(null, view, (LinearLayout) mapBindings35[0], (ConstraintLayout) mapBindings35[9], (ImageView) mapBindings35[11], (ConstraintLayout) mapBindings35[6], (AppCompatTextView) mapBindings35[5], (AppCompatImageView) mapBindings35[10], (GridItemsBaseBinding) mapBindings35[7], (AppCompatTextView) mapBindings35[4], (AppCompatTextView) mapBindings35[2], (AppCompatImageView) mapBindings35[1], (AppCompatTextView) mapBindings35[3]);
                    layoutExpandedBudsItemBinding.dirtyFlags = -1L;
                    layoutExpandedBudsItemBinding.container.setTag(null);
                    layoutExpandedBudsItemBinding.arrowIcon.setTag(null);
                    layoutExpandedBudsItemBinding.nameText.setTag(null);
                    // The included grid binding in includedLayout is linked to this binding behind
                    // a null check. The four text fields and the icon are cleared after it.
                    ViewDataBinding bindingInflater7 = layoutExpandedBudsItemBinding.includedLayout;
                    if (bindingInflater7 != null) {
                        bindingInflater7.containingBinding = layoutExpandedBudsItemBinding;
                    }
                    layoutExpandedBudsItemBinding.titleText.setTag(null);
                    layoutExpandedBudsItemBinding.subtitleText.setTag(null);
                    layoutExpandedBudsItemBinding.icon.setTag(null);
                    layoutExpandedBudsItemBinding.detailText.setTag(null);
                    layoutExpandedBudsItemBinding.bindRoot(view);
                    layoutExpandedBudsItemBinding.invalidateAll();
                    return layoutExpandedBudsItemBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for layout_expanded_buds_item is invalid. Received: " + obj);
            case 96:
                if ("layout/layout_floating_toolbar_0".equals(obj)) {
                    // Two slots are requested. The FloatingToolbarLayout root comes from slot 0
                    // and the Toolbar from slot 1. Only the root's tag is cleared, through
                    // mFloatingBar.
                    Object[] mapBindings36 = ViewDataBinding.mapBindings(view, 2, null, FloatingToolbarBindingImpl.sViewIndexes);
                    FloatingToolbarBindingImpl layoutFloatingToolbarBinding = new FloatingToolbarBindingImpl(null, view, (FloatingToolbarLayout) mapBindings36[0], (Toolbar) mapBindings36[1]);
                    layoutFloatingToolbarBinding.mDirtyFlags = -1L;
                    layoutFloatingToolbarBinding.mFloatingBar.setTag(null);
                    layoutFloatingToolbarBinding.bindRoot(view);
                    layoutFloatingToolbarBinding.invalidateAll();
                    return layoutFloatingToolbarBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for layout_floating_toolbar is invalid. Received: " + obj);
            case 97:
                if ("layout/layout_items_item_0".equals(obj)) {
                    // Code 97 builds ItemCardBindingImpl from the root view alone.
                    return new ItemCardBindingImpl(view);
                }
                throw new IllegalArgumentException(
                        "The tag for layout_items_item is invalid. Received: " + obj);
            case 98:
                if ("layout/layout_items_item_expanded_0".equals(obj)) {
                    // Code 98 builds LayoutItemsItemExpandedBindingImpl from the view alone.
                    return new LayoutItemsItemExpandedBindingImpl(view);
                }
                throw new IllegalArgumentException(
                        "The tag for layout_items_item_expanded is invalid. Received: " + obj);
            case 99:
                if ("layout/layout_items_onboarding_list_item_0".equals(obj)) {
                    // ListItemBindingImpl is written in full because no import line covers it.
                    return new app.ui.binding.ListItemBindingImpl(view);
                }
                throw new IllegalArgumentException(
                        "The tag for layout_items_onboarding_list_item is invalid. Received: " + obj);
            case 100:
                if ("layout/layout_link_message_0".equals(obj)) {
                    // Two slots are requested. The constructor reads a LinkTextView from slot 1,
                    // and the root in slot 0 is cleared through the array.
                    Object[] mapBindings37 = ViewDataBinding.mapBindings(view, 2, null, LinkLayoutBindingImpl.viewIdMap);
                    LinkLayoutBindingImpl layoutLinkMessageBinding = new LinkLayoutBindingImpl(null, view, (LinkTextView) mapBindings37[1]);
                    layoutLinkMessageBinding.dirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings37[0]).setTag(null);
                    layoutLinkMessageBinding.bindRoot(view);
                    layoutLinkMessageBinding.invalidateAll();
                    return layoutLinkMessageBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for layout_link_message is invalid. Received: " + obj);
            // Codes 101 and up reach this default only through a direct call, since getDataBinding
            // sends them to bindThirdLayoutGroup.
            default:
                return null;
        }
    }

    /**
     * Handles codes 101 to 139 and, unlike the other two group methods, is private. Three of its
     * cases (128, 133, 134) check their included layouts' child views one by one with
     * ViewBindings.findChildViewById and build the nested bindings themselves.
     */
    private static ViewDataBinding bindThirdLayoutGroup(int id, View view, Object obj) {
        // Resource ids reported when a required child view of an included layout is missing
        int missingViewId = R.id.ble_finder_direction_guide;
        // The fallback for the status include. If the guide text is found but the title_2 lookup
        // fails, missingStatusViewId still holds this value, so the thrown message names title_2.
        int missingStatusViewId = R.id.title_2;
        switch (id) {
            case 101:
                if ("layout/layout_lock_mode_guide_0".equals(obj)) {
                    // Twenty-three slots are requested and ten are read. The LinearLayout root is
                    // slot 0 and is passed to the constructor. The other views are constraint
                    // layouts from 1, 19, 14, 9 and 5 and text views from 4, 3, 18 and 13.
                    Object[] mapBindings = ViewDataBinding.mapBindings(view, 23, null, DetailCardBinding.viewIdMap);
                    DetailCardBinding layoutLockModeGuideBinding = new DetailCardBinding(null, view, (ConstraintLayout) mapBindings[1], (AppCompatTextView) mapBindings[4], (AppCompatTextView) mapBindings[3], (LinearLayout) mapBindings[0], (ConstraintLayout) mapBindings[19], (ConstraintLayout) mapBindings[14], (AppCompatTextView) mapBindings[18], (ConstraintLayout) mapBindings[9], (AppCompatTextView) mapBindings[13], (ConstraintLayout) mapBindings[5]);
                    layoutLockModeGuideBinding.dirtyFlags = -1L;
                    // Only actionRow has its tag cleared. The root and the other rows keep theirs.
                    layoutLockModeGuideBinding.actionRow.setTag(null);
                    layoutLockModeGuideBinding.bindRoot(view);
                    layoutLockModeGuideBinding.invalidateAll();
                    return layoutLockModeGuideBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for layout_lock_mode_guide is invalid. Received: " + obj);
            case 102:
                if ("layout/layout_lost_mode_guide_0".equals(obj)) {
                    // Fourteen slots are requested, but the constructor reads only four:
                    // constraint layouts from slots 5, 1 and 9, and the LinearLayout root from
                    // slot 0.
                    Object[] mapBindings2 = ViewDataBinding.mapBindings(view, 14, null, ItemDeviceBinding.sViewsWithIds);
                    ItemDeviceBinding layoutLostModeGuideBinding = new ItemDeviceBinding(null, view, (ConstraintLayout) mapBindings2[5], (ConstraintLayout) mapBindings2[1], (LinearLayout) mapBindings2[0], (ConstraintLayout) mapBindings2[9]);
                    layoutLostModeGuideBinding.mDirtyFlags = -1L;
                    // Only labelRow has its tag cleared.
                    layoutLostModeGuideBinding.labelRow.setTag(null);
                    layoutLostModeGuideBinding.bindRoot(view);
                    layoutLostModeGuideBinding.invalidateAll();
                    return layoutLostModeGuideBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for layout_lost_mode_guide is invalid. Received: " + obj);
            case 103:
                if ("layout/layout_manage_item_0".equals(obj)) {
                    // AbstractCheckItemBindingImpl is built by ManageItemAdapter itself, not through the mapper: no binding from here, so
                    // the mappers after this one are asked for the layout.
                    return null;
                }
                throw new IllegalArgumentException(
                        "The tag for layout_manage_item is invalid. Received: " + obj);
            case 104:
                if ("layout/layout_manage_item_item_0".equals(obj)) {
                    // Code 104 builds ItemDeviceDetailBinding from the root view alone.
                    return new ItemDeviceDetailBinding(view);
                }
                throw new IllegalArgumentException(
                        "The tag for layout_manage_item_item is invalid. Received: " + obj);
            case 105:
                if ("layout/layout_manage_list_0".equals(obj)) {
                    // Five slots are requested and all are read: the root from 0, the RecyclerView
                    // from 1, a text view from 3, a bare View from 4 and the NestedScrollView from
                    // 2. Code 114 reads the same slots in the same order.
                    Object[] mapBindings3 = ViewDataBinding.mapBindings(view, 5, null, RecyclerSettingsBinding.viewIdIndex);
                    RecyclerSettingsBinding layoutManageListBinding = new RecyclerSettingsBinding(null, view, (ConstraintLayout) mapBindings3[0], (RecyclerView) mapBindings3[1], (AppCompatTextView) mapBindings3[3], (View) mapBindings3[4], (NestedScrollView) mapBindings3[2]);
                    layoutManageListBinding.dirtyFlags = -1L;
                    layoutManageListBinding.root.setTag(null);
                    layoutManageListBinding.recyclerView.setTag(null);
                    layoutManageListBinding.bindRoot(view);
                    layoutManageListBinding.invalidateAll();
                    return layoutManageListBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for layout_manage_list is invalid. Received: " + obj);
            case 106:
                if ("layout/layout_manage_people_item_0".equals(obj)) {
                    // Seven slots are requested. The constructor reads the face image from slot 2,
                    // the contact text from 3, a constraint layout from 1 and a
                    // CustomAccessibilityLinearLayout from 4. The field named root is therefore
                    // not slot 0; the actual root in slot 0 is cleared through the array.
                    Object[] mapBindings4 = ViewDataBinding.mapBindings(view, 7, null, DeviceCardBinding.sViewsWithIds);
                    DeviceCardBinding layoutManagePeopleItemBinding = new DeviceCardBinding(null, view, (AppCompatImageView) mapBindings4[2], (AppCompatTextView) mapBindings4[3], (ConstraintLayout) mapBindings4[1], (CustomAccessibilityLinearLayout) mapBindings4[4]);
                    layoutManagePeopleItemBinding.dirtyFlags = -1L;
                    layoutManagePeopleItemBinding.face.setTag(null);
                    layoutManagePeopleItemBinding.contact.setTag(null);
                    ((ConstraintLayout) mapBindings4[0]).setTag(null);
                    layoutManagePeopleItemBinding.root.setTag(null);
                    layoutManagePeopleItemBinding.bindRoot(view);
                    layoutManagePeopleItemBinding.invalidateAll();
                    return layoutManagePeopleItemBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for layout_manage_people_item is invalid. Received: " + obj);
            case 107:
                if ("layout/layout_marker_popup_list_item_0".equals(obj)) {
                    // Code 107 builds PresenceItemBinding from the root view alone.
                    return new PresenceItemBinding(view);
                }
                throw new IllegalArgumentException(
                        "The tag for layout_marker_popup_list_item is invalid. Received: " + obj);
            case 108:
                if ("layout/layout_notice_item_0".equals(obj)) {
                    // Code 108 builds NoticeItemBinding from the root view alone.
                    return new NoticeItemBinding(view);
                }
                throw new IllegalArgumentException(
                        "The tag for layout_notice_item is invalid. Received: " + obj);
            case 109:
                if ("layout/layout_people_item_0".equals(obj)) {
                    // PeopleItemBinding2 is not in this build (its screen's classes are out): no binding from here, so
                    // the mappers after this one are asked for the layout.
                    return null;
                }
                throw new IllegalArgumentException(
                        "The tag for layout_people_item is invalid. Received: " + obj);
            case 110:
                if ("layout/layout_people_item_expanded_0".equals(obj)) {
                    // Code 110 builds GridItemsBindingImpl from the view alone.
                    return new GridItemsBindingImpl(view);
                }
                throw new IllegalArgumentException(
                        "The tag for layout_people_item_expanded is invalid. Received: " + obj);
            case 111:
                if ("layout/layout_people_item_noti_0".equals(obj)) {
                    // Three slots are requested. The constructor takes the view first, then the
                    // label from slot 1, the container root from slot 0 and a trailing null, the
                    // same argument shape as the switch row cases.
                    Object[] mapBindings5 = ViewDataBinding.mapBindings(view, 3, null, HeaderTextBinding.VIEW_IDS);
                    HeaderTextBinding layoutPeopleItemNotiBinding = new HeaderTextBinding(view, (AppCompatTextView) mapBindings5[1], (ConstraintLayout) mapBindings5[0], null);
                    layoutPeopleItemNotiBinding.dirtyFlags = -1L;
                    layoutPeopleItemNotiBinding.label.setTag(null);
                    layoutPeopleItemNotiBinding.container.setTag(null);
                    layoutPeopleItemNotiBinding.bindRoot(view);
                    layoutPeopleItemNotiBinding.invalidateAll();
                    return layoutPeopleItemNotiBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for layout_people_item_noti is invalid. Received: " + obj);
            case 112:
                if ("layout/layout_permission_item_0".equals(obj)) {
                    // Four slots are requested and all are read: TextView views from 3 and 2, an
                    // ImageView from 1 and the container root from 0. Only the container's tag is
                    // cleared.
                    Object[] mapBindings6 = ViewDataBinding.mapBindings(view, 4, null, StatusCardBinding.viewIds);
                    StatusCardBinding layoutPermissionItemBinding = new StatusCardBinding(null, view, (TextView) mapBindings6[3], (ImageView) mapBindings6[1], (ConstraintLayout) mapBindings6[0], (TextView) mapBindings6[2]);
                    layoutPermissionItemBinding.dirtyFlags = -1L;
                    layoutPermissionItemBinding.container.setTag(null);
                    layoutPermissionItemBinding.bindRoot(view);
                    layoutPermissionItemBinding.invalidateAll();
                    return layoutPermissionItemBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for layout_permission_item is invalid. Received: " + obj);
            case 113:
                if ("layout/layout_reorder_item_0".equals(obj)) {
                    // Six slots are requested and all are read: the root from 0, a constraint
                    // layout from 1, an avatar image from 2, a name text from 3, an image from 5
                    // and a CustomAccessibilityLinearLayout from 4.
                    Object[] mapBindings7 = ViewDataBinding.mapBindings(view, 6, null, PeopleItemBaseBindingImpl.viewIds);
                    PeopleItemBaseBindingImpl layoutReorderItemBinding = new PeopleItemBaseBindingImpl(null, view, (ConstraintLayout) mapBindings7[1], (AppCompatImageView) mapBindings7[2], (AppCompatTextView) mapBindings7[3], (AppCompatImageView) mapBindings7[5], (ConstraintLayout) mapBindings7[0], (CustomAccessibilityLinearLayout) mapBindings7[4]);
                    layoutReorderItemBinding.dirtyFlags = -1L;
                    // Four tags are cleared: the root layout, avatar, name and info layout.
                    layoutReorderItemBinding.rootLayout.setTag(null);
                    layoutReorderItemBinding.avatarView.setTag(null);
                    layoutReorderItemBinding.nameView.setTag(null);
                    layoutReorderItemBinding.infoLayout.setTag(null);
                    layoutReorderItemBinding.bindRoot(view);
                    layoutReorderItemBinding.invalidateAll();
                    return layoutReorderItemBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for layout_reorder_item is invalid. Received: " + obj);
            case 114:
                if ("layout/layout_reorder_list_0".equals(obj)) {
                    // The slot order is the same as code 105: the root from 0, RecyclerView from
                    // 1, text from 3, bare View from 4 and NestedScrollView from 2.
                    Object[] mapBindings8 = ViewDataBinding.mapBindings(view, 5, null, ListBinding.idIndexMap3);
                    ListBinding layoutReorderListBinding = new ListBinding(null, view, (ConstraintLayout) mapBindings8[0], (RecyclerView) mapBindings8[1], (AppCompatTextView) mapBindings8[3], (View) mapBindings8[4], (NestedScrollView) mapBindings8[2]);
                    layoutReorderListBinding.dirtyFlags = -1L;
                    layoutReorderListBinding.root.setTag(null);
                    layoutReorderListBinding.list.setTag(null);
                    layoutReorderListBinding.bindRoot(view);
                    layoutReorderListBinding.invalidateAll();
                    return layoutReorderListBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for layout_reorder_list is invalid. Received: " + obj);
            case 115:
                if ("layout/layout_search_address_item_0".equals(obj)) {
                    // No id map is passed. The constructor takes the view, the address text from
                    // slot 1, the layout root from slot 0 and a trailing null.
                    Object[] mapBindings9 = ViewDataBinding.mapBindings(view, 2, null, null);
                    AddressItemBinding layoutSearchAddressItemBinding = new AddressItemBinding(view, (AppCompatTextView) mapBindings9[1], (ConstraintLayout) mapBindings9[0], null);
                    layoutSearchAddressItemBinding.dirtyFlags = -1L;
                    layoutSearchAddressItemBinding.addressTextView.setTag(null);
                    layoutSearchAddressItemBinding.addressLayout.setTag(null);
                    layoutSearchAddressItemBinding.bindRoot(view);
                    layoutSearchAddressItemBinding.invalidateAll();
                    return layoutSearchAddressItemBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for layout_search_address_item is invalid. Received: " + obj);
            case 116:
                if ("layout/layout_share_link_agreement_0".equals(obj)) {
                    // Seven slots are requested. Three CheckBox views come from slots 4, 6 and 5,
                    // a text view from 1 and two LinkTextView views from 3 and 2. The ScrollView
                    // root in slot 0 is cleared through the array.
                    Object[] mapBindings10 = ViewDataBinding.mapBindings(view, 7, null, CheckBoxGroupBinding.viewIdIndex);
                    CheckBoxGroupBinding layoutShareLinkAgreementBinding = new CheckBoxGroupBinding(null, view, (CheckBox) mapBindings10[4], (AppCompatTextView) mapBindings10[1], (CheckBox) mapBindings10[6], (LinkTextView) mapBindings10[3], (CheckBox) mapBindings10[5], (LinkTextView) mapBindings10[2]);
                    layoutShareLinkAgreementBinding.dirtyFlags = -1L;
                    // Only the first checkbox, first text and both link texts have their tags
                    // cleared, plus the root. The other two checkboxes keep theirs.
                    layoutShareLinkAgreementBinding.firstCheckBox.setTag(null);
                    layoutShareLinkAgreementBinding.firstText.setTag(null);
                    ((ScrollView) mapBindings10[0]).setTag(null);
                    layoutShareLinkAgreementBinding.firstLinkText.setTag(null);
                    layoutShareLinkAgreementBinding.secondLinkText.setTag(null);
                    layoutShareLinkAgreementBinding.bindRoot(view);
                    layoutShareLinkAgreementBinding.invalidateAll();
                    return layoutShareLinkAgreementBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for layout_share_link_agreement is invalid. Received: " + obj);
            case 117:
                if ("layout/layout_share_notification_item_0".equals(obj)) {
                    // Eleven slots are requested. The constructor reads two buttons from slots 4
                    // and 6, two progress bars from 5 and 7, and three text views from 2, 3 and 1.
                    Object[] mapBindings11 = ViewDataBinding.mapBindings(view, 11, null, ProgressButtonsBinding.viewIndexes);
                    ProgressButtonsBinding layoutShareNotificationItemBinding = new ProgressButtonsBinding(null, view, (AppCompatButton) mapBindings11[4], (SeslProgressBar) mapBindings11[5], (AppCompatTextView) mapBindings11[2], (AppCompatButton) mapBindings11[6], (AppCompatTextView) mapBindings11[3], (SeslProgressBar) mapBindings11[7], (AppCompatTextView) mapBindings11[1]);
                    layoutShareNotificationItemBinding.dirtyFlags = -1L;
                    // Seven fields and the root have their tags cleared, which covers every view
                    // the constructor received.
                    layoutShareNotificationItemBinding.primaryButton.setTag(null);
                    layoutShareNotificationItemBinding.primaryProgress.setTag(null);
                    ((ConstraintLayout) mapBindings11[0]).setTag(null);
                    layoutShareNotificationItemBinding.statusText.setTag(null);
                    layoutShareNotificationItemBinding.secondaryButton.setTag(null);
                    layoutShareNotificationItemBinding.secondaryText.setTag(null);
                    layoutShareNotificationItemBinding.secondaryProgress.setTag(null);
                    layoutShareNotificationItemBinding.footerText.setTag(null);
                    layoutShareNotificationItemBinding.bindRoot(view);
                    layoutShareNotificationItemBinding.invalidateAll();
                    return layoutShareNotificationItemBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for layout_share_notification_item is invalid. Received: " + obj);
            case 118:
                if ("layout/layout_welcome_bottom_button_0".equals(obj)) {
                    // Four slots are requested and all are read: buttons from slots 2, 1 and 3 and
                    // the container root from slot 0.
                    Object[] mapBindings12 = ViewDataBinding.mapBindings(view, 4, null, ButtonsLayoutBinding.viewIndexes);
                    ButtonsLayoutBinding layoutWelcomeBottomButtonBinding = new ButtonsLayoutBinding(null, view, (AppCompatButton) mapBindings12[2], (AppCompatButton) mapBindings12[1], (ConstraintLayout) mapBindings12[0], (AppCompatButton) mapBindings12[3]);
                    layoutWelcomeBottomButtonBinding.dirtyFlags = -1L;
                    layoutWelcomeBottomButtonBinding.container.setTag(null);
                    layoutWelcomeBottomButtonBinding.bindRoot(view);
                    layoutWelcomeBottomButtonBinding.invalidateAll();
                    return layoutWelcomeBottomButtonBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for layout_welcome_bottom_button is invalid. Received: " + obj);
            case 119:
                if ("layout/layout_welcome_bottom_description_0".equals(obj)) {
                    // Seven slots are requested. The constructor reads a card constraint layout
                    // from slot 3, the root from 0, a title text from 2 and a LinkTextView from 1.
                    Object[] mapBindings13 = ViewDataBinding.mapBindings(view, 7, null, InfoCardFieldsBinding.VIEW_IDS);
                    InfoCardFieldsBinding layoutWelcomeBottomDescriptionBinding = new InfoCardFieldsBinding(null, view, (ConstraintLayout) mapBindings13[3], (ConstraintLayout) mapBindings13[0], (AppCompatTextView) mapBindings13[2], (LinkTextView) mapBindings13[1]);
                    layoutWelcomeBottomDescriptionBinding.dirtyFlags = -1L;
                    // The card, title text and link text have their tags cleared. The root keeps
                    // its tag.
                    layoutWelcomeBottomDescriptionBinding.card.setTag(null);
                    layoutWelcomeBottomDescriptionBinding.titleText.setTag(null);
                    layoutWelcomeBottomDescriptionBinding.linkText.setTag(null);
                    layoutWelcomeBottomDescriptionBinding.bindRoot(view);
                    layoutWelcomeBottomDescriptionBinding.invalidateAll();
                    return layoutWelcomeBottomDescriptionBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for layout_welcome_bottom_description is invalid. Received: " + obj);
            case 120:
                if ("layout/list_navigation_app_item_0".equals(obj)) {
                    // SelectableItemFieldsBinding is not in this build (its screen's classes are out): no binding from here, so
                    // the mappers after this one are asked for the layout.
                    return null;
                }
                throw new IllegalArgumentException(
                        "The tag for list_navigation_app_item is invalid. Received: " + obj);
            case 121:
                if ("layout/list_supported_navigation_app_item_0".equals(obj)) {
                    // ActionItemBinding is not in this build (its screen's classes are out): no binding from here, so
                    // the mappers after this one are asked for the layout.
                    return null;
                }
                throw new IllegalArgumentException(
                        "The tag for list_supported_navigation_app_item is invalid. Received: " + obj);
            case 122:
                if ("layout/location_history_card_layout_0".equals(obj)) {
                    // Ten slots are requested. The constructor reads a CardView from slot 1, an
                    // ImageView from 8, a TextView from 7, a RecyclerView from 9, two ImageButton
                    // views from 5 and 3, and two CustomAccessibilityLinearLayout views from 4 and
                    // 2.
                    Object[] mapBindings14 = ViewDataBinding.mapBindings(view, 10, null, CardItemBinding.sViewsWithIds);
                    CardItemBinding locationHistoryCardLayoutBinding = new CardItemBinding(null, view, (CardView) mapBindings14[1], (ImageView) mapBindings14[8], (TextView) mapBindings14[7], (RecyclerView) mapBindings14[9], (ImageButton) mapBindings14[5], (CustomAccessibilityLinearLayout) mapBindings14[4], (ImageButton) mapBindings14[3], (CustomAccessibilityLinearLayout) mapBindings14[2]);
                    // Only the root in slot 0 has its tag cleared, through the array.
                    locationHistoryCardLayoutBinding.dirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings14[0]).setTag(null);
                    locationHistoryCardLayoutBinding.bindRoot(view);
                    locationHistoryCardLayoutBinding.invalidateAll();
                    return locationHistoryCardLayoutBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for location_history_card_layout is invalid. Received: " + obj);
            case 123:
                if ("layout/location_history_date_picker_layout_0".equals(obj)) {
                    // Eleven slots are requested. The constructor reads a TextView from slot 2 and
                    // seven LinearLayout rows from slots 8, 4, 7, 5, 10, 9 and 6, in that argument
                    // order.
                    Object[] mapBindings15 = ViewDataBinding.mapBindings(view, 11, null, SettingsRowsBindingImpl.sViewIndexes);
                    SettingsRowsBindingImpl locationHistoryDatePickerLayoutBinding = new SettingsRowsBindingImpl(null, view, (TextView) mapBindings15[2], (LinearLayout) mapBindings15[8], (LinearLayout) mapBindings15[4], (LinearLayout) mapBindings15[7], (LinearLayout) mapBindings15[5], (LinearLayout) mapBindings15[10], (LinearLayout) mapBindings15[9], (LinearLayout) mapBindings15[6]);
                    locationHistoryDatePickerLayoutBinding.mDirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings15[0]).setTag(null);
                    locationHistoryDatePickerLayoutBinding.bindRoot(view);
                    locationHistoryDatePickerLayoutBinding.invalidateAll();
                    return locationHistoryDatePickerLayoutBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for location_history_date_picker_layout is invalid. Received: " + obj);
            case 124:
                if ("layout/location_history_empty_0".equals(obj)) {
                    // ScaledTextBinding is also the class code 38 links as its emptyState include.
                    return new ScaledTextBinding(view);
                }
                throw new IllegalArgumentException(
                        "The tag for location_history_empty is invalid. Received: " + obj);
            case 125:
                if ("layout/location_history_loading_large_0".equals(obj)) {
                    // ActionButtonBinding is also the class code 38 links as its loadingLarge
                    // include.
                    return new ActionButtonBinding(view);
                }
                throw new IllegalArgumentException(
                        "The tag for location_history_loading_large is invalid. Received: " + obj);
            case 126:
                if ("layout/location_history_view_device_0".equals(obj)) {
                    // Code 126 builds StatusCardBindingImpl from the root view alone.
                    return new StatusCardBindingImpl(view);
                }
                throw new IllegalArgumentException(
                        "The tag for location_history_view_device is invalid. Received: " + obj);
            case 127:
                if ("layout/lost_mode_lock_options_layout_0".equals(obj)) {
                    // Five slots are requested with no id map, and all are read: two description
                    // texts from 3 and 4, an icon from 1, a title from 2 and the root from 0.
                    Object[] mapBindings16 = ViewDataBinding.mapBindings(view, 5, null, null);
                    HeaderBinding lostModeLockOptionsLayoutBinding = new HeaderBinding(null, view, (AppCompatTextView) mapBindings16[3], (AppCompatTextView) mapBindings16[4], (AppCompatImageView) mapBindings16[1], (AppCompatTextView) mapBindings16[2]);
                    lostModeLockOptionsLayoutBinding.mDirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings16[0]).setTag(null);
                    lostModeLockOptionsLayoutBinding.descriptionText.setTag(null);
                    lostModeLockOptionsLayoutBinding.description2ndText.setTag(null);
                    lostModeLockOptionsLayoutBinding.iconImage.setTag(null);
                    lostModeLockOptionsLayoutBinding.titleText.setTag(null);
                    lostModeLockOptionsLayoutBinding.bindRoot(view);
                    lostModeLockOptionsLayoutBinding.invalidateAll();
                    return lostModeLockOptionsLayoutBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for lost_mode_lock_options_layout is invalid. Received: " + obj);
            // The braces give this case its own scope, so the names contentObject, contentBinding
            // and statusObject can be declared again in cases 133 and 134 without clashing.
            case 128: {
                if ("layout/search_nearby_ble_finder_view_0".equals(obj)) {
                    // Eight slots are requested with no include table. Slot 2 is the root of the
                    // content include and slot 3 the root of the status include; both are turned
                    // into bindings by hand below. Slots 4, 6, 7, 0 and 1 are plain views.
                    Object[] mapBindings17 = ViewDataBinding.mapBindings(view, 8, null, ScrollLayoutBindingImpl.viewIdMap);
                    // Slot 2 may be null when the layout has no content include at that place.
                    // That case is handled at the end of the labeled block.
                    Object contentObject = mapBindings17[2];
                    SearchNearbyBleFinderContentBinding contentBinding;
                    // The labeled block lets the success path leave with contentBinding assigned,
                    // while every failed lookup falls through to the single throw. Java's definite
                    // assignment rule holds because contentBinding is set both before the break
                    // and on the null-slot path.
                    bleContent:
                    {
                        if (contentObject != null) {
                            View contentView = (View) contentObject;
                            FrameLayout contentRoot = (FrameLayout) contentView;
                            // lookupId is set to the id about to be searched, so a failed lookup's
                            // else branch copies the right id into missingViewId. For example, if
                            // ble_finder_inner_circle is absent, lookupId already holds it when
                            // that branch runs.
                            int lookupId = R.id.ble_finder_anim_layout;
                            FrameLayout firstFrame = (FrameLayout) ViewBindings.findChildViewById(contentView, R.id.ble_finder_anim_layout);
                            if (firstFrame != null) {
                                lookupId = R.id.ble_finder_inner_circle;
                                FrameLayout secondFrame = (FrameLayout) ViewBindings.findChildViewById(contentView, R.id.ble_finder_inner_circle);
                                if (secondFrame != null) {
                                    lookupId = R.id.ble_finder_outer_circle;
                                    FrameLayout thirdFrame = (FrameLayout) ViewBindings.findChildViewById(contentView, R.id.ble_finder_outer_circle);
                                    if (thirdFrame != null) {
                                        // The circle background is checked but not kept, and
                                        // lookupId still holds the outer circle's id here. A miss
                                        // therefore sets missingViewId to the background id
                                        // directly.
                                        if ((FrameLayout) ViewBindings.findChildViewById(contentView, R.id.finder_circle_background) == null) {
                                            missingViewId = R.id.finder_circle_background;
                                        } else {
                                            lookupId = R.id.finder_circle_view;
                                            FrameLayout fourthFrame = (FrameLayout) ViewBindings.findChildViewById(contentView, R.id.finder_circle_view);
                                            if (fourthFrame != null) {
                                                lookupId = R.id.ble_finder_overlay_layout;
                                                ConstraintLayout innerLayout = (ConstraintLayout) ViewBindings.findChildViewById(contentView, R.id.ble_finder_overlay_layout);
                                                if (innerLayout != null) {
                                                    // The direction guide lookup does not touch lookupId
                                                    // or missingViewId. If it fails, missingViewId keeps
                                                    // its initial value from the top of the method,
                                                    // which is this same guide id, so the message is
                                                    // still correct.
                                                    FrameLayout fifthFrame = (FrameLayout) ViewBindings.findChildViewById(contentView, R.id.ble_finder_direction_guide);
                                                    if (fifthFrame != null) {
                                                        // missingViewId is set before the lookup, so a
                                                        // missing distance text reaches the throw with its
                                                        // own id already recorded.
                                                        missingViewId = R.id.ble_finder_distance_text;
                                                        TextView textView = (TextView) ViewBindings.findChildViewById(contentView, R.id.ble_finder_distance_text);
                                                        if (textView != null) {
                                                            // Eight views go into the content binding: the
                                                            // include root, four frames, the overlay layout, the
                                                            // direction guide and the distance text. The checked
                                                            // circle background is not passed.
                                                            contentBinding = new SearchNearbyBleFinderContentBinding(contentRoot, firstFrame, secondFrame, thirdFrame, fourthFrame, innerLayout, fifthFrame, textView);
                                                            break bleContent;
                                                        }
                                                    }
                                                } else {
                                                    missingViewId = lookupId;
                                                }
                                            } else {
                                                missingViewId = lookupId;
                                            }
                                        }
                                    } else {
                                        missingViewId = lookupId;
                                    }
                                } else {
                                    missingViewId = lookupId;
                                }
                            } else {
                                missingViewId = lookupId;
                            }
                            // getResourceName turns the int id into a resource name for the
                            // message. The exception is a NullPointerException, not the
                            // IllegalArgumentException used for tag mismatches, so a catch aimed
                            // at the latter will not stop it.
                            throw new NullPointerException("Missing required view with ID: "
                                    .concat(contentView.getResources().getResourceName(missingViewId)));
                        }
                        // Reached only when slot 2 is null. The finished binding then holds a null
                        // content binding, so its users must allow for that.
                        contentBinding = null;
                    }
                    // The status include in slot 3 goes through the same pattern: a labeled block,
                    // ordered lookups, one throw, or null when the slot is empty.
                    Object statusObject = mapBindings17[3];
                    SearchNearbyFinderStatusBinding statusBinding;
                    bleStatus:
                    {
                        if (statusObject != null) {
                            View statusView = (View) statusObject;
                            ConstraintLayout statusRoot = (ConstraintLayout) statusView;
                            // The guide text is looked up first. A miss takes the else branch,
                            // which records that id explicitly.
                            TextView statusText = (TextView) ViewBindings.findChildViewById(statusView, R.id.ble_finder_guide_text);
                            if (statusText != null) {
                                // The title_2 result is only tested, not kept. A miss leaves
                                // missingStatusViewId at its initial title_2 value.
                                if ((ConstraintLayout) ViewBindings.findChildViewById(statusView, R.id.title_2) != null) {
                                    missingStatusViewId = R.id.ble_finder_status_text;
                                    TextView secondStatusText = (TextView) ViewBindings.findChildViewById(statusView, R.id.ble_finder_status_text);
                                    if (secondStatusText != null) {
                                        // The status binding keeps its root and the two text
                                        // views; the title_2 container is checked but not stored.
                                        statusBinding = new SearchNearbyFinderStatusBinding(statusRoot, statusText, secondStatusText);
                                        break bleStatus;
                                    }
                                }
                            } else {
                                missingStatusViewId = R.id.ble_finder_guide_text;
                            }
                            throw new NullPointerException("Missing required view with ID: "
                                    .concat(statusView.getResources().getResourceName(missingStatusViewId)));
                        }
                        statusBinding = null;
                    }
                    // The outer binding combines the two hand-built nested bindings with slot 4 as
                    // a LinearLayout, 6 as a TextView, 7 as a FrameLayout and 0 as the ScrollView
                    // root. The FrameLayout in slot 1 has its tag cleared through the array.
                    ScrollLayoutBindingImpl searchNearbyBleFinderViewBinding = new ScrollLayoutBindingImpl(null, view, contentBinding, statusBinding, (LinearLayout) mapBindings17[4], (TextView) mapBindings17[6], (FrameLayout) mapBindings17[7], (ScrollView) mapBindings17[0]);
                    searchNearbyBleFinderViewBinding.dirtyFlags = -1L;
                    ((FrameLayout) mapBindings17[1]).setTag(null);
                    searchNearbyBleFinderViewBinding.scrollView.setTag(null);
                    searchNearbyBleFinderViewBinding.bindRoot(view);
                    searchNearbyBleFinderViewBinding.invalidateAll();
                    return searchNearbyBleFinderViewBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for search_nearby_ble_finder_view is invalid. Received: " + obj);
            }
            case 129:
                if ("layout/search_nearby_finder_button_land_layout_0".equals(obj)) {
                    Object[] mapBindings18 = ViewDataBinding.mapBindings(view, 5, null, GridItemBinding.viewIdMap);
                    // Five slots are requested, but only slot 0 is used, for the root's tag. The
                    // binding is built as (0, view, null), the same form as code 23.
                    GridItemBinding searchNearbyFinderButtonLandLayoutBinding = new GridItemBinding(0, view, null);
                    searchNearbyFinderButtonLandLayoutBinding.dirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings18[0]).setTag(null);
                    searchNearbyFinderButtonLandLayoutBinding.bindRoot(view);
                    searchNearbyFinderButtonLandLayoutBinding.invalidateAll();
                    return searchNearbyFinderButtonLandLayoutBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for search_nearby_finder_button_land_layout is invalid. Received: " + obj);
            case 130:
                if ("layout/search_nearby_finder_button_layout_0".equals(obj)) {
                    Object[] mapBindings19 = ViewDataBinding.mapBindings(view, 5, null, GridItemSecondaryBinding.viewIdMap);
                    // Code 130 repeats code 129's pattern with GridItemSecondaryBinding and its
                    // own id map: five slots, root tag cleared and nothing passed to the
                    // constructor.
                    GridItemSecondaryBinding searchNearbyFinderButtonLayoutBinding = new GridItemSecondaryBinding(0, view, null);
                    searchNearbyFinderButtonLayoutBinding.dirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings19[0]).setTag(null);
                    searchNearbyFinderButtonLayoutBinding.bindRoot(view);
                    searchNearbyFinderButtonLayoutBinding.invalidateAll();
                    return searchNearbyFinderButtonLayoutBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for search_nearby_finder_button_layout is invalid. Received: " + obj);
            case 131:
                if ("layout/search_nearby_searching_button_land_layout_0".equals(obj)) {
                    Object[] mapBindings20 = ViewDataBinding.mapBindings(view, 5, null, ItemOptionBinding.sViewsWithIds);
                    // Code 131 uses the same form with ItemOptionBinding, whose mask is named
                    // mDirtyFlags.
                    ItemOptionBinding searchNearbySearchingButtonLandLayoutBinding = new ItemOptionBinding(0, view, null);
                    searchNearbySearchingButtonLandLayoutBinding.mDirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings20[0]).setTag(null);
                    searchNearbySearchingButtonLandLayoutBinding.bindRoot(view);
                    searchNearbySearchingButtonLandLayoutBinding.invalidateAll();
                    return searchNearbySearchingButtonLandLayoutBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for search_nearby_searching_button_land_layout is invalid. Received: " + obj);
            case 132:
                if ("layout/search_nearby_searching_button_layout_0".equals(obj)) {
                    Object[] mapBindings21 = ViewDataBinding.mapBindings(view, 5, null, ItemToggleBinding.sViewsWithIds);
                    // Code 132 uses the same form with ItemToggleBinding. Only the root in slot 0
                    // is touched.
                    ItemToggleBinding searchNearbySearchingButtonLayoutBinding = new ItemToggleBinding(0, view, null);
                    searchNearbySearchingButtonLayoutBinding.mDirtyFlags = -1L;
                    ((ConstraintLayout) mapBindings21[0]).setTag(null);
                    searchNearbySearchingButtonLayoutBinding.bindRoot(view);
                    searchNearbySearchingButtonLayoutBinding.invalidateAll();
                    return searchNearbySearchingButtonLayoutBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for search_nearby_searching_button_layout is invalid. Received: " + obj);
            case 133: {
                if ("layout/search_nearby_uwb_finder_view_0".equals(obj)) {
                    // Six slots are requested. Slot 2 is the content include root and slot 3 the
                    // status include root, both checked by hand as in code 128. Slot 5 is a
                    // FrameLayout, slot 0 the ScrollView root, slot 4 a FrameLayout and slot 1 a
                    // FrameLayout whose tag is cleared.
                    Object[] mapBindings22 = ViewDataBinding.mapBindings(view, 6, null, ScrollContentBinding.idIndexMap);
                    Object contentObject = mapBindings22[2];
                    SearchNearbyUwbFinderContentBinding contentBinding;
                    uwbContent:
                    {
                        if (contentObject != null) {
                            View contentView = (View) contentObject;
                            FrameLayout contentRoot = (FrameLayout) contentView;
                            // This chain checks twenty children of the content include and keeps
                            // sixteen views, including the root. lookupId tracks the next id in
                            // the earlier lookups so that each else branch can report it.
                            int lookupId = R.id.uwb_finder_anim_layout;
                            FrameLayout firstFrame = (FrameLayout) ViewBindings.findChildViewById(contentView, R.id.uwb_finder_anim_layout);
                            if (firstFrame != null) {
                                lookupId = R.id.uwb_finder_arrow_image;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(contentView, R.id.uwb_finder_arrow_image);
                                if (imageView != null) {
                                    lookupId = R.id.uwb_finder_arrow_layout;
                                    FrameLayout secondFrame = (FrameLayout) ViewBindings.findChildViewById(contentView, R.id.uwb_finder_arrow_layout);
                                    if (secondFrame != null) {
                                        lookupId = R.id.uwb_finder_arrow_animation;
                                        LottieAnimationView firstLottie = (LottieAnimationView) ViewBindings.findChildViewById(contentView, R.id.uwb_finder_arrow_animation);
                                        if (firstLottie != null) {
                                            lookupId = R.id.uwb_finder_arrow_detect_animation;
                                            LottieAnimationView secondLottie = (LottieAnimationView) ViewBindings.findChildViewById(contentView, R.id.uwb_finder_arrow_detect_animation);
                                            if (secondLottie != null) {
                                                // Unlike code 128, the circle background and circle
                                                // view are kept here. Each miss sets missingViewId
                                                // directly because lookupId still holds the detect
                                                // animation's id.
                                                FrameLayout thirdFrame = (FrameLayout) ViewBindings.findChildViewById(contentView, R.id.finder_circle_background);
                                                if (thirdFrame == null) {
                                                    missingViewId = R.id.finder_circle_background;
                                                } else {
                                                    FrameLayout fourthFrame = (FrameLayout) ViewBindings.findChildViewById(contentView, R.id.finder_circle_view);
                                                    if (fourthFrame == null) {
                                                        missingViewId = R.id.finder_circle_view;
                                                    } else {
                                                        lookupId = R.id.uwb_finder_direction_arc;
                                                        FrameLayout fifthFrame = (FrameLayout) ViewBindings.findChildViewById(contentView, R.id.uwb_finder_direction_arc);
                                                        if (fifthFrame != null) {
                                                            lookupId = R.id.uwb_finder_arc_frame;
                                                            // The arc frame is tested but not kept. Its else
                                                            // branch reports lookupId, which was set to the arc
                                                            // frame's id on the line before.
                                                            if ((FrameLayout) ViewBindings.findChildViewById(contentView, R.id.uwb_finder_arc_frame) != null) {
                                                                lookupId = R.id.uwb_finder_direction_beam;
                                                                FrameLayout sixthFrame = (FrameLayout) ViewBindings.findChildViewById(contentView, R.id.uwb_finder_direction_beam);
                                                                if (sixthFrame != null) {
                                                                    // As in code 128, the direction guide lookup leaves
                                                                    // missingViewId at its initial guide id, so a miss
                                                                    // is reported under that id with no extra
                                                                    // assignment.
                                                                    FrameLayout seventhFrame = (FrameLayout) ViewBindings.findChildViewById(contentView, R.id.ble_finder_direction_guide);
                                                                    if (seventhFrame != null) {
                                                                        // From here on missingViewId is set before each
                                                                        // lookup, with no else branches. Any null falls out
                                                                        // of the nested ifs to the single throw with the
                                                                        // last assigned id.
                                                                        missingViewId = R.id.uwb_finder_direction_group;
                                                                        if ((ConstraintLayout) ViewBindings.findChildViewById(contentView, R.id.uwb_finder_direction_group) != null) {
                                                                            missingViewId = R.id.uwb_finder_direction_view;
                                                                            View firstDivider = ViewBindings.findChildViewById(contentView, R.id.uwb_finder_direction_view);
                                                                            if (firstDivider != null) {
                                                                                missingViewId = R.id.uwb_finder_distance_group;
                                                                                if ((ConstraintLayout) ViewBindings.findChildViewById(contentView, R.id.uwb_finder_distance_group) != null) {
                                                                                    missingViewId = R.id.ble_finder_distance_text;
                                                                                    TextView textView = (TextView) ViewBindings.findChildViewById(contentView, R.id.ble_finder_distance_text);
                                                                                    if (textView != null) {
                                                                                        missingViewId = R.id.uwb_finder_inner_circle;
                                                                                        View secondDivider = ViewBindings.findChildViewById(contentView, R.id.uwb_finder_inner_circle);
                                                                                        if (secondDivider != null) {
                                                                                            missingViewId = R.id.uwb_finder_outer_circle;
                                                                                            ImageView secondImageView = (ImageView) ViewBindings.findChildViewById(contentView, R.id.uwb_finder_outer_circle);
                                                                                            if (secondImageView != null) {
                                                                                                missingViewId = R.id.uwb_finder_layout;
                                                                                                FrameLayout eighthFrame = (FrameLayout) ViewBindings.findChildViewById(contentView, R.id.uwb_finder_layout);
                                                                                                if (eighthFrame != null) {
                                                                                                    // Sixteen views go into the content binding, in the
                                                                                                    // order the constructor expects, which differs from
                                                                                                    // the order of the lookups above.
                                                                                                    contentBinding = new SearchNearbyUwbFinderContentBinding(contentRoot, firstFrame, imageView, secondFrame,
                                                                                                            firstLottie, secondLottie, thirdFrame, fourthFrame, fifthFrame,
                                                                                                            sixthFrame, seventhFrame, firstDivider, textView, secondDivider,
                                                                                                            secondImageView, eighthFrame);
                                                                                                    break uwbContent;
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                } else {
                                                                    missingViewId = lookupId;
                                                                }
                                                            } else {
                                                                missingViewId = lookupId;
                                                            }
                                                        } else {
                                                            missingViewId = lookupId;
                                                        }
                                                    }
                                                }
                                            } else {
                                                missingViewId = lookupId;
                                            }
                                        } else {
                                            missingViewId = lookupId;
                                        }
                                    } else {
                                        missingViewId = lookupId;
                                    }
                                } else {
                                    missingViewId = lookupId;
                                }
                            } else {
                                missingViewId = lookupId;
                            }
                            throw new NullPointerException("Missing required view with ID: "
                                    .concat(contentView.getResources().getResourceName(missingViewId)));
                        }
                        contentBinding = null;
                    }
                    // The status include uses the same checks as code 128: guide text first, then
                    // title_2, then the status text, with the same fallback ids.
                    Object statusObject = mapBindings22[3];
                    SearchNearbyFinderStatusBinding statusBinding;
                    uwbStatus:
                    {
                        if (statusObject != null) {
                            View statusView = (View) statusObject;
                            ConstraintLayout statusRoot = (ConstraintLayout) statusView;
                            TextView statusText = (TextView) ViewBindings.findChildViewById(statusView, R.id.ble_finder_guide_text);
                            if (statusText != null) {
                                if ((ConstraintLayout) ViewBindings.findChildViewById(statusView, R.id.title_2) != null) {
                                    missingStatusViewId = R.id.ble_finder_status_text;
                                    TextView secondStatusText = (TextView) ViewBindings.findChildViewById(statusView, R.id.ble_finder_status_text);
                                    if (secondStatusText != null) {
                                        statusBinding = new SearchNearbyFinderStatusBinding(statusRoot, statusText, secondStatusText);
                                        break uwbStatus;
                                    }
                                }
                            } else {
                                missingStatusViewId = R.id.ble_finder_guide_text;
                            }
                            throw new NullPointerException("Missing required view with ID: "
                                    .concat(statusView.getResources().getResourceName(missingStatusViewId)));
                        }
                        statusBinding = null;
                    }
                    // The outer binding takes slot 5 as a FrameLayout, slot 0 as the ScrollView,
                    // the two nested bindings and slot 4 as a FrameLayout. The argument order
                    // differs from code 128's ScrollLayoutBindingImpl.
                    ScrollContentBinding searchNearbyUwbFinderViewBinding = new ScrollContentBinding(null, view, (FrameLayout) mapBindings22[5], (ScrollView) mapBindings22[0], contentBinding, statusBinding, (FrameLayout) mapBindings22[4]);
                    searchNearbyUwbFinderViewBinding.dirtyFlags = -1L;
                    ((FrameLayout) mapBindings22[1]).setTag(null);
                    searchNearbyUwbFinderViewBinding.scrollView.setTag(null);
                    searchNearbyUwbFinderViewBinding.bindRoot(view);
                    searchNearbyUwbFinderViewBinding.invalidateAll();
                    return searchNearbyUwbFinderViewBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for search_nearby_uwb_finder_view is invalid. Received: " + obj);
            }
            case 134: {
                if ("layout/search_nearby_view_0".equals(obj)) {
                    // Five slots are requested. Slot 2 is the content include and slot 3 the
                    // status include; slots 4, 0 and 1 are a FrameLayout, the ScrollView root and
                    // a FrameLayout whose tag is cleared.
                    Object[] mapBindings23 = ViewDataBinding.mapBindings(view, 5, null, ScrollBinding.idIndexMap4);
                    Object contentObject = mapBindings23[2];
                    SearchNearbyContentBinding contentBinding;
                    nearbyContent:
                    {
                        if (contentObject != null) {
                            View contentView = (View) contentObject;
                            // This case throws with lookupId itself and does not use
                            // missingViewId. Every path that fails before the binding is built
                            // must therefore leave lookupId naming the view that was not found.
                            int lookupId = R.id.searching_background;
                            if ((FrameLayout) ViewBindings.findChildViewById(contentView, R.id.searching_background) != null) {
                                lookupId = R.id.searching_anim_circle;
                                FrameLayout firstFrame = (FrameLayout) ViewBindings.findChildViewById(contentView, R.id.searching_anim_circle);
                                if (firstFrame != null) {
                                    lookupId = R.id.searching_anim_layout;
                                    FrameLayout secondFrame = (FrameLayout) ViewBindings.findChildViewById(contentView, R.id.searching_anim_layout);
                                    if (secondFrame != null) {
                                        // The include root is cast only after three lookups have
                                        // succeeded. The cast still has to succeed before any
                                        // later check runs.
                                        FrameLayout contentRoot = (FrameLayout) contentView;
                                        lookupId = R.id.searching_center_view;
                                        if ((FrameLayout) ViewBindings.findChildViewById(contentView, R.id.searching_center_view) != null) {
                                            // The circle background is cast to ConstraintLayout
                                            // here, while cases 128 and 133 cast it to
                                            // FrameLayout. A non-null view of another type throws
                                            // ClassCastException. On a miss, the else branch sets
                                            // lookupId to the background id.
                                            if ((ConstraintLayout) ViewBindings.findChildViewById(contentView, R.id.finder_circle_background) != null) {
                                                FrameLayout thirdFrame = (FrameLayout) ViewBindings.findChildViewById(contentView, R.id.finder_circle_view);
                                                if (thirdFrame != null) {
                                                    lookupId = R.id.searching_icon_layout;
                                                    // The icon layout is tested as an ImageView but not
                                                    // kept. Its miss is reported through lookupId, set
                                                    // just above.
                                                    if ((ImageView) ViewBindings.findChildViewById(contentView, R.id.searching_icon_layout) != null) {
                                                        lookupId = R.id.searching_left_container;
                                                        FrameLayout fourthFrame = (FrameLayout) ViewBindings.findChildViewById(contentView, R.id.searching_left_container);
                                                        if (fourthFrame != null) {
                                                            lookupId = R.id.searching_not_found_view;
                                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(contentView, R.id.searching_not_found_view);
                                                            if (imageView != null) {
                                                                lookupId = R.id.searching_progress_holder;
                                                                FrameLayout fifthFrame = (FrameLayout) ViewBindings.findChildViewById(contentView, R.id.searching_progress_holder);
                                                                if (fifthFrame != null) {
                                                                    lookupId = R.id.searching_right_container;
                                                                    FrameLayout sixthFrame = (FrameLayout) ViewBindings.findChildViewById(contentView, R.id.searching_right_container);
                                                                    if (sixthFrame != null) {
                                                                        lookupId = R.id.searching_ring_inner;
                                                                        FrameLayout seventhFrame = (FrameLayout) ViewBindings.findChildViewById(contentView, R.id.searching_ring_inner);
                                                                        if (seventhFrame != null) {
                                                                            lookupId = R.id.searching_ring_outer;
                                                                            FrameLayout eighthFrame = (FrameLayout) ViewBindings.findChildViewById(contentView, R.id.searching_ring_outer);
                                                                            if (eighthFrame != null) {
                                                                                lookupId = R.id.searching_rotate_view;
                                                                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(contentView, R.id.searching_rotate_view);
                                                                                if (linearLayout != null) {
                                                                                    lookupId = R.id.searching_subtitle_text;
                                                                                    TextView textView = (TextView) ViewBindings.findChildViewById(contentView, R.id.searching_subtitle_text);
                                                                                    if (textView != null) {
                                                                                        lookupId = R.id.searching_title_text;
                                                                                        TextView secondTextView = (TextView) ViewBindings.findChildViewById(contentView, R.id.searching_title_text);
                                                                                        if (secondTextView != null) {
                                                                                            lookupId = R.id.searching_ripple_view;
                                                                                            if ((FrameLayout) ViewBindings.findChildViewById(contentView, R.id.searching_ripple_view) != null) {
                                                                                                // Thirteen views go into the content binding. The
                                                                                                // background, center view, circle background, icon
                                                                                                // layout and ripple view are checked but not passed.
                                                                                                contentBinding = new SearchNearbyContentBinding(firstFrame, secondFrame, contentRoot, thirdFrame,
                                                                                                        fourthFrame, imageView, fifthFrame, sixthFrame, seventhFrame,
                                                                                                        eighthFrame, linearLayout, textView, secondTextView);
                                                                                                break nearbyContent;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    // When the circle view lookup fails, lookupId is
                                                    // corrected here, because it still held the center
                                                    // view's id from the earlier assignment.
                                                    lookupId = R.id.finder_circle_view;
                                                }
                                            } else {
                                                lookupId = R.id.finder_circle_background;
                                            }
                                        }
                                    }
                                }
                            }
                            // Every failed lookup in this chain arrives here, and the message
                            // names lookupId's current value.
                            throw new NullPointerException("Missing required view with ID: "
                                    .concat(contentView.getResources().getResourceName(lookupId)));
                        }
                        contentBinding = null;
                    }
                    Object statusObject = mapBindings23[3];
                    SearchNearbyStatusBinding statusBinding;
                    nearbyStatus:
                    {
                        // The status include's root is a FrameLayout here, and its first text view
                        // is found under title_2. A miss there keeps missingStatusViewId at its
                        // initial title_2 value.
                        if (statusObject != null) {
                            View statusView = (View) statusObject;
                            FrameLayout statusRoot = (FrameLayout) statusView;
                            TextView statusText = (TextView) ViewBindings.findChildViewById(statusView, R.id.title_2);
                            if (statusText != null) {
                                // missingStatusViewId is updated before the footer lookup, so a
                                // missing footer title is reported under its own id.
                                missingStatusViewId = R.id.searching_footer_title;
                                TextView secondStatusText = (TextView) ViewBindings.findChildViewById(statusView, R.id.searching_footer_title);
                                if (secondStatusText != null) {
                                    statusBinding = new SearchNearbyStatusBinding(statusRoot, statusText, secondStatusText);
                                    break nearbyStatus;
                                }
                            }
                            throw new NullPointerException("Missing required view with ID: "
                                    .concat(statusView.getResources().getResourceName(missingStatusViewId)));
                        }
                        statusBinding = null;
                    }
                    // The outer binding takes slot 4 as a FrameLayout, slot 0 as the ScrollView
                    // and the two nested bindings. The field includeV35 then has its tag cleared
                    // along with slot 1 through the array.
                    ScrollBinding searchNearbyViewBinding = new ScrollBinding(null, view, (FrameLayout) mapBindings23[4], (ScrollView) mapBindings23[0], contentBinding, statusBinding);
                    searchNearbyViewBinding.dirtyFlags = -1L;
                    ((FrameLayout) mapBindings23[1]).setTag(null);
                    searchNearbyViewBinding.includeV35.setTag(null);
                    searchNearbyViewBinding.bindRoot(view);
                    searchNearbyViewBinding.invalidateAll();
                    return searchNearbyViewBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for search_nearby_view is invalid. Received: " + obj);
            }
            case 135:
                if ("layout/settings_list_sub_textview_item_0".equals(obj)) {
                    // Four slots are requested and all are read: the linear layout root from 0, a
                    // constraint layout from 1 and two TextView views from 3 and 2.
                    Object[] mapBindings24 = ViewDataBinding.mapBindings(view, 4, null, ClickableRowBinding.sViewsWithIds);
                    ClickableRowBinding settingsListSubTextviewItemBinding = new ClickableRowBinding(null, view, (SeslLinearLayoutCompat) mapBindings24[0], (ConstraintLayout) mapBindings24[1], (TextView) mapBindings24[3], (TextView) mapBindings24[2]);
                    settingsListSubTextviewItemBinding.dirtyFlags = -1L;
                    settingsListSubTextviewItemBinding.containerLayout.setTag(null);
                    settingsListSubTextviewItemBinding.contentLayout.setTag(null);
                    // This case does not call bindRoot. It stores the binding on the root view
                    // under a keyed tag, using the int key written in the call, and then goes
                    // straight to invalidateAll.
                    view.setTag(2131231089, settingsListSubTextviewItemBinding);
                    settingsListSubTextviewItemBinding.invalidateAll();
                    return settingsListSubTextviewItemBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for settings_list_sub_textview_item is invalid. Received: " + obj);
            case 136:
                if ("layout/settings_list_sub_textview_item_without_click_0".equals(obj)) {
                    // Four slots are requested. The constructor reads two TextView views from
                    // slots 3 and 2, and the root in slot 0 is cleared through the array.
                    Object[] mapBindings25 = ViewDataBinding.mapBindings(view, 4, null, SettingsRowBinding.sViewsWithIds);
                    SettingsRowBinding settingsListSubTextviewItemWithoutClickBinding = new SettingsRowBinding(null, view, (TextView) mapBindings25[3], (TextView) mapBindings25[2]);
                    settingsListSubTextviewItemWithoutClickBinding.mDirtyFlags = -1L;
                    ((SeslLinearLayoutCompat) mapBindings25[0]).setTag(null);
                    settingsListSubTextviewItemWithoutClickBinding.bindRoot(view);
                    settingsListSubTextviewItemWithoutClickBinding.invalidateAll();
                    return settingsListSubTextviewItemWithoutClickBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for settings_list_sub_textview_item_without_click is invalid. Received: " + obj);
            case 137:
                if ("layout/settings_list_textview_item_0".equals(obj)) {
                    // Code 137 builds ClickableCardBinding from the root view alone.
                    return new ClickableCardBinding(view);
                }
                throw new IllegalArgumentException(
                        "The tag for settings_list_textview_item is invalid. Received: " + obj);
            case 138:
                if ("layout/sheet_content_fragment_0".equals(obj)) {
                    // Thirteen slots are requested. The constructor reads images from slots 3, 4
                    // and 2, a BottomNavigationView from 12, a ViewPager2 from 11, a constraint
                    // layout from 5, a bare View from 9, the progress bar from 8 and the title
                    // text from 1.
                    Object[] mapBindings26 = ViewDataBinding.mapBindings(view, 13, null, SheetContentFragmentBindingImpl.sViewsWithIds);
                    SheetContentFragmentBindingImpl sheetContentFragmentBinding = new SheetContentFragmentBindingImpl(null, view, (AppCompatImageView) mapBindings26[3], (BottomNavigationView) mapBindings26[12], (AppCompatImageView) mapBindings26[4], (ViewPager2) mapBindings26[11], (ConstraintLayout) mapBindings26[5], (View) mapBindings26[9], (AppCompatImageView) mapBindings26[2], (SeslProgressBar) mapBindings26[8], (AppCompatTextView) mapBindings26[1]);
                    sheetContentFragmentBinding.mDirtyFlags = -1L;
                    // The add icon, root, more icon, reload button and title have their tags
                    // cleared. The pager and bottom navigation keep theirs.
                    sheetContentFragmentBinding.addIcon.setTag(null);
                    ((ConstraintLayout) mapBindings26[0]).setTag(null);
                    sheetContentFragmentBinding.moreIcon.setTag(null);
                    sheetContentFragmentBinding.reloadButton.setTag(null);
                    sheetContentFragmentBinding.titleView.setTag(null);
                    sheetContentFragmentBinding.bindRoot(view);
                    sheetContentFragmentBinding.invalidateAll();
                    return sheetContentFragmentBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for sheet_content_fragment is invalid. Received: " + obj);
            case 139:
                if ("layout/switch_item_0".equals(obj)) {
                    // Ten slots are requested and all are read: the root from 0, text views from 3
                    // and 2, an image from 1, the progress bar from 8, a SwitchCompat from 7,
                    // constraint layouts from 6, 5 and 9 and a bare View from 4.
                    Object[] mapBindings27 = ViewDataBinding.mapBindings(view, 10, null, SwitchRowBindingImpl.VIEW_IDS);
                    SwitchRowBindingImpl switchItemBinding = new SwitchRowBindingImpl(null, view, (SeslLinearLayoutCompat) mapBindings27[0], (AppCompatTextView) mapBindings27[3], (AppCompatImageView) mapBindings27[1], (SeslProgressBar) mapBindings27[8], (SwitchCompat) mapBindings27[7], (ConstraintLayout) mapBindings27[6], (ConstraintLayout) mapBindings27[5], (View) mapBindings27[4], (ConstraintLayout) mapBindings27[9], (AppCompatTextView) mapBindings27[2]);
                    switchItemBinding.dirtyFlags = -1L;
                    // Nine fields have their tags cleared. The container field holds slot 0, so
                    // this also covers the root.
                    switchItemBinding.container.setTag(null);
                    switchItemBinding.titleText.setTag(null);
                    switchItemBinding.iconView.setTag(null);
                    switchItemBinding.progressBar.setTag(null);
                    switchItemBinding.switchView.setTag(null);
                    switchItemBinding.rowLayout.setTag(null);
                    switchItemBinding.detailLayout.setTag(null);
                    switchItemBinding.divider.setTag(null);
                    switchItemBinding.summaryText.setTag(null);
                    // As in code 135, the binding is stored on the root under a keyed tag with the
                    // same int key in place of bindRoot, and invalidateAll follows directly.
                    view.setTag(2131231089, switchItemBinding);
                    switchItemBinding.invalidateAll();
                    return switchItemBinding;
                }
                throw new IllegalArgumentException(
                        "The tag for switch_item is invalid. Received: " + obj);
            default:
                return null;
        }
    }

    /**
     * Returns the mappers consulted after this one: the base adapters mapper first, then the
     * design system module's mapper. Order matters wherever the list is searched front to back.
     */
    @Override
    public final List getDataBinders() {
        // The capacity of 2 matches the two entries added. A new module mapper needs another add
        // here.
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.samsung.android.app.find.core.designsystem.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * The entry point. It converts the layout id to a code, requires a tagged root, and passes the
     * tag to the group method that holds that code.
     */
    @Override
    public final ViewDataBinding getDataBinding(View view, int layoutId) {
        // SparseIntArray.get returns 0 for an absent key, so a layout id missing from the table
        // gives code 0 and the method returns null before the tag is read.
        int code = layoutIdToCode.get(layoutId);
        if (code <= 0) {
            return null;
        }
        // The tag is read only after the code is known to be valid, so untagged views of unmapped
        // layouts return null instead of throwing.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Layout codes are dispatched in groups of 50
        switch ((code - 1) / 50) {
            // Group 0 covers codes 1 to 50. For example, code 45 gives (45 - 1) / 50 = 0.
            case 0:
                return bindFirstLayoutGroup(code, view, tag);
            // Group 1 covers codes 51 to 100. For example, code 89 gives 88 / 50 = 1.
            case 1:
                return bindSecondLayoutGroup(code, view, tag);
            // Group 2 covers codes 101 to 150, though cases exist only up to 139. A code from 140
            // to 150 would reach bindThirdLayoutGroup's default and return null.
            case 2:
                return bindThirdLayoutGroup(code, view, tag);
            // Reached only for codes of 151 or more. Since code is at least 1 here, (code - 1) /
            // 50 is never negative.
            default:
                return null;
        }
    }

    /**
     * Handles layouts bound from several root views. It only checks that the first view carries a
     * tag when the layout is known, and otherwise returns null for every input, including an empty
     * array.
     */
    @Override
    public final ViewDataBinding getDataBindingForViews(View[] views, int layoutId) {
        // An empty array skips the lookup entirely and returns null without checking any tag.
        if (views.length != 0) {
            int code = layoutIdToCode.get(layoutId);
            if (code > 0 && views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * The codes run from 1 to 139 with no gaps. Each must match a case label in the group method
     * that (code - 1) / 50 selects; renumbering one without moving its case breaks dispatch.
     */
    public static final int LAYOUT_ACTIVITYDISCLAIMER = 1;
    public static final int LAYOUT_ALLOWDEVICEFOUNDIMAGETOGGLEITEM = 2;
    public static final int LAYOUT_ARVIEW = 3;
    public static final int LAYOUT_BATTERYVIEW = 4;
    public static final int LAYOUT_BUTTONWITHPROGRESS = 5;
    public static final int LAYOUT_CARDITEMLAYOUT = 6;
    public static final int LAYOUT_DIALOGBUTTONPROGRESSCOMMON = 7;
    public static final int LAYOUT_DIALOGE2EEINPUTPIN = 8;
    public static final int LAYOUT_DIALOGFLEXIBLEAUTOBUTTONS = 9;
    public static final int LAYOUT_DIALOGVERTICALBUTTON = 10;
    public static final int LAYOUT_FINDDROPDOWNLAYOUT = 11;
    public static final int LAYOUT_FRAGMENTABOUT = 12;
    public static final int LAYOUT_FRAGMENTALLOWDEVICEFOUND = 13;
    public static final int LAYOUT_FRAGMENTCARDLISTDIALOG = 14;
    public static final int LAYOUT_FRAGMENTDELETESAFEPLACE = 15;
    public static final int LAYOUT_FRAGMENTDESCRIPTION = 16;
    public static final int LAYOUT_FRAGMENTDEVICEDETAIL = 17;
    public static final int LAYOUT_FRAGMENTE2EESETPIN = 18;
    public static final int LAYOUT_FRAGMENTE2EESETTINGS = 19;
    public static final int LAYOUT_FRAGMENTEDITMODE = 20;
    public static final int LAYOUT_FRAGMENTFAMILYSHARECHILD = 21;
    public static final int LAYOUT_FRAGMENTFAMILYSHAREPARENT = 22;
    public static final int LAYOUT_FRAGMENTGEOLOCATIONNOTICE = 23;
    public static final int LAYOUT_FRAGMENTGEOFENCINGADD = 24;
    public static final int LAYOUT_FRAGMENTGEOFENCINGHISTORY = 25;
    public static final int LAYOUT_FRAGMENTGEOFENCINGMAIN = 26;
    public static final int LAYOUT_FRAGMENTGEOFENCINGMAINLIST = 27;
    public static final int LAYOUT_FRAGMENTHISTORY = 28;
    public static final int LAYOUT_FRAGMENTHISTORYLIST = 29;
    public static final int LAYOUT_FRAGMENTITEMRINGDIALOG = 30;
    public static final int LAYOUT_FRAGMENTITEMSDETAIL = 31;
    public static final int LAYOUT_FRAGMENTITEMSLOSTMODEGUIDE = 32;
    public static final int LAYOUT_FRAGMENTITEMSLOSTMODESET = 33;
    public static final int LAYOUT_FRAGMENTITEMSLOSTMODEVIEWER = 34;
    public static final int LAYOUT_FRAGMENTITEMSONBOARDING = 35;
    public static final int LAYOUT_FRAGMENTLEFTBEHINDALERTMAIN = 36;
    public static final int LAYOUT_FRAGMENTLOCATIONCHECKHISTORY = 37;
    public static final int LAYOUT_FRAGMENTLOCATIONHISTORY = 38;
    public static final int LAYOUT_FRAGMENTLOCATIONHISTORYINTRO = 39;
    public static final int LAYOUT_FRAGMENTLOCKPINEDIT = 40;
    public static final int LAYOUT_FRAGMENTLOCKSTATUS = 41;
    public static final int LAYOUT_FRAGMENTLOSTMODEEDIT = 42;
    public static final int LAYOUT_FRAGMENTLOSTMODEGUIDE = 43;
    public static final int LAYOUT_FRAGMENTLOSTMODEVIEWER = 44;
    public static final int LAYOUT_FRAGMENTMAIN = 45;
    public static final int LAYOUT_FRAGMENTMAPSEARCH = 46;
    public static final int LAYOUT_FRAGMENTNAVIGATIONAPP = 47;
    public static final int LAYOUT_FRAGMENTNOTICE = 48;
    public static final int LAYOUT_FRAGMENTNOTICEDETAIL = 49;
    /**
     * Code 50 is the last code in the first group; code 51 below starts the second.
     */
    public static final int LAYOUT_FRAGMENTNOTIFICATIONS = 50;
    public static final int LAYOUT_FRAGMENTNOTIFICATIONSLIST = 51;
    public static final int LAYOUT_FRAGMENTNOTIFYTIME = 52;
    public static final int LAYOUT_FRAGMENTNOTIFYTIMEDIALOG = 53;
    public static final int LAYOUT_FRAGMENTOFFLINEFINDINGAGREEMENT = 54;
    public static final int LAYOUT_FRAGMENTOTHERHISTORY = 55;
    public static final int LAYOUT_FRAGMENTPARENTAGREEMENT = 56;
    public static final int LAYOUT_FRAGMENTPEOPLEDETAIL = 57;
    public static final int LAYOUT_FRAGMENTPERMISSIONNOTI = 58;
    public static final int LAYOUT_FRAGMENTREQUIREDPERMISSION = 59;
    public static final int LAYOUT_FRAGMENTRINGDIALOG = 60;
    public static final int LAYOUT_FRAGMENTSATELLITESHARELOCATION = 61;
    public static final int LAYOUT_FRAGMENTSEARCHADDRESS = 62;
    public static final int LAYOUT_FRAGMENTSEARCHNEARBY2 = 63;
    public static final int LAYOUT_FRAGMENTSETTINGSLIST = 64;
    public static final int LAYOUT_FRAGMENTSHARELINKCREATION = 65;
    public static final int LAYOUT_FRAGMENTSHARELINKDETAIL = 66;
    public static final int LAYOUT_FRAGMENTSHARELOCATION = 67;
    public static final int LAYOUT_FRAGMENTWELCOME = 68;
    public static final int LAYOUT_GRIDITEM = 69;
    public static final int LAYOUT_ITEMDELETESAFEPLACELOCATION = 70;
    public static final int LAYOUT_ITEMDEVICESHAREADD = 71;
    public static final int LAYOUT_ITEMDEVICESHARELOCATION = 72;
    public static final int LAYOUT_ITEMDEVICESHAREPEOPLE = 73;
    public static final int LAYOUT_ITEMFAMILYSHAREPARENT = 74;
    public static final int LAYOUT_ITEMGEOFENCINGADD = 75;
    public static final int LAYOUT_ITEMGEOFENCINGHISTORYLIST = 76;
    public static final int LAYOUT_ITEMGEOFENCINGLIST = 77;
    public static final int LAYOUT_ITEMPLACELIST = 78;
    public static final int LAYOUT_ITEMPLACELISTADD = 79;
    public static final int LAYOUT_ITEMSAFEPLACEADD = 80;
    public static final int LAYOUT_ITEMSAFEPLACELOCATION = 81;
    public static final int LAYOUT_ITEMSLISTITEMPREDEFINEDLOSTMESSAGE = 82;
    public static final int LAYOUT_ITEMSLISTSETTINGSECONDARYTEXTITEM = 83;
    public static final int LAYOUT_ITEMSLOSTMODEGUIDEITEM = 84;
    public static final int LAYOUT_LAYOUTALLOWDEVICEFOUNDOFFLINEFINDING = 85;
    public static final int LAYOUT_LAYOUTBUDSMUTE = 86;
    public static final int LAYOUT_LAYOUTCOLLAPSINGDUMMYTOOLBAR = 87;
    public static final int LAYOUT_LAYOUTDELETESAFEPLACETOOLBAR = 88;
    public static final int LAYOUT_LAYOUTDEVICELISTITEM = 89;
    public static final int LAYOUT_LAYOUTDEVICELISTITEMEXPANDED = 90;
    public static final int LAYOUT_LAYOUTE2EEINPUTPIN = 91;
    public static final int LAYOUT_LAYOUTE2EERESETPIN = 92;
    public static final int LAYOUT_LAYOUTE2EESETTINGSDEVICESITEM = 93;
    public static final int LAYOUT_LAYOUTE2EESETTINGSTAGSITEM = 94;
    public static final int LAYOUT_LAYOUTEXPANDEDBUDSITEM = 95;
    public static final int LAYOUT_LAYOUTFLOATINGTOOLBAR = 96;
    public static final int LAYOUT_LAYOUTITEMSITEM = 97;
    public static final int LAYOUT_LAYOUTITEMSITEMEXPANDED = 98;
    public static final int LAYOUT_LAYOUTITEMSONBOARDINGLISTITEM = 99;
    /**
     * Code 100 is the last code in the second group.
     */
    public static final int LAYOUT_LAYOUTLINKMESSAGE = 100;
    /**
     * Code 101 starts the third group, handled by the private bindThirdLayoutGroup.
     */
    public static final int LAYOUT_LAYOUTLOCKMODEGUIDE = 101;
    public static final int LAYOUT_LAYOUTLOSTMODEGUIDE = 102;
    public static final int LAYOUT_LAYOUTMANAGEITEM = 103;
    public static final int LAYOUT_LAYOUTMANAGEITEMITEM = 104;
    public static final int LAYOUT_LAYOUTMANAGELIST = 105;
    public static final int LAYOUT_LAYOUTMANAGEPEOPLEITEM = 106;
    public static final int LAYOUT_LAYOUTMARKERPOPUPLISTITEM = 107;
    public static final int LAYOUT_LAYOUTNOTICEITEM = 108;
    public static final int LAYOUT_LAYOUTPEOPLEITEM = 109;
    public static final int LAYOUT_LAYOUTPEOPLEITEMEXPANDED = 110;
    public static final int LAYOUT_LAYOUTPEOPLEITEMNOTI = 111;
    public static final int LAYOUT_LAYOUTPERMISSIONITEM = 112;
    public static final int LAYOUT_LAYOUTREORDERITEM = 113;
    public static final int LAYOUT_LAYOUTREORDERLIST = 114;
    public static final int LAYOUT_LAYOUTSEARCHADDRESSITEM = 115;
    public static final int LAYOUT_LAYOUTSHARELINKAGREEMENT = 116;
    public static final int LAYOUT_LAYOUTSHARENOTIFICATIONITEM = 117;
    public static final int LAYOUT_LAYOUTWELCOMEBOTTOMBUTTON = 118;
    public static final int LAYOUT_LAYOUTWELCOMEBOTTOMDESCRIPTION = 119;
    public static final int LAYOUT_LISTNAVIGATIONAPPITEM = 120;
    public static final int LAYOUT_LISTSUPPORTEDNAVIGATIONAPPITEM = 121;
    public static final int LAYOUT_LOCATIONHISTORYCARDLAYOUT = 122;
    public static final int LAYOUT_LOCATIONHISTORYDATEPICKERLAYOUT = 123;
    public static final int LAYOUT_LOCATIONHISTORYEMPTY = 124;
    public static final int LAYOUT_LOCATIONHISTORYLOADINGLARGE = 125;
    public static final int LAYOUT_LOCATIONHISTORYVIEWDEVICE = 126;
    public static final int LAYOUT_LOSTMODELOCKOPTIONSLAYOUT = 127;
    public static final int LAYOUT_SEARCHNEARBYBLEFINDERVIEW = 128;
    public static final int LAYOUT_SEARCHNEARBYFINDERBUTTONLANDLAYOUT = 129;
    public static final int LAYOUT_SEARCHNEARBYFINDERBUTTONLAYOUT = 130;
    public static final int LAYOUT_SEARCHNEARBYSEARCHINGBUTTONLANDLAYOUT = 131;
    public static final int LAYOUT_SEARCHNEARBYSEARCHINGBUTTONLAYOUT = 132;
    public static final int LAYOUT_SEARCHNEARBYUWBFINDERVIEW = 133;
    public static final int LAYOUT_SEARCHNEARBYVIEW = 134;
    public static final int LAYOUT_SETTINGSLISTSUBTEXTVIEWITEM = 135;
    public static final int LAYOUT_SETTINGSLISTSUBTEXTVIEWITEMWITHOUTCLICK = 136;
    public static final int LAYOUT_SETTINGSLISTTEXTVIEWITEM = 137;
    public static final int LAYOUT_SHEETCONTENTFRAGMENT = 138;
    /**
     * Code 139 is the highest code in use; a new layout added after it still falls in group 2 up
     * to 150.
     */
    public static final int LAYOUT_SWITCHITEM = 139;
    /**
     * Filled once in the static initializer and only read afterwards by getDataBinding and
     * getDataBindingForViews.
     */
    public static final SparseIntArray layoutIdToCode;

    static {
        // The initial capacity of 139 matches the number of puts below, one per LAYOUT_ constant.
        SparseIntArray sparseIntArray = new SparseIntArray(139);
        layoutIdToCode = sparseIntArray;
        // The first put goes through the local name and the rest through the field; both refer to
        // the same object.
        sparseIntArray.put(R.layout.activity_disclaimer, LAYOUT_ACTIVITYDISCLAIMER);
        layoutIdToCode.put(R.layout.allow_device_found_image_toggle_item, LAYOUT_ALLOWDEVICEFOUNDIMAGETOGGLEITEM);
        // Some keys are written as int literals and others as named layout constants. Either form
        // is just an int key, and a repeated key would make its later put replace the earlier
        // code.
        layoutIdToCode.put(2131427350, LAYOUT_ARVIEW);
        layoutIdToCode.put(2131427352, LAYOUT_BATTERYVIEW);
        layoutIdToCode.put(2131427354, LAYOUT_BUTTONWITHPROGRESS);
        layoutIdToCode.put(R.layout.card_item_layout, LAYOUT_CARDITEMLAYOUT);
        layoutIdToCode.put(R.layout.dialog_button_progress_common, LAYOUT_DIALOGBUTTONPROGRESSCOMMON);
        layoutIdToCode.put(R.layout.dialog_e2ee_input_pin, LAYOUT_DIALOGE2EEINPUTPIN);
        layoutIdToCode.put(2131427371, LAYOUT_DIALOGFLEXIBLEAUTOBUTTONS);
        layoutIdToCode.put(R.layout.dialog_vertical_button, LAYOUT_DIALOGVERTICALBUTTON);
        layoutIdToCode.put(R.layout.find_dropdown_layout, LAYOUT_FINDDROPDOWNLAYOUT);
        layoutIdToCode.put(2131427382, LAYOUT_FRAGMENTABOUT);
        layoutIdToCode.put(2131427383, LAYOUT_FRAGMENTALLOWDEVICEFOUND);
        layoutIdToCode.put(R.layout.fragment_card_list_dialog, LAYOUT_FRAGMENTCARDLISTDIALOG);
        layoutIdToCode.put(2131427385, LAYOUT_FRAGMENTDELETESAFEPLACE);
        layoutIdToCode.put(R.layout.fragment_description, LAYOUT_FRAGMENTDESCRIPTION);
        layoutIdToCode.put(R.layout.fragment_device_detail, LAYOUT_FRAGMENTDEVICEDETAIL);
        layoutIdToCode.put(R.layout.fragment_e2ee_set_pin, LAYOUT_FRAGMENTE2EESETPIN);
        layoutIdToCode.put(R.layout.fragment_e2ee_settings, LAYOUT_FRAGMENTE2EESETTINGS);
        layoutIdToCode.put(R.layout.fragment_edit_mode, LAYOUT_FRAGMENTEDITMODE);
        layoutIdToCode.put(R.layout.fragment_family_share_child, LAYOUT_FRAGMENTFAMILYSHARECHILD);
        layoutIdToCode.put(R.layout.fragment_family_share_parent, LAYOUT_FRAGMENTFAMILYSHAREPARENT);
        layoutIdToCode.put(R.layout.fragment_geo_location_notice, LAYOUT_FRAGMENTGEOLOCATIONNOTICE);
        layoutIdToCode.put(R.layout.fragment_geofencing_add, LAYOUT_FRAGMENTGEOFENCINGADD);
        layoutIdToCode.put(2131427397, LAYOUT_FRAGMENTGEOFENCINGHISTORY);
        layoutIdToCode.put(R.layout.fragment_geofencing_main, LAYOUT_FRAGMENTGEOFENCINGMAIN);
        layoutIdToCode.put(R.layout.fragment_geofencing_main_list, LAYOUT_FRAGMENTGEOFENCINGMAINLIST);
        layoutIdToCode.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
        layoutIdToCode.put(R.layout.fragment_history_list, LAYOUT_FRAGMENTHISTORYLIST);
        layoutIdToCode.put(R.layout.fragment_item_ring_dialog, LAYOUT_FRAGMENTITEMRINGDIALOG);
        layoutIdToCode.put(R.layout.fragment_items_detail, LAYOUT_FRAGMENTITEMSDETAIL);
        layoutIdToCode.put(R.layout.fragment_items_lost_mode_guide, LAYOUT_FRAGMENTITEMSLOSTMODEGUIDE);
        layoutIdToCode.put(R.layout.fragment_items_lost_mode_set, LAYOUT_FRAGMENTITEMSLOSTMODESET);
        layoutIdToCode.put(R.layout.fragment_items_lost_mode_viewer, LAYOUT_FRAGMENTITEMSLOSTMODEVIEWER);
        layoutIdToCode.put(R.layout.fragment_items_onboarding, LAYOUT_FRAGMENTITEMSONBOARDING);
        layoutIdToCode.put(R.layout.fragment_left_behind_alert_main, LAYOUT_FRAGMENTLEFTBEHINDALERTMAIN);
        layoutIdToCode.put(2131427409, LAYOUT_FRAGMENTLOCATIONCHECKHISTORY);
        layoutIdToCode.put(R.layout.fragment_location_history, LAYOUT_FRAGMENTLOCATIONHISTORY);
        layoutIdToCode.put(R.layout.fragment_location_history_intro, LAYOUT_FRAGMENTLOCATIONHISTORYINTRO);
        layoutIdToCode.put(R.layout.fragment_lock_pin_edit, LAYOUT_FRAGMENTLOCKPINEDIT);
        layoutIdToCode.put(R.layout.fragment_lock_status, LAYOUT_FRAGMENTLOCKSTATUS);
        layoutIdToCode.put(R.layout.fragment_lost_mode_edit, LAYOUT_FRAGMENTLOSTMODEEDIT);
        layoutIdToCode.put(R.layout.fragment_lost_mode_guide, LAYOUT_FRAGMENTLOSTMODEGUIDE);
        layoutIdToCode.put(R.layout.fragment_lost_mode_viewer, LAYOUT_FRAGMENTLOSTMODEVIEWER);
        layoutIdToCode.put(2131427417, LAYOUT_FRAGMENTMAIN);
        layoutIdToCode.put(R.layout.fragment_map_search, LAYOUT_FRAGMENTMAPSEARCH);
        layoutIdToCode.put(R.layout.fragment_navigation_app, LAYOUT_FRAGMENTNAVIGATIONAPP);
        layoutIdToCode.put(R.layout.fragment_notice, LAYOUT_FRAGMENTNOTICE);
        layoutIdToCode.put(R.layout.fragment_notice_detail, LAYOUT_FRAGMENTNOTICEDETAIL);
        layoutIdToCode.put(R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
        layoutIdToCode.put(2131427424, LAYOUT_FRAGMENTNOTIFICATIONSLIST);
        layoutIdToCode.put(R.layout.fragment_notify_time, LAYOUT_FRAGMENTNOTIFYTIME);
        layoutIdToCode.put(2131427426, LAYOUT_FRAGMENTNOTIFYTIMEDIALOG);
        layoutIdToCode.put(R.layout.fragment_offline_finding_agreement, LAYOUT_FRAGMENTOFFLINEFINDINGAGREEMENT);
        layoutIdToCode.put(2131427428, LAYOUT_FRAGMENTOTHERHISTORY);
        layoutIdToCode.put(R.layout.fragment_parent_agreement, LAYOUT_FRAGMENTPARENTAGREEMENT);
        layoutIdToCode.put(R.layout.fragment_people_detail, LAYOUT_FRAGMENTPEOPLEDETAIL);
        layoutIdToCode.put(R.layout.fragment_permission_noti, LAYOUT_FRAGMENTPERMISSIONNOTI);
        layoutIdToCode.put(2131427434, LAYOUT_FRAGMENTREQUIREDPERMISSION);
        layoutIdToCode.put(R.layout.fragment_ring_dialog, LAYOUT_FRAGMENTRINGDIALOG);
        layoutIdToCode.put(R.layout.fragment_satellite_share_location, LAYOUT_FRAGMENTSATELLITESHARELOCATION);
        layoutIdToCode.put(R.layout.fragment_search_address, LAYOUT_FRAGMENTSEARCHADDRESS);
        layoutIdToCode.put(R.layout.fragment_search_nearby2, LAYOUT_FRAGMENTSEARCHNEARBY2);
        layoutIdToCode.put(R.layout.fragment_settings_list, LAYOUT_FRAGMENTSETTINGSLIST);
        layoutIdToCode.put(R.layout.fragment_share_link_creation, LAYOUT_FRAGMENTSHARELINKCREATION);
        layoutIdToCode.put(R.layout.fragment_share_link_detail, LAYOUT_FRAGMENTSHARELINKDETAIL);
        layoutIdToCode.put(R.layout.fragment_share_location, LAYOUT_FRAGMENTSHARELOCATION);
        layoutIdToCode.put(R.layout.fragment_welcome, LAYOUT_FRAGMENTWELCOME);
        layoutIdToCode.put(R.layout.grid_item, LAYOUT_GRIDITEM);
        layoutIdToCode.put(R.layout.item_delete_safe_place_location, LAYOUT_ITEMDELETESAFEPLACELOCATION);
        layoutIdToCode.put(R.layout.item_device_share_add, LAYOUT_ITEMDEVICESHAREADD);
        layoutIdToCode.put(R.layout.item_device_share_location, LAYOUT_ITEMDEVICESHARELOCATION);
        layoutIdToCode.put(R.layout.item_device_share_people, LAYOUT_ITEMDEVICESHAREPEOPLE);
        layoutIdToCode.put(R.layout.item_family_share_parent, LAYOUT_ITEMFAMILYSHAREPARENT);
        layoutIdToCode.put(R.layout.item_geofencing_add, LAYOUT_ITEMGEOFENCINGADD);
        layoutIdToCode.put(R.layout.item_geofencing_history_list, LAYOUT_ITEMGEOFENCINGHISTORYLIST);
        layoutIdToCode.put(2131427455, LAYOUT_ITEMGEOFENCINGLIST);
        layoutIdToCode.put(R.layout.item_place_list, LAYOUT_ITEMPLACELIST);
        layoutIdToCode.put(R.layout.item_place_list_add, LAYOUT_ITEMPLACELISTADD);
        layoutIdToCode.put(R.layout.item_safe_place_add, LAYOUT_ITEMSAFEPLACEADD);
        layoutIdToCode.put(R.layout.item_safe_place_location, LAYOUT_ITEMSAFEPLACELOCATION);
        layoutIdToCode.put(R.layout.items_list_item_predefined_lost_message, LAYOUT_ITEMSLISTITEMPREDEFINEDLOSTMESSAGE);
        layoutIdToCode.put(R.layout.items_list_setting_secondary_text_item, LAYOUT_ITEMSLISTSETTINGSECONDARYTEXTITEM);
        layoutIdToCode.put(R.layout.items_lost_mode_guide_item, LAYOUT_ITEMSLOSTMODEGUIDEITEM);
        layoutIdToCode.put(R.layout.layout_allow_device_found_offline_finding, LAYOUT_LAYOUTALLOWDEVICEFOUNDOFFLINEFINDING);
        layoutIdToCode.put(2131427467, LAYOUT_LAYOUTBUDSMUTE);
        layoutIdToCode.put(R.layout.layout_collapsing_dummy_toolbar, LAYOUT_LAYOUTCOLLAPSINGDUMMYTOOLBAR);
        layoutIdToCode.put(2131427470, LAYOUT_LAYOUTDELETESAFEPLACETOOLBAR);
        layoutIdToCode.put(R.layout.layout_device_list_item, LAYOUT_LAYOUTDEVICELISTITEM);
        layoutIdToCode.put(R.layout.layout_device_list_item_expanded, LAYOUT_LAYOUTDEVICELISTITEMEXPANDED);
        layoutIdToCode.put(R.layout.layout_e2ee_input_pin, LAYOUT_LAYOUTE2EEINPUTPIN);
        layoutIdToCode.put(2131427474, LAYOUT_LAYOUTE2EERESETPIN);
        layoutIdToCode.put(R.layout.layout_e2ee_settings_devices_item, LAYOUT_LAYOUTE2EESETTINGSDEVICESITEM);
        layoutIdToCode.put(R.layout.layout_e2ee_settings_tags_item, LAYOUT_LAYOUTE2EESETTINGSTAGSITEM);
        layoutIdToCode.put(R.layout.layout_expanded_buds_item, LAYOUT_LAYOUTEXPANDEDBUDSITEM);
        layoutIdToCode.put(R.layout.layout_floating_toolbar, LAYOUT_LAYOUTFLOATINGTOOLBAR);
        layoutIdToCode.put(2131427480, LAYOUT_LAYOUTITEMSITEM);
        layoutIdToCode.put(R.layout.layout_items_item_expanded, LAYOUT_LAYOUTITEMSITEMEXPANDED);
        layoutIdToCode.put(R.layout.layout_items_onboarding_list_item, LAYOUT_LAYOUTITEMSONBOARDINGLISTITEM);
        layoutIdToCode.put(R.layout.layout_link_message, LAYOUT_LAYOUTLINKMESSAGE);
        layoutIdToCode.put(R.layout.layout_lock_mode_guide, LAYOUT_LAYOUTLOCKMODEGUIDE);
        layoutIdToCode.put(R.layout.layout_lost_mode_guide, LAYOUT_LAYOUTLOSTMODEGUIDE);
        layoutIdToCode.put(R.layout.layout_manage_item, LAYOUT_LAYOUTMANAGEITEM);
        layoutIdToCode.put(R.layout.layout_manage_item_item, LAYOUT_LAYOUTMANAGEITEMITEM);
        layoutIdToCode.put(R.layout.layout_manage_list, LAYOUT_LAYOUTMANAGELIST);
        layoutIdToCode.put(R.layout.layout_manage_people_item, LAYOUT_LAYOUTMANAGEPEOPLEITEM);
        layoutIdToCode.put(R.layout.layout_marker_popup_list_item, LAYOUT_LAYOUTMARKERPOPUPLISTITEM);
        layoutIdToCode.put(R.layout.layout_notice_item, LAYOUT_LAYOUTNOTICEITEM);
        layoutIdToCode.put(2131427492, LAYOUT_LAYOUTPEOPLEITEM);
        layoutIdToCode.put(R.layout.layout_people_item_expanded, LAYOUT_LAYOUTPEOPLEITEMEXPANDED);
        layoutIdToCode.put(2131427495, LAYOUT_LAYOUTPEOPLEITEMNOTI);
        layoutIdToCode.put(R.layout.layout_permission_item, LAYOUT_LAYOUTPERMISSIONITEM);
        layoutIdToCode.put(R.layout.layout_reorder_item, LAYOUT_LAYOUTREORDERITEM);
        layoutIdToCode.put(R.layout.layout_reorder_list, LAYOUT_LAYOUTREORDERLIST);
        layoutIdToCode.put(R.layout.layout_search_address_item, LAYOUT_LAYOUTSEARCHADDRESSITEM);
        layoutIdToCode.put(R.layout.layout_share_link_agreement, LAYOUT_LAYOUTSHARELINKAGREEMENT);
        layoutIdToCode.put(R.layout.layout_share_notification_item, LAYOUT_LAYOUTSHARENOTIFICATIONITEM);
        layoutIdToCode.put(R.layout.layout_welcome_bottom_button, LAYOUT_LAYOUTWELCOMEBOTTOMBUTTON);
        layoutIdToCode.put(2131427506, LAYOUT_LAYOUTWELCOMEBOTTOMDESCRIPTION);
        layoutIdToCode.put(R.layout.list_navigation_app_item, LAYOUT_LISTNAVIGATIONAPPITEM);
        layoutIdToCode.put(R.layout.list_supported_navigation_app_item, LAYOUT_LISTSUPPORTEDNAVIGATIONAPPITEM);
        layoutIdToCode.put(R.layout.location_history_card_layout, LAYOUT_LOCATIONHISTORYCARDLAYOUT);
        layoutIdToCode.put(R.layout.location_history_date_picker_layout, LAYOUT_LOCATIONHISTORYDATEPICKERLAYOUT);
        layoutIdToCode.put(R.layout.location_history_empty, LAYOUT_LOCATIONHISTORYEMPTY);
        layoutIdToCode.put(R.layout.location_history_loading_large, LAYOUT_LOCATIONHISTORYLOADINGLARGE);
        layoutIdToCode.put(R.layout.location_history_view_device, LAYOUT_LOCATIONHISTORYVIEWDEVICE);
        layoutIdToCode.put(R.layout.lost_mode_lock_options_layout, LAYOUT_LOSTMODELOCKOPTIONSLAYOUT);
        layoutIdToCode.put(R.layout.search_nearby_ble_finder_view, LAYOUT_SEARCHNEARBYBLEFINDERVIEW);
        layoutIdToCode.put(R.layout.search_nearby_finder_button_land_layout, LAYOUT_SEARCHNEARBYFINDERBUTTONLANDLAYOUT);
        layoutIdToCode.put(R.layout.search_nearby_finder_button_layout, LAYOUT_SEARCHNEARBYFINDERBUTTONLAYOUT);
        layoutIdToCode.put(R.layout.search_nearby_searching_button_land_layout, LAYOUT_SEARCHNEARBYSEARCHINGBUTTONLANDLAYOUT);
        layoutIdToCode.put(R.layout.search_nearby_searching_button_layout, LAYOUT_SEARCHNEARBYSEARCHINGBUTTONLAYOUT);
        layoutIdToCode.put(R.layout.search_nearby_uwb_finder_view, LAYOUT_SEARCHNEARBYUWBFINDERVIEW);
        layoutIdToCode.put(R.layout.search_nearby_view, LAYOUT_SEARCHNEARBYVIEW);
        layoutIdToCode.put(R.layout.settings_list_sub_textview_item, LAYOUT_SETTINGSLISTSUBTEXTVIEWITEM);
        layoutIdToCode.put(R.layout.settings_list_sub_textview_item_without_click, LAYOUT_SETTINGSLISTSUBTEXTVIEWITEMWITHOUTCLICK);
        layoutIdToCode.put(R.layout.settings_list_textview_item, LAYOUT_SETTINGSLISTTEXTVIEWITEM);
        layoutIdToCode.put(2131427675, LAYOUT_SHEETCONTENTFRAGMENT);
        // The last put registers code 139. Every constant from 1 to 139 appears exactly once as a
        // value in this block.
        layoutIdToCode.put(R.layout.switch_item, LAYOUT_SWITCHITEM);
    }
}
