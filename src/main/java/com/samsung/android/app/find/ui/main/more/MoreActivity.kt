package com.samsung.android.app.find.ui.main.more

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.di3.AppPreferencesViewModel
import app.di3.InjectedActivityBase
import com.samsung.android.app.find.ui.dialog.AcceptLocationAllowDialog
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.samsung.android.app.find.ui.settings.childlocationsharing.ObtaZoParentFragment
import com.samsung.android.app.find.ui.settings.childlocationsharing.ObtaZoChildFragment

/**
 * The "more" host activity (action com.samsung.android.app.find.MORE; absent from the first
 * commit; FindShareProvider's getIntentForMore hands other apps its name). Its callers say what to
 * open in action_type: more_family_share_parent (the People tab's family-share entry) opens the
 * guardian's family-share screen, [ObtaZoParentFragment]; more_family_share_child the child's (or
 * member's) side, [ObtaZoChildFragment], which the app opens for those roles where it opens the
 * guardian's (ClickDispatcher's PF_ON_FAMILY_SHARE). Any other type closes it. While it is open, a stored "allow location" that is off opens the location-allow
 * dialog over it.
 */
class MoreActivity : InjectedActivityBase() {
    private val appPreferencesViewModel: AppPreferencesViewModel by viewModels()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if (bundle == null) {
            val fragment = when (intent.getStringExtra("action_type")) {
                "more_family_share_parent" -> ObtaZoParentFragment()
                "more_family_share_child" -> ObtaZoChildFragment()
                else -> null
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
                    startActivity(Intent(this@MoreActivity, AcceptLocationAllowDialog::class.java).apply {
                        setPackage(packageName)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    })
                }
            }
        }
    }
}
