package app.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.log.Logger2;
import com.samsung.android.app.find.R;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;

/**
 * The nearby finder's warning about permissions it may no longer ask for (denied with "don't ask
 * again"): one row per permission group, a settings button and a cancel button. The decompiled
 * PermissionDialogController (an R8 merge host, out of the build) holds this as its
 * showPermissionsWarningDialog case; PermissionController shows it through here.
 */
public final class PermissionsWarningDialog {
    private PermissionsWarningDialog() {
    }

    /**
     * Returns false and shows nothing when there is no activity. Otherwise it shows the dialog and
     * returns true; onConfirm runs on the positive button, onCancel on the negative one.
     */
    public static boolean show(Activity activity, List types, Function0 onConfirm, Function0 onCancel) {
        if (activity == null) {
            return false;
        }
        Logger2.logDebug("PermissionDialogController", "showPermissionsWarningDialog()", "types: " + types);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_permissions_warning, null);
        ViewGroup container = view.findViewById(R.id.permission_group_container);
        List<PermissionGroupInfo> groups = new ArrayList<>();
        for (Object type : types) {
            String group;
            switch (((ManageDataViewModel) type).ordinal()) {
                case 0:
                case 1:
                    group = "android.permission-group.LOCATION";
                    break;
                case 2:
                    group = "android.permission-group.NEARBY_DEVICES";
                    break;
                case 3:
                    group = "android.permission-group.CAMERA";
                    break;
                case 4:
                    group = "android.permission-group.NOTIFICATIONS";
                    break;
                default:
                    continue;
            }
            // Groups the package manager cannot resolve are skipped rather than shown empty.
            try {
                groups.add(activity.getPackageManager().getPermissionGroupInfo(group, 0));
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        for (PermissionGroupInfo info : groups) {
            View row = activity.getLayoutInflater().inflate(R.layout.layout_permission_group_item, null);
            if (info.icon != 0) {
                ((ImageView) row.findViewById(R.id.permission_group_icon)).setImageDrawable(info.loadIcon(activity.getPackageManager()));
            }
            ((TextView) row.findViewById(R.id.permission_group_label)).setText(info.loadLabel(activity.getPackageManager()));
            ((TextView) row.findViewById(R.id.permission_group_description)).setText(info.loadDescription(activity.getPackageManager()));
            container.addView(row);
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(view)
                .setPositiveButton(activity.getString(R.string.permission_warning_go_to_settings), new PermissionDialogClickListener(0, onConfirm))
                .setNegativeButton(activity.getString(R.string.dialog_button_cancel), new PermissionDialogClickListener(1, onCancel))
                .create();
        // Back and outside taps do not close it, so one of the two callbacks always runs.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return true;
    }
}
