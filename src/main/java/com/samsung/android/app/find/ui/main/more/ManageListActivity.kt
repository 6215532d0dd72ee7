package com.samsung.android.app.find.ui.main.more

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.di3.AppPreferencesViewModel
import com.samsung.android.app.find.ui.dialog.AcceptLocationAllowDialog
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.devices.manage.ManageDataFragment
import app.devices.manage.ManagePeopleFragment
import app.devices.manage.ReorderItemFragment
import app.di3.InjectedActivityBase
import com.samsung.android.app.find.core.model.type.ListType

/**
 * The manage-list host activity (action com.samsung.android.app.find.MANAGE_LIST; absent from the
 * first commit): WindowUtils.openManageList sends it the list to manage in action_type. People
 * opens the manage people screen ([ManagePeopleFragment]); Devices and Items open the manage
 * screen of that list ([ManageDataFragment], which reads the type from its "tab_type" argument).
 * The action_type values are the [ListType] names (the first commit holds no caller that names
 * them), and [REORDER_ITEMS] opens the reorder items screen ([ReorderItemFragment]: the order of
 * the people whose items are shared with me); any other value closes it. While it is open, a stored "allow location" that is off opens
 * the location-allow dialog over it (SwitchSuspendLambda case 4, as MoreActivity's case 5).
 */
class ManageListActivity : InjectedActivityBase() {
    companion object {
        /** The action_type of the reorder items screen (named here: the first commit names none). */
        const val REORDER_ITEMS = "ReorderItems"
    }

    private val appPreferencesViewModel: AppPreferencesViewModel by viewModels()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if (bundle == null) {
            val type = ListType.entries.find { it.name == intent.getStringExtra("action_type") }
            val fragment = when (type) {
                null -> if (intent.getStringExtra("action_type") == REORDER_ITEMS) ReorderItemFragment() else null
                ListType.People -> ManagePeopleFragment()
                else -> ManageDataFragment().apply { arguments = bundleOf("tab_type" to type) }
            }
            if (fragment == null) {
                finish()
                return
            }
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
        lifecycleScope.launch {
            appPreferencesViewModel.locationAllow.collectLatest { allow ->
                // NEW_TASK with REORDER_TO_FRONT brings an open dialog forward instead of stacking
                // a second one.
                if (!allow) {
                    startActivity(Intent(this@ManageListActivity, AcceptLocationAllowDialog::class.java).apply {
                        setPackage(packageName)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    })
                }
            }
        }
    }
}
