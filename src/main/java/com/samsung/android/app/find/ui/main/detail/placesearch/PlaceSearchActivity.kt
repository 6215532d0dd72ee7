/*
 * Hosts the place search screen inside MapSearchHostFragment. The injected map initializer is
 * started with the marker bitmaps before the layout is set. A back-stack listener enables the back
 * callback only while the fragment back stack has entries, so Back pops fragments first and then
 * falls through to the default handling. onDestroy removes the listener and restores the status
 * bar appearance.
 */
package com.samsung.android.app.find.ui.main.detail.placesearch

import app.find.search.MapSearchHostFragment
import app.map.MapInitializer
import app.map3.MarkerBitmaps
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import com.samsung.android.app.find.R
import dagger.hilt.android.AndroidEntryPoint
import app.find.ui2.PermissionPopOverActivity
import app.di3.ApplicationComponentImpl
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import javax.inject.Inject

@AndroidEntryPoint
class PlaceSearchActivity : PermissionPopOverActivity(0) {
    companion object {
        const val DEFAULT_REQUEST = 0
    }

    /** Mode 0 of the base shows no dialog, so the base never asks for one. */
    override fun createDialog(intent: Intent): AlertDialog = throw UnsupportedOperationException("PlaceSearchActivity shows no dialog")

    @Inject lateinit var mapManager: MapInitializer
    @Inject lateinit var iconGenerator: MarkerBitmaps

    /**
     * Nullable so onDestroy can remove it once and drop it.
     */
    private var backStackChangedListener: FragmentManager.OnBackStackChangedListener? =
        FragmentManager.OnBackStackChangedListener {
            // With zero back-stack entries the callback is disabled and Back goes to the
            // dispatcher's default handling.
            backPressedCallback.isEnabled = supportFragmentManager.backStackEntryCount > 0
        }

    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            supportFragmentManager.popBackStack()
        }
    }

    /** Field injection from the app's component: the map manager and the icon generator, once. */
    override fun injectOnce() {
        // The injected flag stops the component lookups from running twice.
        if (injected) return
        super.injectOnce()
        val appComponent = (generatedComponent() as ApplicationComponentImpl).appComponent
        mapManager = appComponent.mapInitializerProvider.get() as MapInitializer
        iconGenerator = appComponent.markerBitmapsProvider.get() as MarkerBitmaps
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both lateinit fields must already be set here, or reading them throws.
        mapManager.initMap(applicationContext, iconGenerator)
        setContentView(R.layout.activity_find_main)
        // Light status bar icons are used only outside multi-window mode.
        setLightStatusBars(!isInMultiWindowMode)
        val currentWindow = window
        val statusBarColor = resources.getColor(R.color.dim_surface, null)
        currentWindow.statusBarColor = statusBarColor
        // On recreation the fragment manager restores the host fragment itself, so adding it again
        // would make a second copy.
        if (savedInstanceState == null) {
            val fragment = MapSearchHostFragment().apply {
                // The arguments are null when the intent has no such bundle extra.
                arguments = intent.getBundleExtra("extra_depth_in_place_search")
            }
            supportFragmentManager.beginTransaction().replace(R.id.science_horizontal_vertical_title, fragment).commit()
        }
        backStackChangedListener?.let {
            supportFragmentManager.addOnBackStackChangedListener(it)
        }
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView.rootView) { _, windowInsets ->
            windowInsets
        }
    }
    override fun onDestroy() {
        // The listener is removed and set to null before super.onDestroy, so the removal runs only
        // once.
        setLightStatusBars(false)
        backStackChangedListener?.run {
            supportFragmentManager.removeOnBackStackChangedListener(this)
            backStackChangedListener = null
        }
        super.onDestroy()
    }
}
