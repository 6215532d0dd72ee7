/*
 * Hosts an item's location-history screen. onCreate initialises the map with the injected marker
 * bitmaps, sets the layout and bars, and registers the back-stack listener. On a fresh start it
 * launches a coroutine that reads the intro-shown preference and puts either the history or its
 * intro into the container. Injection adds its own once-only guard on top of the base class's and
 * runs the base injection first. onDestroy removes the listener and resets the status bars.
 */
package com.samsung.android.app.find.ui.main.item.locationhistory

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.FragmentManager
import com.samsung.android.app.find.R
import app.di3.ApplicationComponentImpl
import app.di3.InjectedActivityBase
import kotlinx.coroutines.launch
import app.locationhistory.LocationHistoryFragment
import app.locationhistory.LocationHistoryIntroFragment
import app.map.MapInitializer
import app.map3.MarkerBitmaps
import app.data.prefs.AppPreferencesDataSource
import app.data.prefs.AppPreferencesDataSource2
import app.util.ScreenUtil
import app.permission.WindowUtils
import kotlinx.coroutines.flow.firstOrNull

class LocationHistoryActivity : InjectedActivityBase() {
    /**
     * Separate from the base class's guard, so the base injection and this one each run once.
     */
    var injected6: Boolean = false
    lateinit var mapManager: MapInitializer
    lateinit var iconGenerator: MarkerBitmaps
    lateinit var appPreferencesDataSource: AppPreferencesDataSource2

    /**
     * Only the top fragment stays visible to accessibility; the ones under it are hidden from it
     * (4: no, hide descendants).
     */
    var backStackListener: FragmentManager.OnBackStackChangedListener? = FragmentManager.OnBackStackChangedListener {
        val fragments = supportFragmentManager.fragments
        for (fragment in fragments) {
            // 1 means important for accessibility. Example: with fragments [intro, history], the
            // intro gets 4 and the history gets 1.
            fragment.view?.importantForAccessibility = if (fragment == fragments.lastOrNull()) 1 else 4
        }
    }

    override fun injectOnce() {
        if (!this.injected6) {
            this.injected6 = true
            // Runs the base injection first, so its fields are set before this class's.
            super.injectOnce()
            val impl = (generatedComponent() as ApplicationComponentImpl).appComponent
            this.mapManager = impl.mapInitializerProvider.get() as MapInitializer
            this.iconGenerator = impl.markerBitmapsProvider.get() as MarkerBitmaps
            this.appPreferencesDataSource = impl.appPreferencesDataSourceProvider.get() as AppPreferencesDataSource2
        }
    }

    suspend fun isLocationHistoryIntroDisplayed(): Boolean {
        // The cast requires the injected data source to also be an AppPreferencesDataSource; only
        // the flow's first value is read.
        val introDisplayedFlow = (appPreferencesDataSource as AppPreferencesDataSource).getLocationHistoryIntroDisplayed()
        // A flow that ends without a value gives null, which counts as not displayed, so the intro
        // is shown.
        val displayed = introDisplayedFlow.firstOrNull() as Boolean?
        return displayed ?: false
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        mapManager.initMap(applicationContext, iconGenerator)
        setContentView(R.layout.activity_detailed_location_history)
        // Light status bars only outside multi-window mode.
        setLightStatusBars(!isInMultiWindowMode)
        WindowUtils.setLightSystemBarDefault(this, getWindow(), getResources().getColor(R.color.detail_background, null))
        val listener = this.backStackListener
        if (listener != null) {
            supportFragmentManager.addOnBackStackChangedListener(listener)
        }
        // On recreation the fragment manager restores the previous fragment, so a new one is put
        // in only on a fresh start.
        if (bundle == null) {
            lifecycleScope.launch { show() }
        }
    }

    /** Puts the history, or its intro while that has not been shown, into the screen's container. */
    suspend fun show() = show(resolveIntroState(this) as Fragment)

    /** Puts [fragment] into the screen's container (the history also in its intro's place, after "Got it"). */
    fun show(fragment: Fragment) {
        // A missing extra still gives the fragment an empty Bundle, so its arguments are never null.
        fragment.arguments = intent.getBundleExtra("extra_depth_in_item_history") ?: Bundle()
        // replace removes whatever the container held, and the transaction is not added to the
        // back stack, so Back leaves the activity; commit is applied asynchronously.
        supportFragmentManager.beginTransaction().replace(R.id.location_history_container, fragment, null).commit()
    }

    override fun onDestroy() {
        // Resets the light status bars before the listener is removed and the activity is torn
        // down.
        setLightStatusBars(false)
        val listener = this.backStackListener
        if (listener != null) {
            // Nulling the field after removal keeps a later pass from removing the listener again.
            supportFragmentManager.removeOnBackStackChangedListener(listener)
            this.backStackListener = null
        }
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Refreshes the status bar on every start, including a return from another screen.
        ScreenUtil.updateStatusBar(this)
    }

    companion object {
        @JvmStatic
        suspend fun resolveIntroState(locationHistoryActivity: LocationHistoryActivity): Any {
            // Example: a stored true gives LocationHistoryFragment; false or no value gives
            // LocationHistoryIntroFragment.
            return if (locationHistoryActivity.isLocationHistoryIntroDisplayed()) LocationHistoryFragment() else LocationHistoryIntroFragment()
        }
    }
}
