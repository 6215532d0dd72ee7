package com.samsung.android.app.find.ui.main.item.locationhistory

import account.MultiStateContinuation
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.find.search.ActivityCallback
import app.find.search.BackStackListener
import com.samsung.android.app.find.R
import app.di3.ApplicationComponentImpl
import app.di3.InjectedActivityBase
import kotlinx.coroutines.launch
import locationhistory.LocationHistoryActivityInjector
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
    var injected6: Boolean = false
    lateinit var mapManager: MapInitializer
    lateinit var iconGenerator: MarkerBitmaps
    lateinit var appPreferencesDataSource: AppPreferencesDataSource2

    init {
        i(ActivityCallback(this@LocationHistoryActivity, 3))
    }

    var backStackListener: BackStackListener? = BackStackListener(this@LocationHistoryActivity, 1)

    override fun injectOnce() {
        if (!this.injected6) {
            this.injected6 = true
            val generatedComponent = (a() as LocationHistoryActivityInjector) as ApplicationComponentImpl
            this.jaldaZaUtil = generatedComponent.createJaldaZaUtil()
            val impl = generatedComponent.app
            this.mapManager = impl.mapManagerProvider.get() as MapInitializer
            this.iconGenerator = impl.iconGeneratorProvider.get() as MarkerBitmaps
            this.appPreferencesDataSource = impl.appPreferencesDataSource.get() as AppPreferencesDataSource2
        }
    }

    suspend fun isLocationHistoryIntroDisplayed(): Boolean {
        val introDisplayedFlow = (appPreferencesDataSource as AppPreferencesDataSource).getLocationHistoryIntroDisplayed()
        val displayed = introDisplayedFlow.firstOrNull() as Boolean?
        return displayed ?: false
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        mapManager.initMap(applicationContext, iconGenerator)
        setContentView(R.layout.activity_detailed_location_history)
        setLightStatusBars(!isInMultiWindowMode)
        WindowUtils.setLightSystemBarDefault(this, getWindow(), getResources().getColor(R.color.detail_background, null))
        val listener = this.backStackListener
        if (listener != null) {
            p().o.add(listener)
        }
        if (bundle == null) {
            lifecycleScope.launch(block = MultiStateContinuation(this, null, 13))
        }
    }

    override fun onDestroy() {
        setLightStatusBars(false)
        val listener = this.backStackListener
        if (listener != null) {
            p().o.remove(listener)
            this.backStackListener = null
        }
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        ScreenUtil.update(this)
    }

    companion object {
        @JvmStatic
        suspend fun resolveIntroState(locationHistoryActivity: LocationHistoryActivity): Any {
            return if (locationHistoryActivity.isLocationHistoryIntroDisplayed()) LocationHistoryFragment() else LocationHistoryIntroFragment()
        }
    }
}
