/*
 * Zero-argument function that returns one history source of the fragment's view model, picked by
 * index. 0 gives device history, 1 gives item history, and any other value, negative included,
 * gives people history. The view model is fetched on each invoke, not cached here.
 */
package app.find.history;

import functions.Function0;
import runtime.Lambda;

public final class TabLazyProvider extends Lambda implements Function0 {
    public final int index;
    public final HistoryListFragment fragment;

    public TabLazyProvider(HistoryListFragment historyListFragment, int index) {
        super(0);
        this.index = index;
        this.fragment = historyListFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return this.fragment.getViewModel().getDeviceHistory();
            case 1:
                return this.fragment.getViewModel().getItemHistory();
            default:
                return this.fragment.getViewModel().getPeopleHistory();
        }
    }
}
