/*
 * Shows the finder screen for one nearby device. onCreate reads the device id, type and unit from
 * the intent and starts FindingDeviceCoroutine only on a fresh launch. It then inflates the layout
 * into its binding and observes the view model's destroy event. The view model is built lazily by
 * ViewModelLazy from three FinderValueSupplier lambdas: store, factory and creation extras.
 * Injection runs once from the context-available listener inside super.onCreate, so every lateinit
 * use case is set before the coroutine is launched. The no-limits window flag and dark system bar
 * set in onCreate are undone in onDestroy.
 */
package com.samsung.android.app.find.ui.main.detail.searchnearby2

import android.view.WindowManager
import state.StateHandleHolder as a
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory as f
import android.content.res.Configuration
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.lifecycleScope
import app.nearby.ui.FinderActivityBinding as MultiTypeDelegate
import app.di3.ViewModelCBuilder as ComponentBuilder
import app.hilt.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import com.samsung.android.app.find.R
import app.devices2.DeviceSyncFlow
import app.di3.ApplicationComponentImpl
import androidx.viewbinding.ViewBindings as w_2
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

class FinderActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    /**
     * Activity-scoped state holder taken in initDelegate; cleanupOnDestroy clears its extras.
     */
    var delegate: a? = null
    lateinit var geContactInfo: PeopleSyncUseCase
    /**
     * Volatile so a manager written under the lock in getComponentManager is seen by threads that
     * read it without the lock.
     */
    @JvmField
    @Volatile
    var componentManager: ActivityComponentManager? = null
    lateinit var checkSupportUwbUseCase: UwbSupportChecker
    /**
     * Set in onCreate once the lower sheet is found; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: MultiTypeDelegate
    lateinit var getSpecificDeviceUseCase: DeviceSyncFlow
    lateinit var getSpecificItemListUseCase: ItemFlowCombiner
    val lock = Any()
    var injected = false

    init {
        addOnContextAvailableListener { injectOnce() }
    }

    /**
     * Created on first access, which is the observe call in onCreate, and then kept in the
     * activity's ViewModelStore across configuration changes.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModel: SearchNearbyViewModel by ViewModelLazy(SearchNearbyViewModel::class, FinderValueSupplier(this, 1) as () -> ViewModelStore, FinderValueSupplier(this, 0) as () -> ViewModelProvider.Factory, FinderValueSupplier(this, 2) as () -> CreationExtras)

    /**
     * Field injection from the app's component (once): the contact, device, UWB and item use
     * cases that FindingDeviceCoroutine resolves the device with.
     */
    fun injectOnce() {
        // Guard so a repeated context-available dispatch does not replace the injected use cases.
        if (injected) return
        injected = true
        val singletonComponent = (generatedComponent() as ApplicationComponentImpl).appComponent
        geContactInfo = singletonComponent.getContactInfoUseCaseProvider.get() as PeopleSyncUseCase
        getSpecificDeviceUseCase = singletonComponent.deviceSyncFlowProvider.get() as DeviceSyncFlow
        checkSupportUwbUseCase = singletonComponent.uwbSupportCheckerProvider.get() as UwbSupportChecker
        // The graph's slot for this use case (binding138) holds a placeholder, so it is built here
        // from the same three bindings, a new one per injection as an unscoped binding gives.
        getSpecificItemListUseCase = ItemFlowCombiner(
            singletonComponent.itemRepositoryProvider.get() as app.sharing3.Marker,
            singletonComponent.itemShareRepositoryProvider.get() as app.sharing3.ItemShareRepository,
            singletonComponent.accountManagerProvider.get() as account.AccountManager2
        )
    }

    // Lazily creates the component manager with double-checked locking.
    fun getComponentManager(): ActivityComponentManager {
        if (this.componentManager == null) {
            synchronized(this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = ActivityComponentManager(this, 0)
                }
            }
        }
        return this.componentManager!!
    }

    /**
     * Runs the platform's onDestroy and then drops the holder's extras; onDestroy calls it before
     * restoring the window.
     */
    fun cleanupOnDestroy() {
        super.onDestroy()
        val holder = this.delegate
        if (holder != null) {
            holder.extras = null
        }
    }

    override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    /**
     * A new Hilt factory is built on each read: it maps view model class names to the component
     * builder and falls back to the platform's default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        val defaultViewModelProviderFactory = super.defaultViewModelProviderFactory
        val component = dagger.hilt.EntryPoints.get(this, ApplicationComponentImpl::class.java)
        val viewModelKeys = component.createClassNameMap()
        val viewModelComponentBuilder = ComponentBuilder(component.appComponent, component.serviceComponent)
        return f(viewModelKeys, defaultViewModelProviderFactory, viewModelComponentBuilder)
    }

    fun initDelegate(savedInstanceState: Bundle?) {
        // super.onCreate must run first: it fires the context-available listener that injects the
        // use cases, and the scope holder needs the creation extras.
        super.onCreate(savedInstanceState)
        val componentManager = getComponentManager().getActivityScope()
        this.delegate = componentManager
        // Extras are stored only when the holder has none, so an earlier value is kept.
        if (componentManager.extras == null) {
            val extras = defaultViewModelCreationExtras
            // Throws IllegalStateException when the holder is not attached to a ComponentActivity.
            dagger.hilt.internal.Preconditions.checkState(componentManager.componentActivity, "setExtras should only be called for an Activity that extends ComponentActivity")
            componentManager.extras = extras
        }
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        Logger2.logDebug("FinderActivity", "onConfigurationChanged", "orientation: " + configuration.orientation)
        super.onConfigurationChanged(configuration)
        // No status-bar update while the activity is finishing.
        if (!isFinishing) {
            ScreenUtil.updateStatusBar(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initDelegate(savedInstanceState)
        val deviceId = getIntent().getStringExtra("search_nearby_device_id")
        val deviceType = getIntent().getStringExtra("search_nearby_device_type")
        // A missing unit extra reads as 0.
        val deviceUnit = getIntent().getIntExtra("search_nearby_device_unit", 0)
        // The id is masked before logging; an absent id prints as "null".
        Logger2.logInfo("FinderActivity", "onCreate", "deviceId: " + deviceId?.let { DeviceIdMasker.mask(it, false) } + ", deviceType: " + deviceType)
        // Only a first creation with an id starts the search, so a recreation after rotation or
        // process death does not launch it twice; the coroutine gets a fresh, empty ObjectRef.
        if (savedInstanceState == null && deviceId != null) {
            lifecycleScope.launch(block = FindingDeviceCoroutine(this, deviceType, deviceId, kotlin.jvm.internal.Ref.ObjectRef(), deviceUnit))
        }
        val view = getLayoutInflater().inflate(R.layout.activity_finder, null, false)
        // Searches the inflated root's children; if the sheet is missing, a NullPointerException
        // names the resource.
        val lowerSheet = w_2.findChildViewById<FrameLayout>(view, R.id.lower_sheet)
        if (lowerSheet == null) {
            val resourceName = view.getResources().getResourceName(R.id.lower_sheet)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The layout root must be a LinearLayout, or this cast throws ClassCastException.
        val layout = view as LinearLayout
        this.viewBinding = MultiTypeDelegate(layout, lowerSheet)
        setContentView(layout)
        // The view model asks to close the finder (the share stopped): the result, then finish.
        viewModel.destroyEvent.observe(this) { action ->
            if (action != null) {
                action.apply(this)
                finish()
            }
        }
        ScreenUtil.updateStatusBar(this)
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen edges, behind the system
        // bars.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        val window = getWindow()
        WindowUtils.setLightSystemBar(this, window, getResources().getColor(R.color.finder_alert_background, null), SystemBarStyle.DARK)
    }

    override fun onDestroy() {
        cleanupOnDestroy()
        // 512 is the value of FLAG_LAYOUT_NO_LIMITS, so this clears the flag added in onCreate.
        getWindow().clearFlags(512)
        val window = getWindow()
        // Puts the system bars back to their default style over the same background colour.
        WindowUtils.setLightSystemBarDefault(this, window, getResources().getColor(R.color.finder_alert_background, null))
    }
}
