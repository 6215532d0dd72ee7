/*
 * Runs one of two popup callbacks logged under checkCustomPopupType, chosen by f$1: 0 confirms and
 * any other value cancels. Both log, set dialogShown back to false and pass the list f$0 to
 * settingsStore.onPopupResult with true or false.
 */
package app.permission;

import kotlin.Unit;
import java.util.List;
import app.log.Logger2;
import kotlin.jvm.functions.Function0;

public final class PopupTypeAction implements Function0 {
    public final List f$0;
    public final int f$1;
    public final PermissionController f$2;

    /**
     * The arguments come in the order controller, list, id and are stored in f$2, f$0 and f$1.
     */
    public PopupTypeAction(PermissionController permissionController, List list, int i) {
        this.f$1 = i;
        this.f$2 = permissionController;
        this.f$0 = list;
    }

    @Override
    public final Object invoke() {
        switch (this.f$1) {
            case 0:
                List list = this.f$0;
                PermissionController permissionController = this.f$2;
                // Confirm runs handlePopupConfirm before it clears dialogShown and reports, while
                // cancel skips that call.
                permissionController.handlePopupConfirm();
                Logger2 logger2 = Logger2.INSTANCE;
                Logger2.logDebug("PermissionController", "checkCustomPopupType", "onOk");
                permissionController.dialogShown = false;
                permissionController.settingsStore.onPopupResult(list, true);
                return Unit.INSTANCE;
            default:
                List list2 = this.f$0;
                PermissionController permissionController2 = this.f$2;
                Logger2 logger22 = Logger2.INSTANCE;
                Logger2.logDebug("PermissionController", "checkCustomPopupType", "onCancel");
                permissionController2.dialogShown = false;
                permissionController2.settingsStore.onPopupResult(list2, false);
                return Unit.INSTANCE;
        }
    }
}
