/*
 * Abstract binding for the location history screen. It holds the toolbar, the content and bottom
 * layouts, a fragment container and three included bindings: loading, empty state and card.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

public abstract class LocationHistoryActivityBinding extends androidx.databinding.ViewDataBinding {
    public static final int STATIC_MARKER;
    public final ActionButtonBinding loadingLarge;
    public final ConstraintLayout bottomLayout;
    public final ScaledTextBinding emptyState;
    public final ConstraintLayout contentLayout;
    public final FragmentContainerView fragmentContainer;
    public final BaseCardItemBinding cardLayout;
    public final Toolbar toolbar;

    static {
        STATIC_MARKER = 0;
    }

    public LocationHistoryActivityBinding(androidx.databinding.DataBindingComponent component, View view, ActionButtonBinding loadingLarge,
            ConstraintLayout bottomLayout, ScaledTextBinding emptyState, ConstraintLayout contentLayout,
            FragmentContainerView fragmentContainer, BaseCardItemBinding cardLayout, Toolbar toolbar) {
        // Three local field slots are reserved. LocationHistoryActivityBindingImpl.onFieldChange
        // uses ids 0, 1 and 2 for loadingLarge, cardLayout and emptyState, so this count must
        // change along with the set of observed includes.
        super(3, view, component);
        this.loadingLarge = loadingLarge;
        this.bottomLayout = bottomLayout;
        this.emptyState = emptyState;
        this.contentLayout = contentLayout;
        this.fragmentContainer = fragmentContainer;
        this.cardLayout = cardLayout;
        this.toolbar = toolbar;
    }
}
