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
                // kind 0 returns b(), kind 1 returns e(), and any other kind returns c().
                return finderActivity.b();
            case 1:
                return finderActivity.e();
            default:
                return finderActivity.c();
        }
    }
}
