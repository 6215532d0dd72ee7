/*
 * When invoked, returns one of three values from the fragment's activity, picked by the index
 * given at construction: e() for 0, c() for 1, and the default view model factory for anything
 * else.
 */
package app.notifications.settings;

import com.samsung.android.app.find.ui.settings.notifications.NotificationsFragment;

import functions.CameraIdleListener;

import app.reflect2.GattWriteCallback;

public final class ViewModelSupplier extends GattWriteCallback implements CameraIdleListener {
    public final int index;
    public final NotificationsFragment fragment;

    public ViewModelSupplier(NotificationsFragment fragment, int index) {
        super(0);
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                // The activity is looked up on every call, so invoking before attach or after
                // detach throws from requireActivity.
                Object result = this.fragment.requireActivity().e();
                return result;
            }
            case 1: {
                Object result = this.fragment.requireActivity().c();
                return result;
            }
            default: {
                Object result = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                return result;
            }
        }
    }
}
