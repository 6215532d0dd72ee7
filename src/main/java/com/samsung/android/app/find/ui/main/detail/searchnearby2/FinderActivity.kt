package com.samsung.android.app.find.ui.main.detail.searchnearby2

import J3.a
import Zb.f
import android.content.res.Configuration
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.find.compat.MultiTypeDelegate
import builders.ComponentBuilder
import app.find.search.ActivityCallback
import com.samsung.android.app.find.R
import app.devices2.DeviceSyncFlow
import app.di3.ApplicationComponentImpl
import gc.w_2
import kotlinx.coroutines.launch
import app.log.Logger2
import app.nearby.ui.FinderValueSupplier
import app.nearby.ui.FindingDeviceCoroutine
import app.find.people.PeopleSyncUseCase
import app.util.DeviceIdMasker
import app.util.ScreenUtil
import app.permission.SystemBarStyle
import app.permission.WindowUtils
import app.tagsettings.ItemFlowCombiner
import app.pathfinder.UwbSupportChecker
import app.coroutines.SearchNearbyViewModel

class FinderActivity : AppCompatActivity(), cc.b_2 {
    var delegate: a? = null
    lateinit var fragmentFactory: PeopleSyncUseCase
    @JvmField
    @Volatile
    var componentManager: ac.b_2? = null
    var dispatcher: UwbSupportChecker? = null
    lateinit var binding: MultiTypeDelegate
    lateinit var mapBinder: DeviceSyncFlow
    lateinit var viewBinder: ItemFlowCombiner
    val lock = Any()
    var injected = false

    init {
        i(ActivityCallback(this@FinderActivity, 2))
    }

    val viewModel: SearchNearbyViewModel by ta.i(SearchNearbyViewModel::class, FinderValueSupplier(this, 1), FinderValueSupplier(this, 0), FinderValueSupplier(this, 2))

    // Lazily creates the component manager with double-checked locking.
    fun getComponentManager(): ac.b_2 {
        if (this.componentManager == null) {
            synchronized(this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = ac.b_2(this, 0)
                }
            }
        }
        return this.componentManager!!
    }

    fun cleanupOnDestroy() {
        super.onDestroy()
        val holder = this.delegate
        if (holder != null) {
            holder.c = null
        }
    }

    override fun a(): Any {
        return getComponentManager().a()
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultViewModelProviderFactory = s.value as ViewModelProvider.Factory
        val component = com.bumptech.glide.c_2.K(Zb.a::class.java, this) as Zb.a as ApplicationComponentImpl
        val viewModelKeys = component.a()
        val viewModelComponentBuilder = ComponentBuilder(18, component.app, component.activityRetained)
        return f(viewModelKeys, defaultViewModelProviderFactory, viewModelComponentBuilder)
    }

    fun initDelegate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val componentManager = getComponentManager().c()
        this.delegate = componentManager
        if (componentManager.c == null) {
            val extras = c()
            dagger.hilt.internal.Preconditions.checkState(componentManager.b, "setExtras should only be called for an Activity that extends ComponentActivity")
            componentManager.c = extras
        }
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        Logger2.logDebug("FinderActivity", "onConfigurationChanged", "orientation: " + configuration.orientation)
        super.onConfigurationChanged(configuration)
        if (!isFinishing) {
            ScreenUtil.update(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initDelegate(savedInstanceState)
        val deviceId = getIntent().getStringExtra("search_nearby_device_id")
        val deviceType = getIntent().getStringExtra("search_nearby_device_type")
        val deviceUnit = getIntent().getIntExtra("search_nearby_device_unit", 0)
        Logger2.logInfo("FinderActivity", "onCreate", "deviceId: " + deviceId?.let { DeviceIdMasker.mask(it, false) } + ", deviceType: " + deviceType)
        if (savedInstanceState == null && deviceId != null) {
            lifecycleScope.launch(block = FindingDeviceCoroutine(this, deviceType, deviceId, uc.t_2(), deviceUnit, null))
        }
        val view = getLayoutInflater().inflate(2131427338, null, false)
        if (w_2.o<FrameLayout>(view, 2131231964) == null) {
            val resourceName = view.getResources().getResourceName(2131231964)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val layout = view as LinearLayout
        this.binding = MultiTypeDelegate(layout)
        setContentView(layout)
        ScreenUtil.update(this)
        getWindow().addFlags(512)
        val window = getWindow()
        WindowUtils.setLightSystemBar(this, window, getResources().getColor(R.color.finder_alert_background, null), SystemBarStyle.DARK)
    }

    override fun onDestroy() {
        cleanupOnDestroy()
        getWindow().clearFlags(512)
        val window = getWindow()
        WindowUtils.setLightSystemBarDefault(this, window, getResources().getColor(R.color.finder_alert_background, null))
    }
}
