package com.samsung.android.app.find.ui.settings

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import app.find.settings.HiltRequiredPermissionsFragment
import com.samsung.android.app.find.R

/**
 * The permissions screen of the settings list (its Permissions row, action
 * action_settingsList_to_permissions): the permissions the app needs and those it can use, each
 * marked allowed or not; a row opens the app's page in the system settings, where they are changed.
 */
class RequiredPermissionsFragment : HiltRequiredPermissionsFragment() {
    private var content: View? = null

    override fun isEditMode() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val frame = binding!!
        val page = LayoutInflater.from(requireContext()).inflate(R.layout.fragment_required_permissions, frame.body, false)
        content = page
        frame.body.addView(page)
        setScrollView(page.requireViewById<NestedScrollView>(R.id.required_permissions_scroll), false)
        for (row in ROWS) {
            page.requireViewById<View>(row.rowId).setOnClickListener {
                startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null))
                )
            }
        }
    }

    /** The marks are read again on each resume, as the user may come back from the system settings. */
    override fun onResume() {
        super.onResume()
        val page = content ?: return
        for (row in ROWS) {
            val granted = row.permissions.all {
                ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
            }
            page.requireViewById<TextView>(row.stateId).setText(
                if (granted) R.string.settings_permission_allowed else R.string.settings_permission_not_allowed
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        content = null
    }

    private class Row(val rowId: Int, val stateId: Int, val permissions: List<String>)

    companion object {
        private val ROWS = listOf(
            Row(R.id.required_permission_location, R.id.required_permission_location_state,
                listOf(Manifest.permission.ACCESS_FINE_LOCATION)),
            Row(R.id.optional_permission_notifications, R.id.optional_permission_notifications_state,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) listOf(Manifest.permission.POST_NOTIFICATIONS) else emptyList()),
            Row(R.id.optional_permission_contacts, R.id.optional_permission_contacts_state,
                listOf(Manifest.permission.READ_CONTACTS)),
        )
    }
}
