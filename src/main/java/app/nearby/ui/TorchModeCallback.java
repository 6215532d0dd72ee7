/*
 * Camera torch listener that keeps the last reported on/off state per camera id in the owning
 * fragment's pendingStates map. When a torch becomes unavailable while its recorded state was on,
 * the state is reset to off, the fragment's a0() is called and a snackbar message is shown on the
 * activity's root view.
 */
package app.nearby.ui;

import android.app.Activity;
import android.hardware.camera2.CameraManager;
import android.view.View;

import app.log.Logger2;
import app.permission.WindowUtils;
import uc.Intrinsics;

import java.util.HashMap;

public final class TorchModeCallback extends CameraManager.TorchCallback {
    public final SearchNearbyFragment owner;

    public TorchModeCallback(SearchNearbyFragment searchNearbyFragment) {
        this.owner = searchNearbyFragment;
    }

    @Override // android.hardware.camera2.CameraManager.TorchCallback
    public final void onTorchModeChanged(String cameraId, boolean z) {
        Intrinsics.f(cameraId, "cameraId");
        super.onTorchModeChanged(cameraId, z);
        Logger2 logger2 = Logger2.INSTANCE;
        Logger2.logInfo("SearchNearbyFragment", "onTorchModeChanged",
                androidx.recyclerview.widget.y_2.m("camera", cameraId, " - ", z));
        // Every change is recorded, so the map holds the latest state for each camera that has
        // reported one.
        this.owner.pendingStates.put(cameraId, Boolean.valueOf(z));
    }

    @Override // android.hardware.camera2.CameraManager.TorchCallback
    public final void onTorchModeUnavailable(String cameraId) {
        Intrinsics.f(cameraId, "cameraId");
        super.onTorchModeUnavailable(cameraId);
        Logger2 logger2 = Logger2.INSTANCE;
        Logger2.logInfo("SearchNearbyFragment", "onTorchModeUnavailable", "camera".concat(cameraId));
        SearchNearbyFragment searchNearbyFragment = this.owner;
        HashMap states = searchNearbyFragment.pendingStates;
        // A camera with no entry counts as off, so an unavailable torch never recorded as on
        // changes nothing and shows no message.
        if (((Boolean) states.getOrDefault(cameraId, Boolean.FALSE)).booleanValue()) {
            states.put(cameraId, Boolean.FALSE);
            searchNearbyFragment.a0();
            Activity activity = searchNearbyFragment.Y();
            String string = searchNearbyFragment.s(2131886140);
            Intrinsics.e(string, "getString(...)");
            View contentView = activity.findViewById(android.R.id.content);
            // If the content view is missing, an error is logged instead of showing the snackbar.
            if (contentView != null && (contentView = contentView.getRootView()) != null) {
                WindowUtils.showCustomSnackbar(contentView, string);
                return;
            }
            Logger2.logError("SnackBarUtil", "showSnackBar", "content view is null!");
        }
    }
}
