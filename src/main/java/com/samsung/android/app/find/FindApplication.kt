/*
 * Runs app-wide startup. It builds Hilt's generated component, pulls the app-level singletons out
 * of it, and then in onCreate wires analytics, background coroutines, the Scsp account bridge, the
 * Find SDK client with its provider graph, and lifecycle observers. initDependencies must run
 * before anything reads the lateinit fields, so onCreate calls it first. It also calls
 * super.onCreate, so the framework hook runs from there. The companion keeps the latest instance
 * and a foreground flag that onStateChanged updates from process lifecycle events.
 */
package com.samsung.android.app.find

import account.AccountManager2
import adapters.CallbackAdapter
import app.find.compat.MultiTypeDelegate
import app.analytics2.AnalyticsUtils
import androidx.datastore.core.DataStore
import app.data.prefs.UserSettings
import app.share2.SharedPeopleInitializer
import callbacks.ApplicationCallback
import app.cleanup.ExpiredShareManager
import clientcallback.FindClientCallback
import clientsettings.ClientSettings
import completion.CompletionLogger
import dagger.hilt.internal.GeneratedComponentManager
import app.hilt.ComponentManager
import consent.RemoteConsentCoroutine
import app.find.repository.WeltaTroRepositoryImpl
import app.find.coroutine.NearbyManagerFactory
import coroutinemodule.CoroutineModule
import coroutines.CoroutineCallback
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.find.location.DeviceLocationHolder
import app.devicedetail2.DeviceManagerProvider
import searching.SearchingManager
import app.di3.ListenerEntry as AppComponent
import app.di3.AppComponent as AppComponentImpl
import app.di3.FindApplicationCoroutine
import app.bridge.ProviderFactory
import app.history2.FindClientProvider
import app.geolocation.ProviderFactory as GeolocationProviderFactory
import app.info.AppInfo
import inject.DelegateFactory
import dagger.internal.DoubleCheck as Providers
import linkshare.LinkShareProviderFactory
import app.log.Logger2
import module.SdkModule
import app.find.prefs.NearbyRepository
import parcel.LogSenderHolder
import app.pki2.PkiManager
import app.state.PlaceStore as ScspBridge
import app.pki.PkiScspManager
import preferences.PreferencesModule
import app.di2.ApplicationContextProvider
import app.di2.DefaultModuleFactory
import app.di2.NearbyDeviceProviderFactory
import app.di2.SdkProviderFactory
import dagger.internal.Preconditions
import request.FindDataRequest
import scsp.ScspAccountListener
import sdk.FindClientImpl
import device.state.UserSettingsHolder
import sdklog.SdkLogger
import server.settings.ServerSettings
import state.StateManager
import app.find.sync.SwitchingProvider
import sync.SyncHolder
import synchronizer.AppStateObserver
import tracker.TrackerImpl
import tracking.ActivityTracker
import usecase.UseCaseCoroutine
import wrappers.StateWrapper
import android.util.Log
import com.samsung.scsp.framework.core.Scsp
import com.samsung.scsp.framework.core.ScspConfig
import com.samsung.scsp.framework.core.ScspSuppliers
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.IBinder
import android.os.Trace
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FindApplication : Application(), LifecycleEventObserver, GeneratedComponentManager<Any>, UserSettingsHolder {
    lateinit var applicationScope: CoroutineScope
    lateinit var defaultDispatcher: CoroutineDispatcher
    lateinit var findClient: AccountManager2
    lateinit var pkiManager: PkiManager
    lateinit var findClientProvider: FindClientProvider
    override lateinit var preferenceManager: DataStore<UserSettings>
    lateinit var welnetixHandler: SharedPeopleInitializer
    lateinit var removeExpireDataUseCase: ExpiredShareManager
    /**
     * Set before the fields are filled, so a second initDependencies call skips the provider
     * lookups but still reaches super.onCreate.
     */
    var initialized = false
    /**
     * Built at construction from a delegate bound to this application; generatedComponent forwards
     * to it, and initDependencies casts its result to the app component.
     */
    val componentManager = ComponentManager(MultiTypeDelegate(this))

    init {
        // Publishes the object as soon as the framework constructs it, before onCreate, so
        // companion readers can see it while the lateinit fields are still unset.
        instance = this
    }

    override fun generatedComponent(): Any {
        return componentManager.generatedComponent()
    }

    /**
     * Fills the lateinit fields once from the generated component's providers, then calls
     * Application.onCreate; onCreate calls this as its first step, so every field it uses later is
     * set by then.
     */
    fun initDependencies() {
        if (!initialized) {
            initialized = true
            // The double cast requires the component to be the concrete app component; any other
            // type throws ClassCastException and aborts startup.
            val component = (componentManager.generatedComponent() as AppComponent) as AppComponentImpl
            applicationScope = component.coroutineScopeProvider.get() as CoroutineScope
            // The default dispatcher comes straight from Dispatchers rather than from the
            // component, and is only null-checked the way generated provides methods are.
            val defaultScheduler = Dispatchers.Default
            Preconditions.checkNotNullFromProvides(defaultScheduler)
            defaultDispatcher = defaultScheduler
            findClient = component.accountManagerProvider.get() as AccountManager2
            pkiManager = component.pkiManagerProvider.get() as PkiManager
            findClientProvider = component.findClientProviderProvider.get() as FindClientProvider
            preferenceManager = component.appPreferencesStoreProvider.get() as DataStore<UserSettings>
            welnetixHandler = component.welnetixHandlerProvider.get() as SharedPeopleInitializer
            removeExpireDataUseCase = component.removeExpireDataUseCaseProvider.get() as ExpiredShareManager
        }
        // Runs on every call, including repeated calls where the guard skipped the lookups.
        super.onCreate()
    }

    /**
     * Receives process lifecycle events once onCreate registers this as an observer; only
     * ON_RESUME and ON_PAUSE change the flag, while other events such as ON_START or ON_STOP leave
     * it alone and just log its current value.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event === Lifecycle.Event.ON_RESUME) {
            foreground = true
        } else if (event === Lifecycle.Event.ON_PAUSE) {
            foreground = false
        }
        val foregroundState = if (foreground) "foreground" else "background"
        Logger2.logInfo("FindApplication", "onStateChanged", "The app is $foregroundState")
    }

    override fun onCreate() {
        initDependencies()
        // Sets the shared log tag before any of the later startup steps log.
        Logger2.TAG = "FindApp[1.9.01.11]"
        val configuration = analytics.sdk.Configuration()
        configuration.a = -1
        configuration.b = true
        // The trace section makes the analytics setup show as one named slice in a system trace;
        // it ends only after the synchronized block.
        Trace.beginSection("SamsungAnalytics setConfiguration")
        // Locking on the delegate class serializes replacement of the shared
        // MultiTypeDelegate.instance with any other code that locks the same class.
        synchronized(MultiTypeDelegate::class.java) {
            val previous = MultiTypeDelegate.instance
            // An existing instance with a delegate is torn down only when the version check is not
            // older and no configuration is stored yet; then any registered log sender is
            // unregistered and the shared analytics state is reset to null, -1 or false.
            if (previous != null && previous.delegate != null) {
                val context: Context = applicationContext
                val state = previous.delegate as TrackerImpl
                val previousConfiguration = state.helper as analytics.sdk.Configuration?
                // Drops the previous analytics instance so it is rebuilt with the new configuration
                if (!AnalyticsUtils.isOlderThanVersion(context) && previousConfiguration == null) {
                    val previousContext = state.context as Context?
                    if (previousContext != null && AnalyticsUtils.initialized) {
                        // unregisterReceiver throws IllegalArgumentException when the receiver is
                        // not registered; that case is logged and the reset continues.
                        try {
                            previousContext.unregisterReceiver(AnalyticsUtils.logSender)
                        } catch (iae: IllegalArgumentException) {
                            Log.v("FindApplication", "unregisterReceiver failed")
                        }
                        AnalyticsUtils.logSender = null
                        AnalyticsUtils.initialized = false
                    }
                    AnalyticsUtils.mode = -1
                    LogSenderHolder.instance = null
                    MultiTypeDelegate.instance = null
                }
            }
            // A fresh instance with the new configuration is created when none survives, whether
            // none existed or the block above cleared it; an instance that still has a delegate is
            // kept unchanged.
            val current = MultiTypeDelegate.instance
            if (current == null || current.delegate == null) {
                MultiTypeDelegate.instance = MultiTypeDelegate(this, configuration)
            }
        }
        Trace.endSection()
        // The main-thread coroutine gets a new Job that nothing here keeps or cancels, and the
        // second runs in the injected application scope on the default dispatcher; the two
        // FindApplicationCoroutine blocks differ only in their last argument.
        val mainJob = Job()
        val mainContext = mainJob + Dispatchers.Main
        CoroutineScope(mainContext).launch(block = FindApplicationCoroutine(this, null, 1))
        applicationScope.launch(defaultDispatcher, block = FindApplicationCoroutine(this, null, 0))

        // Attaches a new bridge to the Pki manager before Scsp is initialized with the bridge's
        // account supplier. The account listener is set on that supplier only afterwards and
        // routes account events through the callback adapter to an ApplicationCallback on this
        // application. The cast throws if the manager is not a PkiScspManager.
        val pki = pkiManager
        val pkiReadyCallback = ApplicationCallback(this, 3)
        val pkiScspManager = pki as PkiScspManager
        val bridge = ScspBridge()
        pkiScspManager.scspSupplier = bridge
        val pkiContext = applicationContext
        val callbackAdapter = CallbackAdapter(pkiReadyCallback, 14)
        val accountSupplier = bridge.accountSupplier
        Scsp.initialize(ScspSuppliers.Builder(pkiContext, accountSupplier).with(ScspConfig.Builder().build()).build())
        val accountListener = ScspAccountListener(7, bridge, callbackAdapter)
        accountSupplier.listener = accountListener

        // Assembles the Find SDK client from parts held by the injected provider. ServerSettings
        // combines the callback, client info, data source, a fresh ClientSettings, the data
        // request and the client config, and is handed on to NearbyRepository.
        val provider = findClientProvider
        val application = provider.application
        val clientCallback = FindClientCallback(provider, 1)
        val clientInfo = provider.listenerField
        val addressProvider = provider.dataSource
        val clientSettings = ClientSettings()
        val findApi = provider.deviceField
        val accountManager = provider.getAccountManager()
        val localItemShareSource = provider.cacheField
        val backgroundTask: suspend () -> Any? = { emptyList<Any?>() } // R8 host BackgroundTask case 1 listed the SDK device stack's devices (out, see README): none
        val deviceActionCoroutine: suspend () -> Any? = { null } // R8 host DeviceActionCoroutine case 2 (a ProfileNameProvider task) does not fit this provider; the SDK stand-in never runs it
        val dataRequest = FindDataRequest(findApi, accountManager, localItemShareSource, backgroundTask, deviceActionCoroutine)
        val clientConfig = provider.clientConfig
        val serverSettings = ServerSettings(clientCallback, clientInfo, addressProvider, clientSettings, dataRequest, clientConfig)
        val findClientImpl = FindClientImpl()
        // The last 8 characters of toString serve as a short id in the log line and as the sync
        // id; a shorter string is kept whole.
        val truncatedId = findClientImpl.toString().takeLast(8)
        SdkLogger.info("FindClientImpl", "init", "== Find SDK has been created. id:$truncatedId ==")
        val scspInitializer = SyncHolder(6)
        // getAndSet(true) returns the previous flag, so the id is stored and the callbacks are
        // registered only when the flag was false, and a second pass over the same holder
        // registers nothing.
        if (!(scspInitializer.registered as AtomicBoolean).getAndSet(true)) {
            scspInitializer.syncId = truncatedId
            application.registerActivityLifecycleCallbacks(scspInitializer.lifecycleCallbacks as AppStateObserver)
        }
        val appInfo = AppInfo(1)
        // Carries the application, the server settings and an AppInfo, and is the root from which
        // the provider graph below reads its context and settings.
        val nearbyRepository = NearbyRepository()
        nearbyRepository.source = application
        nearbyRepository.settings = serverSettings
        nearbyRepository.cache = appInfo
        val sdkModule = SdkModule()
        val coroutineModule = CoroutineModule(5)
        // Each Providers.provider wraps a factory in a double-check cache, so its value is
        // computed on the first get and reused after that; factories left unwrapped, such as
        // apkUrl, app6, scspConfig and app8, build anew on every get.
        val context2 = Providers.provider(ApplicationContextProvider(nearbyRepository, 2))
        val context3 = Providers.provider(ApplicationContextProvider(nearbyRepository, 1))
        val app2 = Providers.provider(SdkProviderFactory(nearbyRepository, context3, 0))
        val app3 = Providers.provider(ApplicationContextProvider(nearbyRepository, 0))
        val app4 = Providers.provider(NearbyDeviceProviderFactory(nearbyRepository, app3, 0))
        val app5 = Providers.provider(SdkProviderFactory(nearbyRepository, app4, 1))
        val apkUrl = DefaultModuleFactory(nearbyRepository, 0)
        val app6 = SdkProviderFactory(coroutineModule, app5, apkUrl)
        val nearbyManager = Providers.provider(NearbyManagerFactory(context2, app2, context3, app6, apkUrl))
        val apiService = Providers.provider(LinkShareProviderFactory(context3, app2, apkUrl, 4))
        val scspConfig = DelegateFactory(coroutineModule, 2)
        val geolocationProvider = Providers.provider(GeolocationProviderFactory(context2, app2, context3, apiService, scspConfig, apkUrl))
        val switchingProvider2 = Providers.provider(SwitchingProvider(context2, app2, apkUrl, 1))
        val nearbyClient = Providers.provider(LinkShareProviderFactory(context2, app2, context3, apkUrl, 1))
        val pkiClient = Providers.provider(LinkShareProviderFactory(context2, app2, context3, apkUrl, 0))
        val nearbyDeviceProvider = Providers.provider(DeviceManagerProvider(nearbyManager, geolocationProvider, switchingProvider2, nearbyClient, pkiClient, apkUrl, context3))
        val providerFactory = Providers.provider(ProviderFactory(app2, apkUrl, 3))
        val geolocationProviderFactory = Providers.provider(GeolocationProviderFactory(nearbyManager, geolocationProvider, providerFactory, context2, apkUrl))
        val deviceStateManager = Providers.provider(StateManager.instance)
        val linkShareApiClient = Providers.provider(LinkShareProviderFactory(nearbyDeviceProvider, geolocationProviderFactory, deviceStateManager, 2))
        val providerFactory2 = Providers.provider(ProviderFactory(app5, apkUrl, 0))
        val sdkProviderFactory = Providers.provider(SdkProviderFactory(providerFactory2, apkUrl, 2))
        val app7 = Providers.provider(SdkProviderFactory(sdkProviderFactory, 6))
        val providerFactory3 = Providers.provider(ProviderFactory(providerFactory2, apkUrl, 1))
        val sdkProviderFactory2 = Providers.provider(SdkProviderFactory(providerFactory2, apkUrl, 3))
        val switchingProvider = Providers.provider(SwitchingProvider(providerFactory2, nearbyManager, apkUrl, 0))
        val linkShareApiClient2 = Providers.provider(LinkShareProviderFactory(providerFactory3, sdkProviderFactory2, switchingProvider, 3))
        val sdkProviderFactory3 = Providers.provider(SdkProviderFactory(providerFactory2, 4))
        val providerFactory4 = Providers.provider(DefaultModuleFactory(sdkModule, 2))
        val preferencesModule = PreferencesModule(sdkProviderFactory, providerFactory3, sdkProviderFactory3, providerFactory4, apkUrl)
        val stateWrapper = StateWrapper(preferencesModule)
        val delegateFactory = DelegateFactory(stateWrapper, 0)
        val app8 = NearbyDeviceProviderFactory(sdkModule, delegateFactory, apkUrl)
        val app9 = Providers.provider(GeolocationProviderFactory(sdkProviderFactory3, sdkProviderFactory, nearbyManager, app8, sdkProviderFactory2, apkUrl))
        val providerFactory5 = Providers.provider(SdkProviderFactory(providerFactory3, 7))
        val sdkProviderFactory4 = Providers.provider(SdkProviderFactory(providerFactory3, 5))
        val providerFactory6 = Providers.provider(ProviderFactory(providerFactory3, apkUrl, 2))
        val deviceManagerProvider = Providers.provider(DeviceManagerProvider(app7, linkShareApiClient2, app9, providerFactory5, sdkProviderFactory4, providerFactory6))
        // Only these two get calls force evaluation. Resolving linkShareApiClient and
        // deviceManagerProvider pulls in every provider they depend on, so the graph is built
        // lazily here. The casts rely on Providers.provider returning the double-check type.
        findClientImpl.stateHolder = (linkShareApiClient as Providers).get() as DeviceLocationHolder
        findClientImpl.locationHolder = (deviceManagerProvider as Providers).get() as SearchingManager
        // The client is stored on the provider only after both holders are set, so anyone reading
        // provider.findClient sees it fully wired.
        provider.findClient = findClientImpl
        registerActivityLifecycleCallbacks(ActivityTracker())
        // Registering this with the process lifecycle is what makes onStateChanged receive the
        // events that drive the foreground flag.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // Uses reflection on hidden platform classes to find the IDeviceIdleController stub, get
        // the deviceidle binder through ServiceManager and call addPowerSaveWhitelistApp with this
        // package. A missing class or method, denied access or a failure inside the call lands in
        // the catch and is only logged, so startup continues.
        try {
            var iDeviceIdleControllerClass: Class<*>? = null
            val declaredClasses = Class.forName("android.os.IDeviceIdleController").declaredClasses
            for (clazz in declaredClasses) {
                val canonicalName = clazz.canonicalName
                // Picks the first nested class whose canonical name ends in Stub; anonymous or
                // local classes have a null canonical name and are skipped.
                if (!(canonicalName == null || !canonicalName.endsWith("Stub"))) {
                    iDeviceIdleControllerClass = clazz
                    break
                }
            }
            if (iDeviceIdleControllerClass != null) {
                val asInterfaceMethod = iDeviceIdleControllerClass.getDeclaredMethod("asInterface", IBinder::class.java)
                val serviceManagerClass = Class.forName("android.os.ServiceManager")
                val getServiceMethod = serviceManagerClass.getDeclaredMethod("getService", String::class.java)
                if (getServiceMethod != null) {
                    // asInterface is static, so the class object passed as receiver is ignored; it
                    // turns the binder from getService into a service proxy, and a null proxy
                    // skips the call.
                    val deviceIdleService = asInterfaceMethod.invoke(
                        iDeviceIdleControllerClass,
                        getServiceMethod.invoke(serviceManagerClass, "deviceidle")
                    )
                    if (deviceIdleService != null) {
                        val addPowerSaveAllowlistAppMethod = deviceIdleService.javaClass.getDeclaredMethod("addPowerSaveWhitelistApp", String::class.java)
                        Logger2.logInfo(
                            "FindApplication",
                            "addFindToPowerSaveAllowlistApp",
                            "call DeviceIdleService.addPowerSaveAllowlistApp"
                        )
                        addPowerSaveAllowlistAppMethod.invoke(deviceIdleService, applicationContext.packageName)
                    }
                }
            }
        } catch (e: Exception) {
            Logger2.logError("FindApplication", "addFindToPowerSaveAllowlistApp", "Exception occurred:$e")
        }
        // setAutoRevokeWhitelisted exists only from API 30, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            packageManager.setAutoRevokeWhitelisted(packageName, true)
        }
        // Fails when the Welnetix handler was never injected
        welnetixHandler
        val useCase = removeExpireDataUseCase
        // The expired-data cleanup runs in the use case's own scope; the completion handler fires
        // whether the job finishes, fails or is cancelled.
        CoroutineScope(useCase.scope).launch(block = UseCaseCoroutine(useCase, null, 29))
            .invokeOnCompletion(CompletionLogger(2))
        val weltaTroHandler = useCase.weltaTroRepository
        val onConsentResult = CoroutineCallback(useCase, 3)
        val repository = weltaTroHandler as WeltaTroRepositoryImpl
        // The consent request runs on the IO dispatcher in a new scope that nothing here keeps, so
        // startup neither waits for it nor cancels it; its result goes to a CoroutineCallback
        // bound to the use case.
        CoroutineScope(Dispatchers.IO).launch(block = RemoteConsentCoroutine(repository, onConsentResult, null, 2))
    }

    companion object {
        /**
         * Set in init, so it holds the most recently constructed application, and is null before
         * that.
         */
        var instance: FindApplication? = null
        /**
         * Written only by onStateChanged; it stays false until the first ON_RESUME.
         */
        var foreground: Boolean = false
    }
}
