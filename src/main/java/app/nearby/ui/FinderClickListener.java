/*
 * View click listener that forwards a tap to the SearchNearbyView's view model: kind 0 calls
 * retrySearching and any other kind calls stopSearch.
 */
package app.nearby.ui;

import android.view.View;

import app.coroutines.SearchNearbyViewModel;


public final class FinderClickListener implements View.OnClickListener {
    public final int kind;
    public final SearchNearbyView finder;

    public FinderClickListener(SearchNearbyView searchNearbyView, int i) {
        this.kind = i;
        this.finder = searchNearbyView;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        SearchNearbyView searchNearbyView = this.finder;
        switch (i) {
            case 0:
                // viewModel is read at click time rather than at construction, so a tap while it
                // is null does nothing.
                SearchNearbyViewModel searchNearbyViewModel = searchNearbyView.viewModel;
                if (searchNearbyViewModel != null) {
                    searchNearbyViewModel.retrySearching();
                }
                return;
            default:
                SearchNearbyViewModel searchNearbyViewModel2 = searchNearbyView.viewModel;
                if (searchNearbyViewModel2 != null) {
                    searchNearbyViewModel2.stopSearch();
                }
                return;
        }
    }
}
