/*
 * Lists the permission groups behind the names in the "deniedPermissionList" extra, one row each
 * with icon, label and title, under a body text picked by "should_close". Each denied name is
 * first mapped to a platform permission group, and any group the package manager can't resolve is
 * skipped. The resolved groups are then inflated into rows in that order. The OK button and the
 * cancel button, which also receives the should_close flag, are attached to a dialog that can't be
 * cancelled.
 */
package com.samsung.android.app.find.ui.dialog

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.PermissionGroupInfo
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.samsung.android.app.find.R
import devicedetail.DialogButtonListener
import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import app.find.dialog.AllowPermissionsClickListener
import app.log.Logger2
import app.find.ui2.PermissionPopOverActivity

class AllowPermissionsDialog : PermissionPopOverActivity(1) {
    override fun createDialog(intent: Intent): AlertDialog {
        // A missing extra gives an empty list, so the dialog shows only the body text and no rows.
        val deniedPermissions: ArrayList<String> =
            intent.getStringArrayListExtra("deniedPermissionList") ?: ArrayList()
        // Defaults to true when the extra is absent. It picks the body text below and is handed to
        // the cancel listener.
        val shouldClose: Boolean = intent.getBooleanExtra("should_close", true)

        Logger2.logDebug(
            "AllowPermissionsDialog", "createDialog", "deniedPermissionList = " + deniedPermissions
        )

        val groupInfos: ArrayList<PermissionGroupInfo> = ArrayList<PermissionGroupInfo>()
        // Coarse and background location both map to the location group, so dropping coarse when
        // background is present keeps that group from being listed twice. For example, [COARSE,
        // BACKGROUND, READ_CONTACTS] gives rows for location and contacts. remove() takes out only
        // the first occurrence.
        if (deniedPermissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION")) {
            deniedPermissions.remove("android.permission.ACCESS_COARSE_LOCATION")
        }
        for (permission: String? in deniedPermissions) {
            var groupInfo: PermissionGroupInfo? = null
            if (permission != null) {
                when (permission) {
                    "android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.ACCESS_BACKGROUND_LOCATION" -> {
                        // If the platform has no such group, the exception is swallowed and
                        // groupInfo stays null, so no row is added.
                        try {
                            groupInfo = packageManager
                                .getPermissionGroupInfo("android.permission-group.LOCATION", 0)
                        } catch (ignored: PackageManager.NameNotFoundException) {
                            // nothing to do.
                        }
                        if (groupInfo != null) {
                            groupInfos.add(groupInfo)
                        }
                    }

                    "android.permission.POST_NOTIFICATIONS" -> {
                        // The notifications group is looked up only on Android 13 and later. On
                        // earlier versions a denied POST_NOTIFICATIONS adds no row.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            try {
                                groupInfo = packageManager.getPermissionGroupInfo(
                                    "android.permission-group.NOTIFICATIONS",
                                    0
                                )
                            } catch (ignored: PackageManager.NameNotFoundException) {
                                // nothing to do.
                            }
                            if (groupInfo != null) {
                                groupInfos.add(groupInfo)
                            }
                        }
                    }

                    "android.permission.READ_CONTACTS" -> {
                        try {
                            groupInfo = packageManager
                                .getPermissionGroupInfo(
                                    "android.permission-group.CONTACTS",
                                    0
                                )
                        } catch (ignored: PackageManager.NameNotFoundException) {
                            // nothing to do.
                        }
                        if (groupInfo != null) {
                            groupInfos.add(groupInfo)
                        }
                    }
                }
            }
        }

        // Any one of the three Bluetooth permissions, on Android 12 and later, adds a single
        // nearby-devices row after all the rows from the loop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && (deniedPermissions.contains("android.permission.BLUETOOTH_CONNECT")
                    || deniedPermissions.contains("android.permission.BLUETOOTH_SCAN")
                    || deniedPermissions.contains("android.permission.BLUETOOTH_ADVERTISE"))
        ) {
            var groupInfo: PermissionGroupInfo? = null
            try {
                groupInfo = packageManager
                    .getPermissionGroupInfo("android.permission-group.NEARBY_DEVICES", 0)
            } catch (ignored: PackageManager.NameNotFoundException) {
                // nothing to do.
            }
            if (groupInfo != null) {
                groupInfos.add(groupInfo)
            }
        }


        // progress_content_layout must contain layout_progress and txt_progress, because the !!
        // calls throw if either view is missing.
        val deniedView: View =
            getLayoutInflater().inflate(R.layout.progress_content_layout, null)
        val descLayout: LinearLayout = deniedView.findViewById<LinearLayout>(R.id.layout_progress)!!
        val descText: TextView = deniedView.findViewById<TextView>(R.id.txt_progress)!!

        descText.setText(
            if (shouldClose) getString(R.string.permission_request_content1, getString(R.string.app_name)) else getString(
                R.string.user_location_consent_text2
            )
        )

        for (groupInfo: PermissionGroupInfo in groupInfos) {
            val permissionContent: View =
                getLayoutInflater().inflate(R.layout.permission_desc_content_layout, null)
            val permissionIcon: ImageView =
                permissionContent.findViewById<ImageView>(R.id.img_permission)!!
            permissionIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, groupInfo.icon))

            val permissionName: TextView =
                permissionContent.findViewById<TextView>(R.id.txt_permission_name)!!
            permissionName.setText(getString(groupInfo.labelRes))

            val permissionTitle: TextView =
                permissionContent.findViewById<TextView>(R.id.txt_permission_title)!!

            // Contacts, location and notifications rows use this app's own title strings. Any
            // other group, such as nearby devices, keeps the group's description resource.
            var permissionRes: Int = groupInfo.descriptionRes
            val name: String? = groupInfo.name
            if (name == "android.permission-group.CONTACTS") {
                permissionRes = R.string.permissions_contacts_title
            } else if (name == "android.permission-group.LOCATION") {
                permissionRes = R.string.permissions_location_title
            } else if (name == "android.permission-group.NOTIFICATIONS") {
                permissionRes = R.string.permissions_notification_title
            }
            permissionTitle.setText(getString(permissionRes))

            // Rows are appended in groupInfos order, so on screen they follow the denied list,
            // with nearby devices last.
            descLayout.addView(permissionContent)
        }

        val builder = DialogBuilder(this)
        builder.setView(deniedView)
        // With cancelling off, back presses and outside touches leave the dialog open, so it is
        // closed through its buttons.
        builder.setCancelable(false)
        builder.setPositiveButton(R.string.ok, DialogButtonListener(this, 13))
        builder.setNegativeButton(R.string.cancel, AllowPermissionsClickListener(shouldClose, this))

        val dialog: AlertDialog = builder.create()
        // dialog.i(): an obfuscated OneUI (Sesl) call on the created dialog; stock appcompat has none.

        return dialog
    }

    companion object {
        const val DEFAULT_CODE: Int = 0
    }
}
