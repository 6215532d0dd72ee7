/*
 * Hosts the onboarding navigation graph and picks its start screen and arguments from the
 * launching intent. onCreate sets the layout and the system-bar colors and turns off decor
 * fitting. It then inflates the graph and starts it at notifyTimeFragment when the boolean extra
 * start_notify_fragment is true, and at offlineFindingAgreementFragment otherwise. An action_type
 * argument is passed to the graph. Because the window draws behind the system bars, an insets
 * listener pads the nav host by the bar sizes.
 */
package com.samsung.android.app.find.ui.onboarding

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.fragment.NavHostFragment
import app.di3.InjectedActivityBase
import com.samsung.android.app.find.R
import dagger.hilt.android.AndroidEntryPoint
import androidx.core.view.WindowCompat
import app.log.Logger2 as Logger
import app.util.ScreenUtil
import app.permission.WindowUtils

@AndroidEntryPoint
class OnBoardingActivity : InjectedActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.onboarding_activity)
        ScreenUtil.updateStatusBar(this)
        window.statusBarColor = getColor(R.color.assistant_background)
        window.navigationBarColor = getColor(R.color.assistant_background)
        WindowUtils.setLightSystemBarDefault(
                this,
                window,
                resources.getColor(R.color.assistant_background, null)
        )
        // With decor fitting off, content extends under the status and navigation bars; the insets
        // listener at the end gives that space back.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val startNotifyFragment =
            intent.getBooleanExtra("start_notify_fragment", false)
        Logger.logDebug(TAG, "initNavController", "need to launch notify time : $startNotifyFragment")
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        // The graph is edited before setGraph so that the chosen start destination applies when
        // the graph is first attached.
        val navGraph = navController.navInflater.inflate(R.xml.onboarding_nav)
        navGraph.apply {
            // True only when the extra equals the family action exactly; a missing extra gives
            // false through the elvis operator.
            val fromFamilyAction =
                intent.getStringExtra("action_type")?.run {
                    length != 0 && this == "com.samsung.android.app.find.action.FAMILY"
                } ?: false
            val fromDeviceAction =
                intent.getStringExtra("action_type")?.run {
                    length != 0 && this == "com.samsung.android.app.find.action.DEVICES"
                } ?: false

            if (startNotifyFragment) {
                navGraph.setStartDestination(R.id.notifyTimeFragment)
            } else {
                navGraph.setStartDestination(R.id.offlineFindingAgreementFragment)
            }

            val args =  Bundle().apply {
                // Family is checked first, but the two flags test different strings, so at most
                // one can be true; any other value passes null.
                putString("action_type", when {
                    fromFamilyAction -> "com.samsung.android.app.find.action.FAMILY"
                    fromDeviceAction -> "com.samsung.android.app.find.action.DEVICES"
                    else -> null
                })
            }
            navController.setGraph(navGraph, args)
        }

        val view = findViewById<View>(R.id.nav_host_fragment)!!
        // Pads the view by the system bar insets and returns them unconsumed; a 24px status bar
        // and a 48px navigation bar give 24 top and 48 bottom padding.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    companion object {
        private const val TAG = "OnBoardingActivity"
    }
}
