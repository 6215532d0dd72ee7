/*
 * Runnable that refreshes the SearchNearbyView's content description when run. Kind 0 and every
 * other kind make the same updateContentDescription call, so posting either kind has the same
 * effect.
 */
package app.nearby.ui;

public final class FinderRefreshRunnable implements Runnable {
    public final int kind;
    public final SearchNearbyView finder;

    public FinderRefreshRunnable(SearchNearbyView searchNearbyView, int i) {
        this.kind = i;
        this.finder = searchNearbyView;
    }

    @Override
    public final void run() {
        int i = this.kind;
        SearchNearbyView searchNearbyView = this.finder;
        switch (i) {
            case 0:
                searchNearbyView.updateContentDescription();
                return;
            default:
                searchNearbyView.updateContentDescription();
                return;
        }
    }
}
