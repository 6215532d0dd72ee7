/*
 * Holds direct references to the views of one inflated detail layout, plus two mutable model
 * slots. The views are a battery view, text and image views, rows, three switch views, two grid
 * items, two groups, a flow helper, a scroll view and a recycler view. The single constructor
 * fills every view field once, after first forwarding the root view and binding component to
 * BindingInflater. The class is abstract and declares no binding logic of its own; it only stores
 * what it is given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import binding.runtime.BindingComponent;
import binding.runtime.BindingInflater;
import app.detail.DeviceDetailViewModel;
import app.device.ui.DeviceUiData;
import support.ViewBindingProperty;

import com.samsung.android.app.find.ui.main.detail.detailview.BatteryView;
import com.samsung.android.app.find.ui.main.detail.detailview.DetailSwitchView;
import com.samsung.android.app.find.ui.widget.GridItem;

public abstract class DetailFragmentBinding extends BindingInflater {
    /**
     * Assigned in the static block rather than at the declaration, so it is not a compile-time
     * constant: other classes read 0 from this field at run time instead of inlining it.
     */
    public static final int DEFAULT_VALUE;
    public final BatteryView batteryView;
    public final LinearLayoutCompat statusRow;
    public final AppCompatTextView statusText;
    /**
     * Unlike its neighbours, this slot holds a ViewBindingProperty rather than a view, and is
     * stored exactly as passed.
     */
    public final ViewBindingProperty actionLayout;
    public final AppCompatImageView iconImage;
    public final ConstraintLayout contentLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView valueText;
    public final AppCompatImageView thumbnailImage;
    public final Flow chipFlow;
    public final AppCompatTextView hintText;
    public final DetailSwitchView soundSwitch;
    public final LinearLayoutCompat footerRow;
    public final GridItem gridItem;
    public final LinearLayoutCompat headerRow;
    public final DetailSwitchView alertSwitch;
    public final DetailSwitchView trackSwitch;
    public final AppCompatTextView countText;
    public final Group detailGroup;
    public final AppCompatImageView arrowImage;
    public final AppCompatImageView badgeImage;
    public final LinearLayoutCompat buttonRow;
    public final ScrollView scrollView;
    public final GridItem secondaryGridItem;
    public final AppCompatTextView footerText;
    public final Group secondaryGroup;
    public final RecyclerView listView;

    /**
     * Both model slots are public, non-final and null until a caller assigns them. The field
     * called detailListener holds a DeviceDetailViewModel, while viewModel holds DeviceUiData.
     */
    public DeviceDetailViewModel detailListener;
    public DeviceUiData viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Takes the 28 view references in the same order as the fields are declared. Many parameters
     * share a type: seven text views, four image views, four rows and three switches. Swapping two
     * of them still compiles but wires the wrong view into a field, so any caller must keep this
     * exact order.
     */
    public DetailFragmentBinding(BindingComponent bindingComponent, View view,
            BatteryView batteryView, LinearLayoutCompat statusRow, AppCompatTextView statusText,
            ViewBindingProperty actionLayout, AppCompatImageView iconImage,
            ConstraintLayout contentLayout, AppCompatTextView titleText,
            AppCompatTextView subtitleText, AppCompatTextView valueText,
            AppCompatImageView thumbnailImage, Flow chipFlow, AppCompatTextView hintText,
            DetailSwitchView soundSwitch, LinearLayoutCompat footerRow, GridItem gridItem,
            LinearLayoutCompat headerRow, DetailSwitchView alertSwitch,
            DetailSwitchView trackSwitch, AppCompatTextView countText, Group detailGroup,
            AppCompatImageView arrowImage, AppCompatImageView badgeImage,
            LinearLayoutCompat buttonRow, ScrollView scrollView, GridItem secondaryGridItem,
            AppCompatTextView footerText, Group secondaryGroup, RecyclerView listView) {
        // Java requires the super call first, so the root view and component are handed to
        // BindingInflater, together with the literal 9, before any field here is set.
        super(9, view, bindingComponent);
        // Each assignment stores the reference as given, with no null check, so a null argument
        // leaves that field null for the object's lifetime.
        this.batteryView = batteryView;
        this.statusRow = statusRow;
        this.statusText = statusText;
        this.actionLayout = actionLayout;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.thumbnailImage = thumbnailImage;
        this.chipFlow = chipFlow;
        this.hintText = hintText;
        this.soundSwitch = soundSwitch;
        this.footerRow = footerRow;
        this.gridItem = gridItem;
        this.headerRow = headerRow;
        this.alertSwitch = alertSwitch;
        this.trackSwitch = trackSwitch;
        this.countText = countText;
        this.detailGroup = detailGroup;
        this.arrowImage = arrowImage;
        this.badgeImage = badgeImage;
        this.buttonRow = buttonRow;
        this.scrollView = scrollView;
        this.secondaryGridItem = secondaryGridItem;
        this.footerText = footerText;
        this.secondaryGroup = secondaryGroup;
        this.listView = listView;
    }
}
