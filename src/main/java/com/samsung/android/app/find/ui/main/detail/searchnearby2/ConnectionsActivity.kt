/*
 * Handles a nearby-search connection request. On creation it reads from the intent whether this
 * side is the searcher and the peer's name. It then checks the Bluetooth runtime permissions
 * needed on Android 12 and later. If all are granted it starts the multi-step coroutine; if some
 * are missing it asks for them through the launcher; if some were denied before it hands them to
 * the permission dialog and finishes. Injection runs once from the context-available listener
 * during super.onCreate, before the rest of onCreate. pollCondition gives isConnectionEnabled a
 * short window to report a radio as on.
 */
package com.samsung.android.app.find.ui.main.detail.searchnearby2

import state.StateHandleHolder as a
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory as f
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.di3.ViewModelCBuilder as ComponentBuilder
import app.hilt.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import com.samsung.android.app.find.ui.dialog.AllowPermissionsDialog
import app.di3.ApplicationComponentImpl
import handlers.ActivityResultHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.log.Logger2
import app.nearby.ui.MultiStepSuspendLambda
import app.pathfinder.UwbSupportChecker

class ConnectionsActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    /**
     * Activity-scoped state holder taken in initDelegate; onDestroy clears its extras.
     */
    var delegate: a? = null
    /**
     * Volatile so a manager written under the lock in getComponentManager is seen by threads that
     * read it without the lock.
     */
    @JvmField
    @Volatile
    var componentManager: ActivityComponentManager? = null
    lateinit var checkSupportUwbUseCase: UwbSupportChecker
    var viewModelFactory: ViewModelProvider.Factory? = null
    /**
     * Taken from "extra_is_searcher" in onCreate; false when the extra is absent.
     */
    var isSearcher = false
    val lock = Any()
    /**
     * Guard for injectOnce, so a second context-available dispatch does not inject again.
     */
    var injected = false

    init {
        // The listener fires inside ComponentActivity.onCreate, that is, when initDelegate calls
        // super.onCreate.
        addOnContextAvailableListener { injectOnce() }
    }

    var deviceName = ""
    /**
     * Registered as a field initializer, so it is in place before the activity is started, which
     * registerForActivityResult requires; the result goes to ActivityResultHandler with this
     * activity.
     */
    val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), ActivityResultHandler(this@ConnectionsActivity, 5))

    /**
     * Field injection from the app's component (once): the UWB support check that the connection
     * check asks whether UWB waits to be turned on.
     */
    fun injectOnce() {
        if (injected) return
        injected = true
        // The cast throws ClassCastException if the generated component is not an
        // ApplicationComponentImpl.
        val singletonComponent = (generatedComponent() as ApplicationComponentImpl).appComponent
        checkSupportUwbUseCase = singletonComponent.uwbSupportCheckerProvider.get() as UwbSupportChecker
    }

    /**
     * Whether the radio of a fast-connection channel is on: Wi-Fi for WIFI_RTT, Bluetooth for
     * BT_CS; any other name counts as available. A missing service or adapter reads as off.
     */
    fun isConnectionEnabled(service: String?): Boolean {
        // For example, "WIFI_RTT" with Wi-Fi off gives false, while "UWB" or null skips both
        // branches and gives true.
        if (service == "WIFI_RTT") {
            val manager = applicationContext.getSystemService("wifi") as? android.net.wifi.WifiManager
            return manager?.isWifiEnabled ?: false
        } else if (service == "BT_CS") {
            val manager = applicationContext.getSystemService("bluetooth") as? android.bluetooth.BluetoothManager
            return manager?.adapter?.isEnabled ?: false
        }
        return true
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
        return f(
            viewModelKeys,
            defaultViewModelProviderFactory,
            viewModelComponentBuilder
        )
    }

    fun initDelegate(savedInstanceState: Bundle?) {
        // super.onCreate must run first: it fires the context-available listener that injects the
        // fields, and the scope holder below needs the activity's creation extras.
        super.onCreate(savedInstanceState)
        val componentManager = getComponentManager().getActivityScope()
        this.delegate = componentManager
        // The extras are set only once, so a holder that already has them keeps its first extras.
        if (componentManager.extras == null) {
            val extras = defaultViewModelCreationExtras
            // Throws IllegalStateException when the holder is not attached to a ComponentActivity.
            dagger.hilt.internal.Preconditions.checkState(componentManager.componentActivity, "setExtras should only be called for an Activity that extends ComponentActivity")
            componentManager.extras = extras
        }
    }

    /**
     * Opens the dialog in a new task, clear-top and kept out of recents. It passes the denied list
     * and should_close=false, then finishes so this screen does not stay behind it.
     */
    fun openPermissionDialog(deniedPermissionList: ArrayList<String>) {
        val intent = Intent(this, AllowPermissionsDialog::class.java)
        intent.setPackage(packageName)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        intent.putStringArrayListExtra("deniedPermissionList", deniedPermissionList)
        intent.putExtra("should_close", false)
        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initDelegate(savedInstanceState)
        this.isSearcher = getIntent().getBooleanExtra("extra_is_searcher", false)
        val name = getIntent().getStringExtra("extra_name")
        this.deviceName = name ?: ""
        val permissionList = ArrayList<String>()
        val deniedPermissionList = ArrayList<String>()
        // Below API 31 (S) the list is empty, so both lists stay empty and the coroutine starts at
        // once.
        for (permission in if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) listOf(
            "android.permission.BLUETOOTH_CONNECT",
            "android.permission.BLUETOOTH_SCAN",
            "android.permission.BLUETOOTH_ADVERTISE"
        ) else emptyList()) {
            // The rationale flag is true for a permission the user has already refused once; such
            // permissions go to the dialog rather than being asked for again.
            if (shouldShowRequestPermissionRationale(permission)) {
                deniedPermissionList.add(permission)
            } else if (ContextCompat.checkSelfPermission(applicationContext, permission) != 0) {
                permissionList.add(permission)
            }
        }
        Logger2.logDebug(
            "ConnectionsActivity",
            "checkPermissions",
            "permissionList = " + permissionList + ", deniedPermissionList = " + deniedPermissionList
        )
        // Example: CONNECT granted, SCAN refused once, ADVERTISE never asked gives
        // permissionList=[ADVERTISE] and denied=[SCAN]. Only ADVERTISE is requested, and the
        // dialog is not opened in this pass.
        if (permissionList.isEmpty()) {
            if (deniedPermissionList.isEmpty()) {
                // All permissions are held; the coroutine runs in lifecycleScope and is cancelled
                // when the activity is destroyed.
                lifecycleScope.launch(block = MultiStepSuspendLambda(this@ConnectionsActivity, null))
                return
            } else {
                openPermissionDialog(ArrayList(deniedPermissionList))
                return
            }
        }
        permissionLauncher.launch(permissionList.toTypedArray())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the extras after super.onDestroy keeps the holder from retaining them past this
        // activity.
        val holder = this.delegate
        if (holder != null) {
            holder.extras = null
        }
    }

    companion object {
        // Checks once, then retries up to three times with a 300 ms pause before each retry.
        @JvmStatic
        suspend fun pollCondition(connectionsActivity: ConnectionsActivity, str: String): Boolean {
            val condition = connectionsActivity::isConnectionEnabled
            if (condition(str)) {
                return true
            }
            var attempt = 1
            while (attempt < 4) {
                delay(300L)
                if (condition(str)) {
                    return true
                }
                attempt++
            }
            return false
        }
    }
}
