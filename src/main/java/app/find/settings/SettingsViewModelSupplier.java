/*
 * Supplies a value from the activity that hosts a SettingsListFragment. The kind fixed at
 * construction chooses which of three activity methods get() calls. requireActivity throws
 * IllegalStateException if get() runs while the fragment is not attached.
 */
package app.find.settings;

import com.samsung.android.app.find.ui.settings.SettingsListFragment;

import functions.CameraIdleListener;
import jvm.GattWriteCallback;

public final class SettingsViewModelSupplier extends GattWriteCallback implements CameraIdleListener {
    public final int kind;
    public final SettingsListFragment fragment;

    public SettingsViewModelSupplier(SettingsListFragment settingsListFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = settingsListFragment;
    }

    @Override
    public final Object get() {
        // The kind order differs from ActivityValueSupplier: here kind 0 calls e(), kind 1 calls
        // c(), and every other kind calls b().
        switch (this.kind) {
            case 0:
                return this.fragment.requireActivity().e();
            case 1:
                return this.fragment.requireActivity().c();
            default:
                return this.fragment.requireActivity().b();
        }
    }
}
