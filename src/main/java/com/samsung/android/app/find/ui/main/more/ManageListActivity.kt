package com.samsung.android.app.find.ui.main.more

import android.os.Bundle
import androidx.core.os.bundleOf
import app.devices.manage.ManageDataFragment
import app.devices.manage.ManagePeopleFragment
import app.di3.InjectedActivityBase
import com.samsung.android.app.find.core.model.type.ListType

/**
 * The manage-list host activity (action com.samsung.android.app.find.MANAGE_LIST; absent from the
 * first commit): WindowUtils.openManageList sends it the list to manage in action_type. People
 * opens the manage people screen ([ManagePeopleFragment]); Devices and Items open the manage
 * screen of that list ([ManageDataFragment], which reads the type from its "tab_type" argument).
 * The action_type values are the [ListType] names (the first commit holds no caller that names
 * them); any other value closes it.
 */
class ManageListActivity : InjectedActivityBase() {
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if (bundle == null) {
            val type = ListType.entries.find { it.name == intent.getStringExtra("action_type") }
            val fragment = when (type) {
                null -> null
                ListType.People -> ManagePeopleFragment()
                else -> ManageDataFragment().apply { arguments = bundleOf("tab_type" to type) }
            }
            if (fragment == null) {
                finish()
                return
            }
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
    }
}
