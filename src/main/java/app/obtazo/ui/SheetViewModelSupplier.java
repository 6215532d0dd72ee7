/*
 * Zero-argument lambda that returns one of three values from the fragment's Y() result, e, c or b,
 * according to the index fixed at construction. Y() is called again on every invoke.
 */
package app.obtazo.ui;

import com.samsung.android.app.find.ui.main.SheetContentFragment;

import tc.Function0;
import uc.Lambda;

public final class SheetViewModelSupplier extends Lambda implements Function0 {
    public final int index;
    public final SheetContentFragment fragment;

    public SheetViewModelSupplier(SheetContentFragment sheetContentFragment, int i) {
        super(0);
        this.index = i;
        this.fragment = sheetContentFragment;
    }

    @Override // tc.Function0
    public final Object invoke() {
        // For indices 0 to 13, the pick cycles with the index modulo 3: remainder 0 gives e, 1
        // gives c and 2 gives b. For example, 7 gives c. Every other index, including 14 and
        // negatives, gives b.
        switch (this.index) {
            case 0:
                return this.fragment.Y().e();
            case 1:
                return this.fragment.Y().c();
            case 2:
                return this.fragment.Y().b();
            case 3:
                return this.fragment.Y().e();
            case 4:
                return this.fragment.Y().c();
            case 5:
                return this.fragment.Y().b();
            case 6:
                return this.fragment.Y().e();
            case 7:
                return this.fragment.Y().c();
            case 8:
                return this.fragment.Y().b();
            case 9:
                return this.fragment.Y().e();
            case 10:
                return this.fragment.Y().c();
            case 11:
                return this.fragment.Y().b();
            case 12:
                return this.fragment.Y().e();
            case 13:
                return this.fragment.Y().c();
            default:
                return this.fragment.Y().b();
        }
    }
}
