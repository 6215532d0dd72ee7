/*
 * Builds a dialog about a disabled device feature. The "device_feature_type" extra picks the
 * title, and "device_is_connect_other_device" picks the message and the buttons. The "device_name"
 * extra is filled into the message. Each button gets its own listener code, and a cancel goes to a
 * close listener.
 */
package com.samsung.android.app.find.ui.dialog

import android.content.Intent
import android.os.Build
import androidx.appcompat.app.AlertDialog
import com.samsung.android.app.find.R
import app.device.ui.FeatureType
import devicedetail.DialogCloseListener
import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import app.find.dialog.EnableDeviceFoundClickListener
import app.find.ui2.PermissionPopOverActivity

class EnableAllowDeviceFoundDialog : PermissionPopOverActivity(1) {
    override fun createDialog(intent: Intent): AlertDialog {
        val builder = DialogBuilder(this)

        // Android 13 and later use the typed getSerializableExtra. Earlier versions cast instead,
        // and a value of another type becomes null through as?.
        val featureType: FeatureType? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra("device_feature_type", FeatureType::class.java) else intent.getSerializableExtra(
                "device_feature_type"
            ) as? FeatureType
        // A null or unlisted feature type gives an empty title.
        val featureTitle: String = when (featureType) {
            FeatureType.DEVICE_FOUND -> this@EnableAllowDeviceFoundDialog.getString(R.string.enable_device_found_permission_msg)
            FeatureType.UNTRACKED_TAG -> this@EnableAllowDeviceFoundDialog.getString(R.string.enable_untracked_tag_permission_msg)
            FeatureType.FMD -> this@EnableAllowDeviceFoundDialog.getString(R.string.find_my_device_disabled_dialog_content)
            FeatureType.NATIVE_OFFLINE_FINDING -> this@EnableAllowDeviceFoundDialog.getString(R.string.native_offline_finding_description)
            FeatureType.TMS -> this@EnableAllowDeviceFoundDialog.getString(R.string.enable_allow_tag_msg)
            else -> ""
        }
        builder.setTitle(featureTitle)
        builder.setOnCancelListener(DialogCloseListener(this, 2))

        val name: String = intent.getStringExtra("device_name") ?: ""
        // When the flag is true, the message names the device twice and there is one exit button
        // with code 2. Otherwise there are OK (0) and cancel (1). A missing name puts "" into the
        // message.
        if (intent.getBooleanExtra("device_is_connect_other_device", false)) {
            builder.setMessage(getString(R.string.find_my_device_untracked_tag_dialog_content, name, name))
            builder.setPositiveButton(
                R.string.app_exit,
                EnableDeviceFoundClickListener(this, 2)
            )
        } else {
            builder.setMessage(getString(R.string.find_my_device_tracked_tag_dialog_content, name))
            builder.setPositiveButton(
                R.string.ok,
                EnableDeviceFoundClickListener(this, 0)
            )
            builder.setNegativeButton(
                R.string.cancel,
                EnableDeviceFoundClickListener(this, 1)
            )
        }

        return builder.create()
    }

    companion object {
        const val DEFAULT_CODE: Int = 0
    }
}
