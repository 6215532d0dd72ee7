/*
 * Handles clicks on the UWB finder view's buttons: kind 0 toggles the view model's ring function,
 * and any other kind stops the search.
 */
package app.nearby.ui;

import android.view.View;

import app.coroutines.SearchNearbyViewModel;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * 0 selects the ring toggle; every other value selects stopping the search.
     */
    public final int kind;
    public final SearchNearbyUwbFinderView finderView;

    public ButtonClickListener(SearchNearbyUwbFinderView searchNearbyUwbFinderView, int id) {
        this.kind = id;
        this.finderView = searchNearbyUwbFinderView;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // When the finder view has no view model, the click is ignored.
                SearchNearbyViewModel viewModel = finderView.viewModel;
                if (viewModel != null) {
                    viewModel.functionRing.toggle();
                }
                break;
            default:
                SearchNearbyViewModel viewModel1 = finderView.viewModel;
                if (viewModel1 != null) {
                    viewModel1.stopSearch();
                }
                break;
        }
    }
}
