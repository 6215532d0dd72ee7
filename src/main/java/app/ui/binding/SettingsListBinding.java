/*
 * Abstract binding for the settings list, driven by a SettingsViewModel. It has eight sections,
 * each a LinearLayoutCompat with one to three included text item bindings, plus one SwitchItem and
 * a scroll view. The constructor only stores the references. setViewModel is left to a subclass
 * such as SettingsListBindingImpl, which supplies the binding logic.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import com.samsung.android.app.find.ui.widget.SwitchItem;

import app.find.settings.SettingsViewModel;

public abstract class SettingsListBinding extends androidx.databinding.ViewDataBinding {
    public static final int STATIC_MARKER;
    /**
     * Holds the view model last passed to setViewModel; it starts as null.
     */
    public SettingsViewModel mViewmodel;
    public final LinearLayoutCompat eighthLayout;
    public final SettingsListTextviewItemBinding eighthTopText;
    public final BaseClickBinding thirdMiddleSubText;
    public final LinearLayoutCompat thirdLayout;
    /**
     * This is the only SwitchItem on the page; SettingsListBindingImpl sets its title and its
     * checked state.
     */
    public final SwitchItem mAnalyticsSwitchList;
    public final LinearLayoutCompat seventhLayout;
    public final SettingsListTextviewItemBinding eighthBottomText;
    public final BaseClickBinding thirdBottomSubText;
    public final SettingsListTextviewItemBinding sixthText;
    public final LinearLayoutCompat sixthLayout;
    public final BaseClickBinding fourthSubText;
    public final LinearLayoutCompat fourthLayout;
    public final LinearLayoutCompat secondLayout;
    public final SettingsListTextviewItemBinding secondText;
    public final SettingsListTextviewItemBinding seventhBottomText;
    public final SettingsListTextviewItemBinding seventhTopText;
    public final LinearLayoutCompat fifthLayout;
    public final BaseClickBinding fifthSubText;
    public final BaseClickBinding topSubText;
    public final LinearLayoutCompat topLayout;
    public final NestedScrollView _scrollView;
    public final BaseClickBinding thirdTopSubText;

    static {
        STATIC_MARKER = 0;
    }

    /**
     * Arguments arrive by position from SettingsListBindingImpl, which casts entries of its
     * bound-view array in exactly this order. Reordering the parameters here needs the same change
     * in that call.
     */
    public SettingsListBinding(androidx.databinding.DataBindingComponent component, View view, LinearLayoutCompat eighthLayout,
            SettingsListTextviewItemBinding eighthTopText, BaseClickBinding thirdMiddleSubText,
            LinearLayoutCompat thirdLayout, SwitchItem analyticsSwitch, LinearLayoutCompat seventhLayout,
            SettingsListTextviewItemBinding eighthBottomText, BaseClickBinding thirdBottomSubText,
            SettingsListTextviewItemBinding sixthText, LinearLayoutCompat sixthLayout,
            BaseClickBinding fourthSubText, LinearLayoutCompat fourthLayout,
            LinearLayoutCompat secondLayout, SettingsListTextviewItemBinding secondText,
            SettingsListTextviewItemBinding seventhBottomText, SettingsListTextviewItemBinding seventhTopText,
            LinearLayoutCompat fifthLayout, BaseClickBinding fifthSubText,
            BaseClickBinding topSubText, LinearLayoutCompat topLayout, NestedScrollView scrollView,
            BaseClickBinding thirdTopSubText) {
        // Thirteen local field slots. SettingsListBindingImpl.onFieldChange uses ids 0 to 12:
        // twelve for included item bindings, plus id 8 for the view model's StateFlow.
        super(13, view, component);
        this.eighthLayout = eighthLayout;
        this.eighthTopText = eighthTopText;
        this.thirdMiddleSubText = thirdMiddleSubText;
        this.thirdLayout = thirdLayout;
        this.mAnalyticsSwitchList = analyticsSwitch;
        this.seventhLayout = seventhLayout;
        this.eighthBottomText = eighthBottomText;
        this.thirdBottomSubText = thirdBottomSubText;
        this.sixthText = sixthText;
        this.sixthLayout = sixthLayout;
        this.fourthSubText = fourthSubText;
        this.fourthLayout = fourthLayout;
        this.secondLayout = secondLayout;
        this.secondText = secondText;
        this.seventhBottomText = seventhBottomText;
        this.seventhTopText = seventhTopText;
        this.fifthLayout = fifthLayout;
        this.fifthSubText = fifthSubText;
        this.topSubText = topSubText;
        this.topLayout = topLayout;
        this._scrollView = scrollView;
        this.thirdTopSubText = thirdTopSubText;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind, so the switch state is
     * read from the new model.
     */
    public abstract void setViewModel(SettingsViewModel viewModel);
}
