/*
 * A zero-argument function bound to a device detail fragment and an integer selector; each
 * invoke() calls Y() on the fragment and returns one of three values from it, chosen by the
 * selector.
 */
package app.detail;

import com.samsung.android.app.find.ui.main.detail.DeviceDetailFragment;

import tc.Function0;

import uc.Lambda;

public final class DeviceDetailAccessor extends Lambda implements Function0 {
    public final int type;
    public final DeviceDetailFragment fragment;

    public DeviceDetailAccessor(DeviceDetailFragment deviceDetailFragment, int type) {
        super(0);
        this.type = type;
        this.fragment = deviceDetailFragment;
    }

    @Override // tc.Function0
    public final Object invoke() {
        int type = this.type;
        DeviceDetailFragment deviceDetailFragment = this.fragment;
        // Type 0 picks e(), type 1 picks c(), and every other value, negatives included, falls
        // through to b().
        switch (type) {
            case 0:
                return deviceDetailFragment.Y().e();
            case 1:
                return deviceDetailFragment.Y().c();
            default:
                return deviceDetailFragment.Y().b();
        }
    }
}
