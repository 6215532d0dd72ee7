/*
 * Supplies one string from the argument bundle of E2eeInputPinDialog, read through Z(). Kind 0
 * returns "device_name" and any other kind returns "title", with an empty string when the key is
 * missing.
 */
package app.e2ee;

public final class DeviceArgumentProvider implements tc.a {
    public final E2eeInputPinDialog fragment;
    public final int kind;

    public DeviceArgumentProvider(E2eeInputPinDialog e2eeInputPinDialog, int i) {
        this.kind = i;
        this.fragment = e2eeInputPinDialog;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return this.fragment.Z().getString("device_name", "");
            default:
                return this.fragment.Z().getString("title", "");
        }
    }
}
