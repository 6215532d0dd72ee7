package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SeslProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.find.ui.main.detail.detailview.DetailSwitchView;
import com.samsung.android.app.find.ui.widget.SwitchItem;

import app.find.items.ItemsDetailViewModel;
import common.ViewBindingProperty;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the detail screen's views. Views are final and fixed at construction; fragment and
 * viewModel are assigned later.
 */
public abstract class DetailViewBaseBinding extends ViewDataBinding {
    public static final int defaultIndex;

    static {
        defaultIndex = 0;
    }

    public final AppCompatButton actionButton;
    public final ConstraintLayout actionContainer;
    public final AppCompatImageView arrowView;
    public final AppCompatTextView footerView;
    public final AppCompatImageView avatarView;
    public final ViewBindingProperty detailHolder;
    public final AppCompatTextView emptyText;
    public final LinearLayoutCompat emptyLayout;
    public final AppCompatTextView hintView;
    public final AppCompatImageView iconView;
    public final LinearLayoutCompat listLayout;
    public final SeslProgressBar loadingBar;
    public final SeslProgressBar progressBar;
    public final RelativeRowBinding recyclerAdapter;
    public final RecyclerView recyclerView;
    public final AppCompatButton retryButton;
    /**
     * Left unset by the constructor and assigned afterwards, so it may be null before then.
     */
    public androidx.fragment.app.FragmentManager fragment;
    public final ScrollView scrollView;
    public final AppCompatTextView summaryView;
    public final LinearLayoutCompat sectionLayout;
    public final AppCompatTextView statusView;
    public final AppCompatButton sectionButton;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView titleView;
    public final DetailSwitchView switchView;
    public final ConstraintLayout rootLayout;
    /**
     * Left unset by the constructor. Subclasses read it while binding, so it may be null before
     * assignment.
     */
    public ItemsDetailViewModel viewModel;
    public final SwitchItem primarySwitch;
    public final SwitchItem secondarySwitch;
    public final AppCompatImageView summaryIcon;
    public DetailViewBaseBinding(DataBindingComponent bindingComponent, View view, ConstraintLayout rootLayout,
                                AppCompatImageView avatarView, SeslProgressBar progressBar, AppCompatTextView titleView,
                                AppCompatTextView subtitleView, ViewBindingProperty detailHolder, ScrollView scrollView,
                                AppCompatImageView iconView, AppCompatTextView statusView, AppCompatImageView arrowView, AppCompatTextView footerView,
                                AppCompatTextView hintView, AppCompatButton actionButton, ConstraintLayout actionContainer, DetailSwitchView switchView,
                                LinearLayoutCompat sectionLayout, AppCompatButton sectionButton,
                                SwitchItem primarySwitch, SwitchItem secondarySwitch, AppCompatTextView summaryView, AppCompatImageView summaryIcon,
                                SeslProgressBar loadingBar, AppCompatButton retryButton, LinearLayoutCompat emptyLayout,
                                AppCompatTextView emptyText, LinearLayoutCompat listLayout, RelativeRowBinding recyclerAdapter,
                                RecyclerView recyclerView) {
        // Seventeen observed fields, so a subclass's onFieldChange index runs from 0 to 16.
        super(17, view, bindingComponent);

        // Many arguments share a type, so swapping two at a call site would still compile. The
        // order must match the parameter list.
        this.rootLayout = rootLayout;
        this.avatarView = avatarView;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailHolder = detailHolder;
        this.scrollView = scrollView;
        this.iconView = iconView;
        this.statusView = statusView;
        this.arrowView = arrowView;
        this.footerView = footerView;
        this.hintView = hintView;
        this.actionButton = actionButton;
        this.actionContainer = actionContainer;
        this.switchView = switchView;
        this.sectionLayout = sectionLayout;
        this.sectionButton = sectionButton;
        this.primarySwitch = primarySwitch;
        this.secondarySwitch = secondarySwitch;
        this.summaryView = summaryView;
        this.summaryIcon = summaryIcon;
        this.loadingBar = loadingBar;
        this.retryButton = retryButton;
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
        this.listLayout = listLayout;
        this.recyclerAdapter = recyclerAdapter;
        this.recyclerView = recyclerView;
    }
}
