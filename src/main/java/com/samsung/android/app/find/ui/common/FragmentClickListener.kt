package com.samsung.android.app.find.ui.common

import android.view.View
import androidx.fragment.app.Fragment
import com.samsung.android.app.find.ui.onboarding.PermissionNotiFragment

/**
 * Click listener shared by fragments; [kind] picks the handler for [fragment]
 * (11: the location-permission step's continue button).
 */
class FragmentClickListener(
    private val kind: Int,
    private val fragment: Fragment,
    private val view: View,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            11 -> (fragment as PermissionNotiFragment).requestPermissionsAndContinue()
            else -> throw IllegalArgumentException("no click handler of kind $kind")
        }
    }
}
