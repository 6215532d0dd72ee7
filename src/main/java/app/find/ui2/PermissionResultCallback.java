/*
 * One ActivityResultCallback class serves five result launchers of PermissionFragment, chosen by
 * kind. Kind 0 forwards an ActivityResult to onLocationResult, and any kind above 3 forwards one
 * to onSettingsResult. Kind 1 handles the map for required permissions, kind 2 the map for the
 * location request, and kind 3 the single background-location answer. Along the way it updates the
 * fragment's requestCount, locationRequestPending and permissionDialog. Kind 2 also builds the
 * background-location dialog, whose buttons are PermissionDialogClickListener kinds 0 and 1.
 */
package app.find.ui2;

import android.app.Dialog;
import android.content.Context;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AlertDialog;

import app.log.Logger2;
import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import com.samsung.android.app.find.R;

public final class PermissionResultCallback implements ActivityResultCallback {
    public final PermissionFragment fragment;
    public final int kind;

    public PermissionResultCallback(PermissionFragment permissionFragment, int i) {
        this.kind = i;
        this.fragment = permissionFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 0:
                ActivityResult activityResult = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(activityResult, "it");
                this.fragment.onLocationResult(activityResult);
                return;
            case 1:
                Map map = (Map) obj;
                Intrinsics.checkNotNullParameter(map, "it");
                Logger2 logger2 = Logger2.INSTANCE;
                Logger2.logDebug("PermissionFragment", "onRequiredPermissionResult", String.valueOf(map));
                // An empty map stops here after an error log, before any permission state is
                // checked.
                if (map.isEmpty()) {
                    Logger2.logError("PermissionFragment", "onRequiredPermissionResult", "empty");
                    return;
                }
                PermissionFragment permissionFragment = this.fragment;
                // With both foreground and background location granted, the dialog appears only if
                // some map entry was denied. Example: {contacts=false} shows it, {contacts=true}
                // does nothing. Missing either location permission goes back to
                // checkLocationPermission instead.
                if (permissionFragment.hasLocationPermission() && permissionFragment.isPermissionGranted("android.permission.ACCESS_BACKGROUND_LOCATION")) {
                    if (map.containsValue(Boolean.FALSE)) {
                        permissionFragment.showAllowPermissionsDialog();
                    }
                } else {
                    permissionFragment.checkLocationPermission();
                }
                return;
            case 2:
                Map map2 = (Map) obj;
                Intrinsics.checkNotNullParameter(map2, "it");
                Logger2 logger23 = Logger2.INSTANCE;
                Logger2.logDebug("PermissionFragment", "onRequiredLocationPermissionResult", String.valueOf(map2));
                // An empty map leaves requestCount and the pending flag untouched.
                if (!map2.isEmpty()) {
                    PermissionFragment permissionFragment2 = this.fragment;
                    // Counted on every non-empty result, whether granted or not.
                    permissionFragment2.requestCount++;
                    // Without location permission the request is only marked pending; no dialog
                    // and no change notice follow.
                    if (!permissionFragment2.hasLocationPermission()) {
                        permissionFragment2.locationRequestPending = true;
                        return;
                    }
                    // Location granted: the pending flag is cleared and the fragment is told the
                    // permission changed, with false as the argument.
                    permissionFragment2.locationRequestPending = false;
                    permissionFragment2.onLocationPermissionChanged(false);
                    if (!permissionFragment2.isPermissionGranted("android.permission.ACCESS_BACKGROUND_LOCATION")) {
                        Dialog dialog = permissionFragment2.permissionDialog;
                        // A dialog that is still showing is left alone so repeated results do not
                        // stack dialogs; a dismissed or missing one is replaced.
                        if (dialog == null || !dialog.isShowing()) {
                            Context context = permissionFragment2.getContext();
                            AlertDialog alertDialog = null;
                            // With no context, as when the fragment is not attached, nothing is
                            // built and permissionDialog becomes null.
                            if (context != null) {
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                                alertDialogBuilder.setTitle(R.string.background_location_dialog_title);
                                alertDialogBuilder.setMessage(R.string.background_location_dialog_message);
                                alertDialogBuilder.setPositiveButton(permissionFragment2.getString(R.string.background_location_dialog_allow), new PermissionDialogClickListener(permissionFragment2, 0));
                                alertDialogBuilder.setNegativeButton(permissionFragment2.getString(R.string.dialog_button_cancel), new PermissionDialogClickListener(permissionFragment2, 1));
                                // Not cancelable, so the user must choose allow, which requests
                                // background location, or cancel, which finishes the activity.
                                alertDialogBuilder.setCancelable(false);
                                alertDialog = alertDialogBuilder.create();
                            }
                            permissionFragment2.permissionDialog = alertDialog;
                            if (alertDialog != null) {
                                alertDialog.show();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 3:
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(bool, "it");
                Logger2 logger24 = Logger2.INSTANCE;
                Logger2.logDebug("PermissionFragment", "onRequiredBackgroundLocationPermissionResult", String.valueOf(bool.booleanValue()));
                // A denied background location leads to the allow-permissions dialog; a grant
                // needs nothing further here.
                if (!bool.booleanValue()) {
                    this.fragment.showAllowPermissionsDialog();
                    return;
                }
                return;
            default:
                ActivityResult activityResult2 = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(activityResult2, "it");
                // Every kind above 3 is treated as the result of the settings screen.
                this.fragment.onSettingsResult(activityResult2);
                return;
        }
    }
}
