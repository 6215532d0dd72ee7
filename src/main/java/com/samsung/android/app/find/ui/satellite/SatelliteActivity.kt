/*
 * Sets up the satellite screen: it inflates the layout, paints the status and navigation bars in
 * the bottom-nav color, and forces non-light status bar icons. The root layout is padded by the
 * system bar insets on its left and right sides only.
 */
package com.samsung.android.app.find.ui.satellite

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.di3.InjectedActivityBase
import com.samsung.android.app.find.R
import androidx.core.view.WindowCompat
import dagger.hilt.android.AndroidEntryPoint
import app.util.ScreenUtil
import app.permission.WindowUtils

@AndroidEntryPoint
class SatelliteActivity : InjectedActivityBase() {

    companion object {
        const val ZERO_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_satellite)

        ScreenUtil.updateStatusBar(this)
        window.statusBarColor = getColor(R.color.bottom_nav_color)
        window.navigationBarColor = getColor(R.color.bottom_nav_color)

        WindowUtils.setLightSystemBarDefault(
            this,
            window,
            resources.getColor(R.color.bottom_nav_color, null)
        )
        // Runs after the WindowUtils call, so the status bar icons end up non-light whatever that
        // call set for them.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false

        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById<View>(R.id.constraint_layout_satellite)!!
        ) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Top and bottom padding stay zero, so content still reaches under the status and
            // navigation bars.
            v.setPadding(
                systemBars.left, ZERO_VALUE, systemBars.right,
                ZERO_VALUE
            )
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
    }
}
