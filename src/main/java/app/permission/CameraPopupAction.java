/*
 * Runs one of two camera popup callbacks, chosen by $id: 0 handles cancel and any other value
 * handles confirm. Both log, set the controller's dialogShown back to false and report the outcome
 * to its settingsStore.
 */
package app.permission;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import app.log.Logger2;
import kotlin.jvm.functions.Function0;

public final class CameraPopupAction implements Function0 {
    public final int $id;
    public final PermissionController f$0;

    public CameraPopupAction(PermissionController permissionController, int i) {
        this.$id = i;
        this.f$0 = permissionController;
    }

    @Override
    public final Object invoke() {
        // Confirm calls handlePopupConfirm before it clears dialogShown, while cancel only clears
        // the flag; each path returns Unit.
        switch (this.$id) {
            case 0:
                // The outcome is reported with EmptyList.INSTANCE, so onPopupResult receives no
                // permission types on either path.
                EmptyList emptyList = EmptyList.INSTANCE;
                PermissionController permissionController = this.f$0;
                Logger2 logger2 = Logger2.INSTANCE;
                Logger2.logDebug("PermissionController", "showCameraCustomPopup", "onCancel");
                permissionController.dialogShown = false;
                permissionController.settingsStore.onPopupResult(emptyList, false);
                return Unit.INSTANCE;
            default:
                EmptyList emptyList2 = EmptyList.INSTANCE;
                PermissionController permissionController2 = this.f$0;
                permissionController2.handlePopupConfirm();
                Logger2 logger22 = Logger2.INSTANCE;
                Logger2.logDebug("PermissionController", "showCameraCustomPopup", "onOk");
                permissionController2.dialogShown = false;
                permissionController2.settingsStore.onPopupResult(emptyList2, true);
                return Unit.INSTANCE;
        }
    }
}
