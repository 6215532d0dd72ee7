/*
 * Kotlin Function0 that hands back one of FinderActivity's view-model provider pieces. It reads
 * the piece from the activity on every invoke rather than keeping a copy, so the result follows
 * whatever the activity returns at that moment.
 */
package app.nearby.ui;

import com.samsung.android.app.find.ui.main.detail.searchnearby2.FinderActivity;

public final class FinderValueSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final FinderActivity finderActivity;

    public FinderValueSupplier(FinderActivity finderActivity, int i) {
        this.kind = i;
        this.finderActivity = finderActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        FinderActivity finderActivity = this.finderActivity;
        switch (i) {
            case 0:
                // kind 0 returns the view-model factory, kind 1 the store, and any other kind the creation extras.
                return finderActivity.getDefaultViewModelProviderFactory();
            case 1:
                return finderActivity.getViewModelStore();
            default:
                return finderActivity.getDefaultViewModelCreationExtras();
        }
    }
}
