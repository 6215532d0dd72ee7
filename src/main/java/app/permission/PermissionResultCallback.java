/*
 * Handles the result maps from permission requests for one PermissionController, where each map
 * pairs a permission name with whether it was granted. $id picks the branch: 0 works on the
 * controller's deniedTypesWithNeverAsk, while 1, 2, 3, 4 and any other value report location, tag
 * location, Bluetooth, camera and notification results to settingsStore. Branches other than 0 log
 * every entry and fold the values into one granted flag. They report that flag, run
 * lastRequestedCodesWhenGranted when it is true, and then call
 * requireRemainingSequentialPermissions. Bluetooth and camera also clear dialogShown and may start
 * a background save.
 */
package app.permission;

import app.log.Logger2;
import androidx.activity.result.ActivityResultCallback;
import kotlinx.coroutines.BuildersKt;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * $id and f$0 are fixed at construction, so each branch needs its own instance.
 */
public final class PermissionResultCallback implements ActivityResultCallback {
    public final int $id;
    public final PermissionController f$0;

    public PermissionResultCallback(PermissionController permissionController, int i) {
        this.$id = i;
        this.f$0 = permissionController;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Each branch casts the result to Map, so a result of any other type throws
        // ClassCastException.
        switch (this.$id) {
            case 0:
                Map map = (Map) obj;
                // checkNotNullParameter throws on a null result, so the code below can rely on a
                // map.
                Intrinsics.checkNotNullParameter(map, "permissions");
                // An empty map skips all work in this branch, including the popup check.
                if (!map.isEmpty()) {
                    boolean isThereDeniedPermission = false;
                    // isThereDeniedPermission ends up true if at least one permission in the map was denied. It is only
                    // logged.
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        // Values are unboxed Booleans, so a null value throws NullPointerException
                        // here and in every later loop of this kind.
                        if (!((Boolean) entry.getValue()).booleanValue()) {
                            isThereDeniedPermission = true;
                        }
                    }
                    PermissionController permissionController = this.f$0;
                    // throwUninitializedPropertyAccessException always throws, so the throw null
                    // after it is never reached; the same holds at each later check.
                    if (permissionController.deniedTypesWithNeverAsk == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("deniedTypesWithNeverAsk");
                        throw null;
                    }
                    // Only the controller's stored deniedTypesWithNeverAsk is passed to
                    // checkCustomPopupType; the entries of the result map feed nothing but the
                    // logged flag.
                    permissionController.checkCustomPopupType(permissionController.deniedTypesWithNeverAsk);
                    Logger2 logger2 = Logger2.INSTANCE;
                    if (permissionController.deniedTypesWithNeverAsk == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("deniedTypesWithNeverAsk");
                        throw null;
                    }
                    Logger2.logDebug("PermissionController", "permissionRequestResultCallback", "deniedTypesWithNeverAsk: " + permissionController.deniedTypesWithNeverAsk);
                    if (permissionController.deniedTypesWithNeverAsk == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("deniedTypesWithNeverAsk");
                        throw null;
                    }
                    permissionController.deniedTypesWithNeverAsk.isEmpty();
                    String str = "onAllPermissionRequestResult";
                    // The final log uses the SearchNearbyFragment tag; this branch reports nothing
                    // to settingsStore and runs no granted callback.
                    Logger2.logInfo("SearchNearbyFragment", str, "isThereDeniedPermission: " + isThereDeniedPermission);
                    return;
                }
                return;
            case 1:
                Map map2 = (Map) obj;
                Intrinsics.checkNotNullParameter(map2, "permissions");
                if (!map2.isEmpty()) {
                    Set<Map.Entry> entrySet = map2.entrySet();
                    for (Map.Entry entry2 : entrySet) {
                        Logger2 logger3 = Logger2.INSTANCE;
                        Logger2.logDebug("PermissionController", "locationRequestResultCallback", "permission name : " + entry2);
                    }
                    // Location counts as granted when every entry is true except
                    // ACCESS_BACKGROUND_LOCATION, whose denial is ignored;
                    // {ACCESS_FINE_LOCATION=true, ACCESS_BACKGROUND_LOCATION=false} gives true,
                    // {ACCESS_FINE_LOCATION=false} gives false.
                    boolean locationGranted = true;
                    Set<Map.Entry> entrySet2 = map2.entrySet();
                    for (Map.Entry entry3 : entrySet2) {
                        if (!((Boolean) entry3.getValue()).booleanValue() && !Intrinsics.areEqual((String) entry3.getKey(), "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                            locationGranted = false;
                        }
                    }
                    Logger2 logger4 = Logger2.INSTANCE;
                    Logger2.logDebug("PermissionController", "locationRequestResultCallback", "isAllGranted: " + locationGranted);
                    PermissionController permissionController2 = this.f$0;
                    // The result is reported before the granted callback runs, and a denial is
                    // reported too, as false.
                    permissionController2.settingsStore.onSequentialPermissionResult(ManageDataViewModel.LOCATION_FOR_DEFAULT, locationGranted);
                    if (locationGranted) {
                        // lastRequestedCodesWhenGranted must be set before a granted result
                        // arrives; if it is null, the exception also skips
                        // requireRemainingSequentialPermissions.
                        Function0 grantedCallback = permissionController2.lastRequestedCodesWhenGranted;
                        if (grantedCallback != null) {
                            grantedCallback.invoke();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("lastRequestedCodesWhenGranted");
                            throw null;
                        }
                    }
                    // Called on both granted and denied results, after any callback has run.
                    permissionController2.requireRemainingSequentialPermissions();
                    return;
                }
                return;
            case 2:
                Map map3 = (Map) obj;
                Intrinsics.checkNotNullParameter(map3, "permissions");
                if (!map3.isEmpty()) {
                    Set<Map.Entry> entrySet3 = map3.entrySet();
                    for (Map.Entry entry4 : entrySet3) {
                        Logger2 logger5 = Logger2.INSTANCE;
                        Logger2.logDebug("PermissionController", "locationForTagRequestResultCallback", "permission name : " + entry4);
                    }
                    // Unlike the location branch, tag location needs every entry to be true,
                    // background location included, so {ACCESS_FINE_LOCATION=true,
                    // ACCESS_BACKGROUND_LOCATION=false} gives false here.
                    boolean tagLocationGranted = true;
                    Set<Map.Entry> entrySet4 = map3.entrySet();
                    for (Map.Entry entry5 : entrySet4) {
                        if (!((Boolean) entry5.getValue()).booleanValue()) {
                            tagLocationGranted = false;
                        }
                    }
                    Logger2 logger6 = Logger2.INSTANCE;
                    Logger2.logDebug("PermissionController", "locationForTagRequestResultCallback", "isAllGranted: " + tagLocationGranted);
                    PermissionController permissionController3 = this.f$0;
                    // Reported under LOCATION_FOR_TAG, with the same order of report, callback and
                    // continuation as the location branch.
                    permissionController3.settingsStore.onSequentialPermissionResult(ManageDataViewModel.LOCATION_FOR_TAG, tagLocationGranted);
                    if (tagLocationGranted) {
                        Function0 grantedCallback2 = permissionController3.lastRequestedCodesWhenGranted;
                        if (grantedCallback2 != null) {
                            grantedCallback2.invoke();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("lastRequestedCodesWhenGranted");
                            throw null;
                        }
                    }
                    permissionController3.requireRemainingSequentialPermissions();
                    return;
                }
                return;
            case 3:
                Map map4 = (Map) obj;
                Intrinsics.checkNotNullParameter(map4, "permissions");
                // Only this branch treats an empty map as a denial: it reports BLUETOOTH as false
                // and returns without calling requireRemainingSequentialPermissions.
                if (map4.isEmpty()) {
                    this.f$0.settingsStore.onSequentialPermissionResult(ManageDataViewModel.BLUETOOTH, false);
                    return;
                }
                Set<Map.Entry> entrySet5 = map4.entrySet();
                for (Map.Entry entry6 : entrySet5) {
                    Logger2 logger7 = Logger2.INSTANCE;
                    Logger2.logDebug("PermissionController", "bluetoothRequestResultCallback", "permission name : " + entry6);
                }
                // dialogShown is cleared for any non-empty result, granted or not, before the flag
                // save starts.
                this.f$0.dialogShown = false;
                boolean bluetoothGranted = true;
                Set<Map.Entry> entrySet6 = map4.entrySet();
                for (Map.Entry entry7 : entrySet6) {
                    if (!((Boolean) entry7.getValue()).booleanValue()) {
                        bluetoothGranted = false;
                    }
                }
                final PermissionController permissionController4 = this.f$0;
                // When isPopupEnabled is set, PermissionFlagSaveCoroutine with id 0 is launched in
                // a new IO scope and is not awaited, so it may finish after this method returns;
                // the Bluetooth result is reported either way.
                if (permissionController4.isPopupEnabled) {
                    BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PermissionFlagSaveCoroutine(permissionController4, null, 0));
                }
                Logger2 logger8 = Logger2.INSTANCE;
                Logger2.logDebug("PermissionController", "bluetoothRequestResultCallback", "isAllGranted: " + bluetoothGranted);
                permissionController4.settingsStore.onSequentialPermissionResult(ManageDataViewModel.BLUETOOTH, bluetoothGranted);
                if (bluetoothGranted) {
                    Function0 grantedCallback3 = permissionController4.lastRequestedCodesWhenGranted;
                    if (grantedCallback3 != null) {
                        grantedCallback3.invoke();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("lastRequestedCodesWhenGranted");
                        throw null;
                    }
                }
                permissionController4.requireRemainingSequentialPermissions();
                return;
            case 4:
                Map map5 = (Map) obj;
                Intrinsics.checkNotNullParameter(map5, "permissions");
                if (!map5.isEmpty()) {
                    Set<Map.Entry> entrySet7 = map5.entrySet();
                    for (Map.Entry entry8 : entrySet7) {
                        Logger2 logger9 = Logger2.INSTANCE;
                        Logger2.logDebug("PermissionController", "cameraRequestResultCallback", "permission name : " + entry8);
                    }
                    this.f$0.dialogShown = false;
                    boolean cameraGranted = true;
                    Set<Map.Entry> entrySet8 = map5.entrySet();
                    for (Map.Entry entry9 : entrySet8) {
                        if (!((Boolean) entry9.getValue()).booleanValue()) {
                            cameraGranted = false;
                        }
                    }
                    final PermissionController permissionController5 = this.f$0;
                    // Mirrors the Bluetooth branch but is gated by isCustomPopupEnabled and
                    // launches the save coroutine with id 1; unlike Bluetooth, an empty map
                    // returns with nothing reported.
                    if (permissionController5.isCustomPopupEnabled) {
                        BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PermissionFlagSaveCoroutine(permissionController5, null, 1));
                    }
                    Logger2 logger10 = Logger2.INSTANCE;
                    Logger2.logDebug("PermissionController", "cameraRequestResultCallback", "isAllGranted: " + cameraGranted);
                    permissionController5.settingsStore.onSequentialPermissionResult(ManageDataViewModel.CAMERA, cameraGranted);
                    if (cameraGranted) {
                        Function0 grantedCallback4 = permissionController5.lastRequestedCodesWhenGranted;
                        if (grantedCallback4 != null) {
                            grantedCallback4.invoke();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("lastRequestedCodesWhenGranted");
                            throw null;
                        }
                    }
                    permissionController5.requireRemainingSequentialPermissions();
                    return;
                }
                return;
            // Any $id outside 0 to 4 reaches this branch, which reports under NOTIFICATION.
            default:
                Map map6 = (Map) obj;
                Intrinsics.checkNotNullParameter(map6, "permissions");
                if (!map6.isEmpty()) {
                    Set<Map.Entry> entrySet9 = map6.entrySet();
                    for (Map.Entry entry10 : entrySet9) {
                        Logger2 logger11 = Logger2.INSTANCE;
                        Logger2.logDebug("PermissionController", "notiRequestResultCallback", "permission name : " + entry10);
                    }
                    // Every entry must be true, so one false value makes the whole notification
                    // result false.
                    boolean notificationGranted = true;
                    for (Map.Entry entry11 : (Set<Map.Entry>) map6.entrySet()) {
                        if (!((Boolean) entry11.getValue()).booleanValue()) {
                            notificationGranted = false;
                        }
                    }
                    Logger2 logger12 = Logger2.INSTANCE;
                    Logger2.logDebug("PermissionController", "notiRequestResultCallback", "isAllGranted: " + notificationGranted);
                    PermissionController permissionController6 = this.f$0;
                    permissionController6.settingsStore.onSequentialPermissionResult(ManageDataViewModel.NOTIFICATION, notificationGranted);
                    if (notificationGranted) {
                        Function0 grantedCallback5 = permissionController6.lastRequestedCodesWhenGranted;
                        if (grantedCallback5 != null) {
                            grantedCallback5.invoke();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("lastRequestedCodesWhenGranted");
                            throw null;
                        }
                    }
                    // As in the other branches, this runs after the report and any callback,
                    // whether the result was granted or denied.
                    permissionController6.requireRemainingSequentialPermissions();
                    return;
                }
                return;
        }
    }
}
