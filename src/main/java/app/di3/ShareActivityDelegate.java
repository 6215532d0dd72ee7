/*
 * Answers ShareActivity's view-model lookups through a callback whose result depends only on the
 * mode chosen at construction. Mode 0 returns the default factory, mode 1 returns the view-model
 * store, and any other value returns the default creation extras.
 */
package app.di3;

import com.samsung.android.app.find.ShareActivity;

import callbacks.CameraIdleListener;

public final class ShareActivityDelegate implements CameraIdleListener {
    public final ShareActivity activity;
    public final int mode;

    public ShareActivityDelegate(ShareActivity shareActivity, int mode) {
        this.mode = mode;
        this.activity = shareActivity;
    }

    @Override
    public final Object onCameraIdle() {
        switch (this.mode) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
