/*
 * Declares an abstract binding that holds references to every view of the item detail screen:
 * text, images, progress bars, buttons, switches, a scroll view, a recycler view and a nested row
 * binding. The static inflate method inflates the detail layout and builds the ItemsDetailBinding
 * subclass over it. The constructor only stores the views it receives; the viewModel and
 * fragmentManager fields stay null until callers assign them.
 */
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DetailViewBaseBinding extends ViewDataBinding {
    /**
     * Always 0, set in the static block.
     */
    public static final int defaultIndex;

    static {
        defaultIndex = 0;
    }

    public final AppCompatButton actionButton;
    public final ConstraintLayout actionContainer;
    public final AppCompatTextView addressView;
    public final AppCompatTextView footerView;
    public final AppCompatImageView batteryIcon;
    public final View detailHolder;
    public final AppCompatTextView emptyText;
    public final LinearLayoutCompat emptyLayout;
    public final AppCompatTextView timeView;
    public final AppCompatImageView imageView;
    public final LinearLayoutCompat listLayout;
    public final SeslProgressBar loadingBar;
    public final SeslProgressBar progressBar;
    /**
     * Nested binding for an included row layout. It is passed in like the views, and this class
     * never creates or rebinds it.
     */
    public final RelativeRowBinding rowBindingField;
    public final RecyclerView recyclerView;
    public final AppCompatButton retryButton;
    /**
     * Not final and not set by the constructor, so it is null until a caller assigns it.
     */
    public androidx.fragment.app.FragmentManager fragmentManager;
    public final ScrollView scrollView;
    public final AppCompatTextView summaryView;
    public final LinearLayoutCompat sectionLayout;
    public final AppCompatTextView nameView;
    public final AppCompatButton navigateButton;
    public final AppCompatTextView batteryTimeText;
    public final AppCompatTextView batteryText;
    public final DetailSwitchView switchView;
    public final ConstraintLayout contentLayout;
    /**
     * View model that the subclass reads when binding. It is mutable, not set by the constructor,
     * and null until assigned.
     */
    public ItemsDetailViewModel viewModel;
    public final SwitchItem primarySwitch;
    public final SwitchItem secondarySwitch;
    public final AppCompatImageView summaryIcon;

    /** Inflates the item detail screen (fragment_items_detail) and binds it. */
    public static DetailViewBaseBinding inflate(android.view.LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, so the returned root has no parent
        // and the caller must attach it.
        return new ItemsDetailBinding(inflater.inflate(com.samsung.android.app.find.R.layout.fragment_items_detail, null, false));
    }

    public DetailViewBaseBinding(DataBindingComponent bindingComponent, View view, ConstraintLayout contentLayout,
                                AppCompatImageView batteryIcon, SeslProgressBar progressBar, AppCompatTextView batteryText,
                                AppCompatTextView batteryTimeText, View detailHolder, ScrollView scrollView,
                                AppCompatImageView imageView, AppCompatTextView nameView, AppCompatTextView addressView, AppCompatTextView footerView,
                                AppCompatTextView timeView, AppCompatButton actionButton, ConstraintLayout actionContainer, DetailSwitchView switchView,
                                LinearLayoutCompat sectionLayout, AppCompatButton navigateButton,
                                SwitchItem primarySwitch, SwitchItem secondarySwitch, AppCompatTextView summaryView, AppCompatImageView summaryIcon,
                                SeslProgressBar loadingBar, AppCompatButton retryButton, LinearLayoutCompat emptyLayout,
                                AppCompatTextView emptyText, LinearLayoutCompat listLayout, RelativeRowBinding rowBindingField,
                                RecyclerView recyclerView) {
        // Passes 17 to ViewDataBinding, where the other base bindings in this package pass 0.
        // Change it only together with the subclass that relies on it.
        super(17, view, bindingComponent);

        // Each argument goes straight into the field of the same role, with no checks, so a null
        // view passed here stays null in the field.
        this.contentLayout = contentLayout;
        this.batteryIcon = batteryIcon;
        this.progressBar = progressBar;
        this.batteryText = batteryText;
        this.batteryTimeText = batteryTimeText;
        this.detailHolder = detailHolder;
        this.scrollView = scrollView;
        this.imageView = imageView;
        this.nameView = nameView;
        this.addressView = addressView;
        this.footerView = footerView;
        this.timeView = timeView;
        this.actionButton = actionButton;
        this.actionContainer = actionContainer;
        this.switchView = switchView;
        this.sectionLayout = sectionLayout;
        this.navigateButton = navigateButton;
        this.primarySwitch = primarySwitch;
        this.secondarySwitch = secondarySwitch;
        this.summaryView = summaryView;
        this.summaryIcon = summaryIcon;
        this.loadingBar = loadingBar;
        this.retryButton = retryButton;
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
        this.listLayout = listLayout;
        this.rowBindingField = rowBindingField;
        this.recyclerView = recyclerView;
    }
}
