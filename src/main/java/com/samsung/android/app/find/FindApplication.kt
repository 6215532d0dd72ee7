package com.samsung.android.app.find

import account.AccountManager2
import adapters.CallbackAdapter
import analytics.sdk.UsageLogTracker
import androidx.datastore.core.DataStore
import app.data.prefs.UserSettings
import app.share2.SharedPeopleInitializer
import callbacks.ApplicationCallback
import app.cleanup.ExpiredShareManager
import completion.CompletionLogger
import dagger.hilt.internal.GeneratedComponentManager
import app.hilt.ComponentManager
import consent.RemoteConsentCoroutine
import app.find.repository.WeltaTroRepositoryImpl
import contexts.CoroutineContexts
import coroutines.CoroutineCallback
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.di3.ListenerEntry as AppComponent
import app.di3.AppComponent as AppComponentImpl
import app.di3.FindApplicationCoroutine
import dispatch.ContextScope
import dispatch.MainDispatcherLoader
import app.history2.FindClientProvider
import app.log.Logger2
import app.pki2.PkiManager
import pkibridge.ScspBridge
import app.pki.PkiScspManager
import dagger.internal.Preconditions
import scheduling.IoScheduler
import scsp.ScspAccountListener
import sdk.FindClientImpl
import tracking.ActivityTracker
import usecase.UseCaseCoroutine
import com.samsung.scsp.framework.core.Scsp
import com.samsung.scsp.framework.core.ScspConfig
import com.samsung.scsp.framework.core.ScspSuppliers
import androidx.appcompat.widget.j0
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import android.app.Application
import android.os.Build
import android.os.IBinder
import android.os.Trace
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Also observes the process lifecycle so the companion foreground flag follows the whole app, not
 * a single activity.
 */
class FindApplication : Application(), LifecycleEventObserver, GeneratedComponentManager<Any> {
    lateinit var applicationScope: CoroutineScope
    lateinit var defaultDispatcher: CoroutineDispatcher
    lateinit var findClient: AccountManager2
    lateinit var pkiManager: PkiManager
    lateinit var findClientProvider: FindClientProvider
    lateinit var preferenceManager: DataStore<UserSettings>
    lateinit var welnetixHandler: SharedPeopleInitializer
    lateinit var removeExpireDataUseCase: ExpiredShareManager
    /**
     * Guards initDependencies so the providers are read only once even if it is called again.
     */
    var initialized = false
    val componentManager = ComponentManager(this)

    /**
     * Set during construction, before onCreate, so instance is non-null for as long as this
     * application object exists.
     */
    init {
        instance = this
    }

    override fun generatedComponent(): Any {
        return componentManager.generatedComponent()
    }

    /**
     * Fills every lateinit field from the generated component. onCreate relies on this running
     * first, because it reads pkiManager, findClientProvider, applicationScope and the other
     * fields.
     */
    fun initDependencies() {
        if (!initialized) {
            initialized = true
            // Cast to the concrete implementation because the provider fields are read directly
            // from it.
            val component = (componentManager.generatedComponent() as AppComponent) as AppComponentImpl
            applicationScope = component.coroutineScopeProvider.get() as CoroutineScope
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
        // The Application.onCreate super call is made here rather than in onCreate, and it runs on
        // every call, including repeat calls.
        super.onCreate()
    }

    /**
     * Only ON_RESUME and ON_PAUSE change the flag; other events keep the last value but are still
     * logged.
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

    /**
     * Order matters: dependencies first, then analytics setup, then startup coroutines, then
     * PKI/SCSP and the SDK graph, all of which read the injected fields.
     */
    override fun onCreate() {
        initDependencies()
        Logger2.TAG = "FindApp[1.9.01.11]"
        Trace.beginSection("SamsungAnalytics setConfiguration")
        // The usage-analytics SDK stand-in keeps one tracker and takes no configuration; it is
        // read here so it is ready before the first log is sent.
        UsageLogTracker.getInstance()
        Trace.endSection()
        val mainJob = Job()
        val mainContext = CoroutineContexts.plus(mainJob, MainDispatcherLoader.dispatcher)
        // Main-thread startup work uses its own new job, so cancelling applicationScope does not
        // cancel it.
        ContextScope(mainContext).launch(block = FindApplicationCoroutine(this, null, 1))
        // Background startup work runs in applicationScope on the default dispatcher.
        applicationScope.launch(defaultDispatcher, block = FindApplicationCoroutine(this, null, 0))

        val pki = pkiManager
        val pkiReadyCallback = ApplicationCallback(this, 3)
        val pkiScspManager = pki as PkiScspManager
        val bridge = ScspBridge()
        // The bridge is attached before Scsp.initialize so the account supplier passed to it is
        // the bridge's own.
        pkiScspManager.bridge = bridge
        val pkiContext = pkiScspManager.context
        val callbackAdapter = CallbackAdapter(pkiReadyCallback, 14)
        val accountSupplier = bridge.accountSupplier
        Scsp.initialize(ScspSuppliers.Builder(pkiContext, accountSupplier).with(ScspConfig.Builder().build()).build())
        val accountListener = ScspAccountListener(7, bridge, callbackAdapter)
        // The listener is attached after initialization, so account events raised during
        // initialize are not delivered to it.
        accountSupplier.listener = accountListener

        val provider = findClientProvider
        // The Find SDK (the maker's, not served) builds its client from its own provider graph
        // (server settings, link-share, geolocation and device-state providers, SCSP sync); the
        // stand-in client needs none of it, so only the client is made and published.
        val findClientImpl = FindClientImpl()
        // An id taken from the object's identity hash, used to tell SDK instances apart in logs.
        val truncatedId = Integer.toHexString(System.identityHashCode(findClientImpl))
        Logger2.logInfo("FindClientImpl", "init", "== Find SDK has been created. id:$truncatedId ==")
        provider.findClient = findClientImpl
        registerActivityLifecycleCallbacks(ActivityTracker())
        // Registering with ProcessLifecycleOwner delivers onStateChanged for the app as a whole.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        try {
            // Reflection reaches the hidden idle-controller binder. Any missing class or method,
            // or a failing call, ends in the catch below and startup continues.
            var iDeviceIdleControllerClass: Class<*>? = null
            val declaredClasses = Class.forName("android.os.IDeviceIdleController").declaredClasses
            for (clazz in declaredClasses) {
                val canonicalName = clazz.canonicalName
                // Takes the first nested class whose canonical name ends in "Stub"; anonymous
                // classes have a null canonical name and are skipped.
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
                    val deviceIdleService = asInterfaceMethod.invoke(
                        iDeviceIdleControllerClass,
                        getServiceMethod.invoke(serviceManagerClass, "deviceidle")
                    )
                    // A null service means the binder lookup failed, so nothing is added.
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
            androidx.recyclerview.widget.y_2.x("Exception occurred:", "FindApplication", "addFindToPowerSaveAllowlistApp", e)
        }
        // This call is made only from API level 30 up.
        if (Build.VERSION.SDK_INT >= 30) {
            j0.h(packageManager, packageName)
        }
        // Fails when the Welnetix handler was never injected
        welnetixHandler
        val useCase = removeExpireDataUseCase
        // Expired-data cleanup runs in its own scope on the use case's dispatcher; completion is
        // only logged.
        CoroutineScope(useCase.scope).launch(block = UseCaseCoroutine(useCase, null, 29))
            .invokeOnCompletion(CompletionLogger(2))
        val weltaTroHandler = useCase.weltaTroRepository
        val onConsentResult = CoroutineCallback(useCase, 3)
        val repository = weltaTroHandler as WeltaTroRepositoryImpl
        // Remote consent is fetched on the IO scheduler, and the result is passed back to the use
        // case through onConsentResult.
        CoroutineScope(IoScheduler.instance).launch(block = RemoteConsentCoroutine(repository, onConsentResult, null, 2))
    }

    companion object {
        /**
         * Process-wide state; foreground starts false until the first ON_RESUME.
         */
        var instance: FindApplication? = null
        var foreground: Boolean = false
    }
}
