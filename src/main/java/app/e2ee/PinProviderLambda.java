/*
 * Zero-argument supplier tied to E2eeSetPinFragment, chosen by kind. Kinds 0, 1 and 2 each return
 * a different call (e, c, b) on the object from the fragment's Y(), and any other kind returns the
 * fragment itself.
 */
package app.e2ee;

import com.samsung.android.app.find.ui.settings.e2ee.E2eeSetPinFragment;

import uc.Lambda;

public final class PinProviderLambda extends Lambda implements tc.a {
    public final E2eeSetPinFragment fragment;
    public final int kind;

    public PinProviderLambda(E2eeSetPinFragment e2eeSetPinFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = e2eeSetPinFragment;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return this.fragment.Y().e();
            case 1:
                return this.fragment.Y().c();
            case 2:
                return this.fragment.Y().b();
            default:
                return this.fragment;
        }
    }
}
