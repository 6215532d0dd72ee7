/*
 * Counts down a connecting period for a SearchNearbyView in one-second ticks, publishing the
 * remaining time on each tick. When time runs out, it stops the search and shows the expired
 * popup.
 */
package app.nearby.ui;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import log.Logger2;
import app.coroutines.SearchNearbyViewModel;

public final class ConnectingCountdownTimer extends CountDownTimer {
    public final SearchNearbyView owner;

    public ConnectingCountdownTimer(long j, SearchNearbyView searchNearbyView) {
        super(j, 1000L);
        this.owner = searchNearbyView;
    }

    @Override
    public final void onFinish() {
        Logger2 logger = Logger2.INSTANCE;
        Logger2.logError("SearchNearbyView", "onFinish", "Connecting timer expired.");
        SearchNearbyView searchNearbyView = this.owner;
        SearchNearbyViewModel searchNearbyViewModel = searchNearbyView.viewModel;
        if (searchNearbyViewModel != null) {
            // stopSearching runs only if a view model is attached; the popup is shown either way.
            searchNearbyViewModel.stopSearching(false);
        }
        SearchNearbyView.showConnectingExpiredPopup(searchNearbyView);
    }

    @Override
    public final void onTick(long j) {
        SearchNearbyView searchNearbyView = this.owner;
        searchNearbyView.connectingSince = j;
        // The end time is now plus the remaining milliseconds: 12000 ms left at time T gives T +
        // 12000, which is handed to the main-thread runnable.
        long currentTimeMillis = System.currentTimeMillis() + j;
        new Handler(Looper.getMainLooper()).post(new CountdownOrErrorRunnable(currentTimeMillis, searchNearbyView));
    }
}
