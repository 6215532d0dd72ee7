/*
 * Dialog button listener with the same split as the view click listener: through the
 * SearchNearbyView's view model, kind 0 retries the search and any other kind stops it. The button
 * index argument is not consulted.
 */
package app.nearby.ui;

import android.content.DialogInterface;

import app.coroutines.SearchNearbyViewModel;


public final class FinderDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final SearchNearbyView finder;

    public FinderDialogClickListener(SearchNearbyView searchNearbyView, int i) {
        this.kind = i;
        this.finder = searchNearbyView;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int kind = this.kind;
        SearchNearbyView searchNearbyView = this.finder;
        switch (kind) {
            case 0:
                SearchNearbyViewModel searchNearbyViewModel = searchNearbyView.viewModel;
                if (searchNearbyViewModel != null) {
                    searchNearbyViewModel.retrySearching();
                }
                // The dialog is dismissed even when viewModel is null, so the button always closes
                // it.
                dialogInterface.dismiss();
                return;
            default:
                SearchNearbyViewModel searchNearbyViewModel2 = searchNearbyView.viewModel;
                if (searchNearbyViewModel2 != null) {
                    searchNearbyViewModel2.stopSearch();
                }
                dialogInterface.dismiss();
                return;
        }
    }
}
