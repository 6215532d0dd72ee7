/*
 * Supplies a value on demand from a SettingsListActivity. The kind fixed at construction chooses
 * which of three activity methods get() calls, so one class serves three suppliers.
 */
package app.find.settings;

import com.samsung.android.app.find.ui.settings.SettingsListActivity;

import functions.CameraIdleListener;

public final class ActivityValueSupplier implements CameraIdleListener {
    public final int kind;
    public final SettingsListActivity activity;

    public ActivityValueSupplier(SettingsListActivity settingsListActivity, int kind) {
        this.kind = kind;
        this.activity = settingsListActivity;
    }

    @Override
    public final Object get() {
        // Kind 0 calls b() and kind 1 calls e(). Every other kind, including negative ones, falls
        // through to c().
        switch (this.kind) {
            case 0:
                return this.activity.b();
            case 1:
                return this.activity.e();
            default:
                return this.activity.c();
        }
    }
}
