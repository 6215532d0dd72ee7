package com.samsung.android.app.find.ui.main.more

import android.os.Bundle
import app.di3.InjectedActivityBase
import com.samsung.android.app.find.ui.settings.childlocationsharing.ObtaZoParentFragment

/**
 * The "more" host activity (action com.samsung.android.app.find.MORE; absent from the first
 * commit; FindShareProvider's getIntentForMore hands other apps its name). Its callers say what to
 * open in action_type: more_family_share_parent (the People tab's family-share entry) opens the
 * guardian's family-share screen, [ObtaZoParentFragment]. Nothing else is sent to it, so any other
 * type closes it.
 */
class MoreActivity : InjectedActivityBase() {
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if (bundle == null) {
            val fragment = when (intent.getStringExtra("action_type")) {
                "more_family_share_parent" -> ObtaZoParentFragment()
                else -> null
            }
            if (fragment == null) {
                finish()
                return
            }
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
    }
}
