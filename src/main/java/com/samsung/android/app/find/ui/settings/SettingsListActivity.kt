package com.samsung.android.app.find.ui.settings

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.di3.AppPreferencesViewModel
import app.di3.InjectedActivityBase
import app.find.settings.SettingsViewModel
import com.samsung.android.app.find.R
import com.samsung.android.app.find.ui.dialog.AcceptLocationAllowDialog
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The settings host activity (action com.samsung.android.app.find.SETTINGS; absent from the first
 * commit). It runs the settings graph (res/xml/settings_nav_graph), whose start destination is
 * [SettingsListFragment]; settings fragments (SettingsBaseFragment) check whether they are hosted
 * here: inside it they are top-level screens with the collapsing app bar, elsewhere depth screens.
 * The screens share its [SettingsViewModel] (activityViewModels). While it is open, a stored
 * "allow location" that is off opens the location-allow dialog over it.
 */
open class SettingsListActivity : InjectedActivityBase() {
    private val appPreferencesViewModel: AppPreferencesViewModel by viewModels()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_settings_list)
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.settings_nav_host) as NavHostFragment
        val navController = navHostFragment.navController
        navController.setGraph(navController.navInflater.inflate(R.xml.settings_nav_graph), intent.extras)
        // Callers may ask for a screen under the list (extra_select_fragment); it opens once, over
        // the list, so that back returns to the list.
        if (bundle == null) {
            val selected = intent.getStringExtra("extra_select_fragment")
            val action = when {
                // Notifications (notify time, history) hand their choice on to NotificationsFragment.
                intent.hasExtra("action_notification_type") -> R.id.action_settingsList_to_notifications
                selected == "allow_device_find" -> R.id.action_settingsList_to_allowDeviceFound
                selected == "e2ee_settings" -> R.id.action_settingsList_to_encryptOfflineLocation
                else -> 0
            }
            if (action != 0 && navController.currentDestination?.getAction(action) != null) {
                navController.navigate(action)
            }
        }
        lifecycleScope.launch {
            appPreferencesViewModel.locationAllow.collectLatest { allow ->
                // NEW_TASK with REORDER_TO_FRONT brings an open dialog forward instead of stacking
                // a second one.
                if (!allow) {
                    startActivity(Intent(this@SettingsListActivity, AcceptLocationAllowDialog::class.java).apply {
                        setPackage(packageName)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    })
                }
            }
        }
    }
}
